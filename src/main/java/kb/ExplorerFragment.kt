/*
 * Makes explorer.ExplorerFragment usable from package kb under the same name.
 */
package kb

typealias ExplorerFragment = explorer.ExplorerFragment
