/*
 * Builds the settings list of viewing history for one content type, picked by the serializable
 * "type" argument. getItems reads categoryType, starts with a section header titled for that type,
 * then loads history from the matching repository and maps each entry to a BindingItem with a
 * delete icon whose action is a HistoryEntryAction. A failed history load gives just the header,
 * because getOrDefault falls back to an empty list.
 */
package app.settings.ui

import actions.HistoryEntryAction
import android.os.Build
import di.inject
import entities.CategoryType
import flash.pro.next.R
import repositories.ChannelRepository
import repositories.MovieRepository
import repositories.SeriesRepository

class HistoryItemsPage : SettingsItemsPage() {

  override suspend fun getItems() : List<SettingsItem> {
    val title = when (categoryType) {
      CategoryType.Series -> getString(R.string.series)
      CategoryType.Movies -> getString(R.string.movies)
      CategoryType.Live -> getString(R.string.live_tv)
    }
    val header : List<SettingsItem> = listOf(SectionHeaderItem(title))

    return when (categoryType) {
      CategoryType.Series -> {
        val resolver : SeriesRepository by inject()
        val lazyResolver = lazy { resolver }
        // The last HistoryEntryAction argument differs by type: 3 for series, 4 for movies and 5
        // for live channels.
        header + resolver.history().getOrDefault(emptyList()).map {
          BindingItem(
            it.details.title,
            HistoryEntryAction(this, it, lazyResolver, 3),
            false,
            R.drawable.ic_delete_outlined
          )
        }
      }

      CategoryType.Movies -> {
        val resolver : MovieRepository by inject()
        val lazyResolver = lazy { resolver }
        header + resolver.history().getOrDefault(emptyList()).map {
          BindingItem(
            it.details.title,
            HistoryEntryAction(this, it, lazyResolver, 4),
            false,
            R.drawable.ic_delete_outlined
          )
        }
      }

      CategoryType.Live -> {
        val resolver : ChannelRepository by inject()
        val lazyResolver = lazy { resolver }
        header + resolver.history.load().getOrDefault(emptyList()).map {
          BindingItem(
            it.name,
            HistoryEntryAction(this, it, lazyResolver, 5),
            false,
            R.drawable.ic_delete_outlined
          )
        }
      }
    }
  }

  /**
   * Throws if the arguments are missing or have no "type" key, since that branch yields null and
   * hits the !! assertion. On Android 13 and later the typed getSerializable overload is used.
   */
  val categoryType : CategoryType
    get() = requireArguments().run {
      when {
        !containsKey("type") -> null
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable("type", CategoryType::class.java)
        else -> getSerializable("type") as CategoryType
      }
    }!!

  companion object
}
