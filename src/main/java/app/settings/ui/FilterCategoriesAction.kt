package app.settings.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import entities.Category
import entities.CategoryFilter
import entities.CategoryType
import flash.pro.next.R
import fr.nextv.atv.scenes.settings.FilterCategoriesPage
import fr.nextv.atv.scenes.settings.FilterChannelPage
import kotlinx.datetime.Clock

class FilterCategoriesAction private constructor(
  val mode : Int,
  val page : FilterCategoriesPage,
  val filter : Category
) : Function0<Unit> {
  /**
   * The public constructors differ only in argument order: (page, filter) toggles, and (filter,
   * page) opens the filter page.
   */
  constructor(page : FilterCategoriesPage, filter : Category) : this(1, page, filter)

  constructor(filter : Category, navigation : FilterCategoriesPage) : this(0, navigation, filter)

  override fun invoke() {
    // Mode 0 opens the category's filter page, any other mode toggles the category filter
    if (mode != 0) {
      val state = filter.state
      // This inverts the current hidden flag. A category with no filter state yet is shown, so it
      // becomes hidden.
      val hidden = state?.hidden != true
      val updated = filter.copy(state = CategoryFilter(hidden, Clock.System.now()))
      if (updated.state != null) {
        page.runTask(FilterUpdateTask(page, updated))
      }
      return
    }

    // Movie and series pages also get the type. The live channel page gets only the category id.
    val target = when (filter.type) {
      CategoryType.Movies, CategoryType.Series -> FilterContentPage().apply {
        arguments = bundleOf(
          "category_id" to filter.id,
          "type" to filter.type
        )
      }

      CategoryType.Live -> FilterChannelPage().apply {
        arguments = bundleOf("category_id" to filter.id)
      }
    }

    page.parentFragmentManager.commit {
      setReorderingAllowed(true)

      // Back then brings back whatever R.id.right held before.
      addToBackStack(null)
      replace(R.id.right, target)
    }
  }
}
