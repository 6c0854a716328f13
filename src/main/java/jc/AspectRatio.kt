package jc

/** How the video fills the player's surface. */
enum class AspectRatio { Fit, Fill, Zoom }
