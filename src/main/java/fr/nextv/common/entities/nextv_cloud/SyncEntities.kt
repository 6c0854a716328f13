/*
 * Plain data for a user's device list. Each Device carries a name and one of six Platform values.
 */
package fr.nextv.common.entities.nextv_cloud

object SyncEntities {
    data class User(val devices: List<Device>)

    data class Device(val name: String, val platform: Platform)

    enum class Platform { Ios, MacOs, Android, Windows, Unknown, AndroidTv }
}
