/*
 * Builds the VOD settings screen: a header and three switches for actors, similar content and
 * recommendations, each checked from the injected Preferences.
 */
package app.settings.ui

import di.inject
import flash.pro.next.R
import prefs.Preferences

class VodItemsPage : SettingsItemsPage() {

  override suspend fun getItems() : List<SettingsItem> {
    val preferences : Preferences by inject()
    val lazyPreferences = lazy { preferences }

    return listOf(
      SectionHeaderItem(getString(R.string.vod)),
      SwitchItem(
        title = getString(R.string.actors),
        checked = preferences.vod.isActorsEnabled,
        onBooleanChange = ToggleAction(this, lazyPreferences, 0)
      ),
      SwitchItem(
        title = getString(R.string.similar_content),
        checked = preferences.vod.isSimilarEnabled,
        onBooleanChange = ToggleAction(this, lazyPreferences, 1)
      ),
      SwitchItem(
        title = getString(R.string.recommendations),
        checked = preferences.vod.isRecommendationsEnabled,
        onBooleanChange = ToggleAction(this, lazyPreferences, 2)
      )
    )
  }
}
