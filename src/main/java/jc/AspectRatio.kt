/*
 * Listed in the player's menu with ordinals used as item ids: Fit 0, Fill 1, Zoom 2.
 */
package jc

enum class AspectRatio { Fit, Fill, Zoom }
