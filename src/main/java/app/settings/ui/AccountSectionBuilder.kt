/*
 * Turns the signed-in account and an optional cloud user into the rows of the account page. The
 * rows are profile rows (email, ID, sign-out), an options row with a cloud-sync switch, and one
 * row per cloud device. The list is returned to the caller rather than published.
 */
package app.settings.ui

import cloud.CloudFeature
import domain.Account
import flash.pro.next.R
import fr.nextv.atv.scenes.settings.MyAccountPage
import fr.nextv.common.entities.nextv_cloud.SyncEntities.Platform
import fr.nextv.common.entities.nextv_cloud.SyncEntities.User
import navigation.SettingsActions

class AccountSectionBuilder(private val page: MyAccountPage) {

    suspend operator fun invoke(
        inAppAccount: Account?,
        nextvCloudUser: User?,
    ): List<Any> {
        // A null account returns here with no headers at all, even when a cloud user is given.
        inAppAccount ?: return emptyList()
        val items = mutableListOf<Any>()

        // Account Profile Section
        items.add(SectionHeaderItem(label = page.getString(R.string.my_nextv_account)))
        // An account without an email shows the fixed text "Email hidden" instead.
        val email = inAppAccount.email ?: "Email hidden"
        items.add(BindingItem(label = email, action = SettingsActions.none))
        items.add(BindingItem(label = "ID: ${inAppAccount.id}", action = SettingsActions.none))
        items.add(
            BindingItem(
                label = page.getString(R.string.sign_out),
                action = SignOutAction(page)
            )
        )

        // Settings Section
        items.add(SectionHeaderItem("Options"))
        // The switch starts on only when the account's loaded feature set contains SYNC.
        val isSynced = inAppAccount.loadFeatures.invoke().contains(CloudFeature.SYNC)
        items.add(
            SwitchItem(
                label = "NexTv Cloud",
                action = CloudSyncToggleAction(page),
                value = isSynced
            )
        )

        // Device Section
        items.add(SectionHeaderItem("Devices"))
        (nextvCloudUser?.devices ?: emptyList()).forEach { device ->
            items.add(
                BindingItem(
                    label = device.name,
                    icon = when (device.platform) {
                        // Both Apple platforms share one logo, and Unknown gets no icon.
                        Platform.Ios -> R.drawable.apple_logo_black
                        Platform.MacOs -> R.drawable.apple_logo_black
                        Platform.Android -> R.drawable.ic_android
                        Platform.Windows -> R.drawable.ic_windows
                        Platform.Unknown -> null
                        Platform.AndroidTv -> R.drawable.ic_tv
                    },
                    action = SettingsActions.none,
                )
            )
        }

        return items
    }
}
