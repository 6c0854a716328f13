package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import flash.pro.next.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NexTvANDROIDTV))
    private val parent = FrameLayout(inflater.context)

    private fun util(layout: Int) = { i: LayoutInflater, p: ViewGroup -> DataBindingUtil.inflate<ViewDataBinding>(i, layout, p, false) }

    // class, inflation and fields: "name" is on the view of the same id, "name:id" on
    // another id, "name:^" on the layout's root
    private val cases: List<Triple<Class<*>, (LayoutInflater, ViewGroup) -> ViewDataBinding, String>> = listOf(
        Triple(CardBinding::class.java, { i: LayoutInflater, p: ViewGroup -> ActorCardBinding.inflate(i, p, false) }, "img card subtitle text"),
        Triple(PersonBinding::class.java, util(R.layout.actor_header), "biography:bio name poster dates:subtitle"),
        Triple(PosterCardBinding::class.java, { i: LayoutInflater, p: ViewGroup -> AdaptiveChannelCardBinding.inflate(i, p, false) }, "cover fallbackText logo progress title"),
        Triple(TextBinding::class.java, { i: LayoutInflater, p: ViewGroup -> DialogTextBinding.inflate(i, p, false) }, "text"),
        Triple(CaptionCardBindingImpl::class.java, { i: LayoutInflater, p: ViewGroup -> CaptionCardBinding.inflate(i, p, false) }, "logoView:logo cardView:^ titleView:title"),
        Triple(ListItemBinding::class.java, { i: LayoutInflater, p: ViewGroup -> ElevatedButtonBinding.inflate(i, p, false) }, "iconView:leadingImage cardView:^ subtitleView:subtitle textView:text trailingIconView:trailingImage"),
        Triple(BackgroundGridBinding::class.java, util(R.layout.background_grid), "background blurredBackground grid"),
        Triple(ButtonsBinding::class.java, util(R.layout.buttons), "day duration hour submit title"),
        Triple(ChannelCoverBinding::class.java, util(R.layout.channel_cover), "channelInfoIcons cover description logo progress subtitle title"),
        Triple(ChannelGroupsBinding::class.java, util(R.layout.channel_groups), "channels groups"),
        Triple(EpgItemBinding::class.java, util(R.layout.epg_item), "card hour image subtitle title"),
        Triple(GridItemBinding::class.java, util(R.layout.grid_item), "description grid img title"),
        Triple(GridSectionBinding::class.java, util(R.layout.grid_section), "grid"),
        Triple(GroupedGridBinding::class.java, util(R.layout.grouped_grid), "groups rootLayout:^"),
        Triple(GroupsBinding::class.java, util(R.layout.groups), "actions channels groups root"),
        Triple(HeaderBinding::class.java, util(R.layout.header), ""),
        Triple(HeaderGridBinding::class.java, util(R.layout.header_grid), "grid header rootLayout:^"),
        Triple(HeaderTextBinding::class.java, util(R.layout.header_text), "textView:^"),
        Triple(LeadingTrailingBinding::class.java, util(R.layout.leading_trailing), "trailing cardView:^ leading trailingText"),
        Triple(PlayerBinding::class.java, util(R.layout.player), "actions aspectRatio audio bottomUi captionsCard captionsGrid cardTitle currentPosition duration info mask nextEpisode playPause playerError playerView root:^ slider subtitle subtitles title"),
        Triple(SeasonBinding::class.java, util(R.layout.season), "card:^ episodeCount season"),
        Triple(TabsBinding::class.java, util(R.layout.tabs), "root:^ tabs"),
        Triple(VerticalGridBinding::class.java, util(R.layout.vertical_grid), "grid:^"),
    )

    private fun assertBound(binding: ViewDataBinding, fields: String, root: View = binding.root) {
        for (entry in fields.split(' ').filter { it.isNotEmpty() }) {
            val name = entry.substringBefore(':')
            val id = entry.substringAfter(':')
            val expected: View = if (id == "^") root else checkNotNull(root.findViewById(R.id::class.java.getField(id).getInt(null))) { entry }
            val value = binding.javaClass.getField(name).get(binding)
            // an included layout is held as its own binding
            assertSame(name, expected, if (value is ViewDataBinding) value.root else value)
        }
        assertSame(binding, DataBindingUtil.getBinding(root))
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun eachLayoutInflatesIntoItsBindingWithFieldsOnItsViews() {
        for ((type, inflate, fields) in cases) {
            val binding = inflate(inflater, parent)
            assertEquals(type, binding.javaClass)
            // the constructor leaves the rebind pending
            assertEquals(type.simpleName, binding !is HeaderBinding, binding.hasPendingBindings())
            assertBound(binding, fields)
        }
    }

    @Test
    fun multiViewBindsEveryRootAddedToTheParent() {
        val binding = DataBindingUtil.inflate<MultiViewBinding>(inflater, R.layout.multi_view, parent, true)
        assertEquals(2, parent.childCount)
        assertSame(parent.getChildAt(1), binding.textView)
        assertSame(binding, DataBindingUtil.getBinding(parent.getChildAt(1)))
        assertBound(binding, "cardView:^ text", parent.getChildAt(0))
    }

    @Test
    fun includedHeaderGetsItsOwnBinding() {
        val binding = DataBindingUtil.inflate<GroupedGridBinding>(inflater, R.layout.grouped_grid, parent, false)
        val header: View = binding.root.findViewById(R.id.header)!!
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(header) is HeaderBinding)
        // a view without the header's tag is refused rather than cast slot by slot
        assertThrows(IllegalArgumentException::class.java) { HeaderBinding.bind(View(inflater.context)) }
    }
}
