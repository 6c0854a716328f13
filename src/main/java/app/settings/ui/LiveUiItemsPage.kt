/*
 * Builds the live TV settings screen: display and remote-feature switches, two delay pickers, one
 * BindingItem per entry of preferences.live.put, and a closing hint about removal. Each control
 * reads its current value from the injected Preferences and changes it through a
 * PreferenceToggleAction built with a different trailing number (0 to 3). All the actions share
 * one lazy wrapper around that same Preferences instance.
 */
package app.settings.ui

import di.inject
import flash.pro.next.R
import formats.DelayLabels
import app.labels.TimeLabelFormatter
import prefs.Preferences
import ui.label

class LiveUiItemsPage : SettingsItemsPage() {

  override suspend fun getItems() : List<SettingsItem> {
    val preferences : Preferences by inject()
    val lazyPreferences = lazy { preferences }

    // The key-binding items are spread into this list, so an empty put map leaves the "Remote key
    // binding" header followed directly by the hint.
    return listOf(
      SectionHeaderItem(getString(R.string.display)),
      SwitchItem(
        title = getString(R.string.hide_channel_prefixes),
        checked = preferences.live.prefixes,
        onBooleanChange = PreferenceToggleAction(this, lazyPreferences, 0)
      ),
      SectionHeaderItem("Remote features"),
      SwitchItem(
        title = getString(R.string.hide_channels_on_click),
        checked = preferences.live.prompt,
        onBooleanChange = PreferenceToggleAction(this, lazyPreferences, 1)
      ),
      SeekDelayItem(
        title = "Zapping delay",
        currentValue = preferences.live.zapping,
        items = SettingsDefaults.zappingDelays,
        formatLabel = DelayLabels.zapping,
        onValueChange = PreferenceToggleAction(this, lazyPreferences, 2)
      ),
      SeekDelayItem(
        title = getString(R.string.auto_hide_live_interface),
        currentValue = preferences.live.hiding,
        items = SettingsDefaults.autoHideDelays,
        formatLabel = TimeLabelFormatter(this, 1),
        onValueChange = PreferenceToggleAction(this, lazyPreferences, 3)
      ),
      SectionHeaderItem("Remote key binding"),
      *preferences.live.put.map { entry ->
        BindingItem(
          entry.key.label(),
          SettingsDefaults.describe(entry.value),
          PreferenceBindingAction(entry, this, lazyPreferences),
          PreferenceBindingAction(this, lazyPreferences, entry),
          false,
          null
        )
      }.toTypedArray(),
      HintItem(getString(R.string.long_press_on_a_card_to_remove_the_binding))
    )
  }
}
