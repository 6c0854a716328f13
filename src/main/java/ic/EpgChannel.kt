/*
 * Lets code in package ic use common.EpgChannel by its short name.
 */
package ic

typealias EpgChannel = common.EpgChannel
