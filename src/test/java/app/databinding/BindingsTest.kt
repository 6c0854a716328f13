/*
 * Inflates each layout into its generated data-binding class under Robolectric and checks what the
 * binding exposes. A layout comes either from a binding's own inflate or, named after the binding
 * class, through DataBindingUtil. The checks cover the exact binding class, whether a rebind is
 * pending, that each listed public field holds the view with the expected id, that the root maps
 * back to the binding, and that executing bindings leaves none pending. A last test inflates a
 * layout with two roots straight into a parent.
 */
package app.databinding

import android.view.*
import android.widget.FrameLayout
import androidx.databinding.*
import flash.pro.next.R
import kotlin.reflect.KClass
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    // The app theme lets theme attributes used in the layouts resolve during inflation.
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NexTvANDROIDTV))
    // Supplies layout params only; inflating with attach false leaves it empty, and only the
    // multi-view test adds children.
    private val parent = FrameLayout(inflater.context)

    // fields: "name" is on the view of the same id, "name:id" on another id, "name:^" on the layout's root
    private fun assertBound(binding: ViewDataBinding, fields: String, root: View = binding.root) {
        // Fields are split on spaces, so "" checks no fields but still checks the root's binding
        // and pending state.
        for (entry in fields.split(' ').filter { it.isNotEmpty() }) {
            val name = entry.substringBefore(':')
            // With no colon, substringAfter returns the whole entry, so "img" is looked up as id
            // img.
            val id = entry.substringAfter(':')
            // An unknown id name throws NoSuchFieldException, and an id absent from the layout
            // fails with the entry as message.
            val expected: View = if (id == "^") root else checkNotNull(root.findViewById(R.id::class.java.getField(id).getInt(null))) { entry }
            val value = binding.javaClass.getField(name).get(binding)
            // an included layout is held as its own binding
            assertSame(name, expected, if (value is ViewDataBinding) value.root else value)
        }
        // Inflation must tag the root with this binding.
        assertSame(binding, DataBindingUtil.getBinding(root))
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    private fun assertInflates(type: KClass<*>, binding: ViewDataBinding, fields: String) {
        assertEquals(type, binding::class)
        // the constructor leaves the rebind pending
        assertEquals(type.simpleName, binding !is HeaderBinding, binding.hasPendingBindings())
        assertBound(binding, fields)
    }

    // through DataBindingUtil, from the layout named after the binding
    private fun assertInflates(type: KClass<out ViewDataBinding>, fields: String) {
        // CamelCase becomes snake_case: BackgroundGridBinding gives BackgroundGrid, then
        // Background_Grid, then background_grid.
        val layout = type.simpleName!!.removeSuffix("Binding").replace(Regex("\\B[A-Z]")) { "_" + it.value }.lowercase()
        assertInflates(type, DataBindingUtil.inflate(inflater, R.layout::class.java.getField(layout).getInt(null), parent, false), fields)
    }

    @Test
    fun eachLayoutInflatesIntoItsBindingWithFieldsOnItsViews() {
        // These layouts inflate into a differently named binding class, e.g. actor_card's inflate
        // returns a CardBinding.
        assertInflates(CardBinding::class, ActorCardBinding.inflate(inflater, parent, false), "img card subtitle text")
        assertInflates(PersonBinding::class, DataBindingUtil.inflate(inflater, R.layout.actor_header, parent, false), "biography:bio name poster dates:subtitle")
        assertInflates(PosterCardBinding::class, AdaptiveChannelCardBinding.inflate(inflater, parent, false), "cover fallbackText logo progress title")
        assertInflates(TextBinding::class, DialogTextBinding.inflate(inflater, parent, false), "text")
        assertInflates(CaptionCardBindingImpl::class, CaptionCardBinding.inflate(inflater, parent, false), "logoView:logo cardView:^ titleView:title")
        assertInflates(ListItemBinding::class, ElevatedButtonBinding.inflate(inflater, parent, false), "iconView:leadingImage cardView:^ subtitleView:subtitle textView:text trailingIconView:trailingImage")
        // From here on each layout is named after its binding and inflated through
        // DataBindingUtil.
        assertInflates(BackgroundGridBinding::class, "background blurredBackground grid")
        assertInflates(ButtonsBinding::class, "day duration hour submit title")
        assertInflates(ChannelCoverBinding::class, "channelInfoIcons cover description logo progress subtitle title")
        assertInflates(EpgItemBinding::class, "card hour image subtitle title")
        assertInflates(GridItemBinding::class, "description grid img title")
        assertInflates(GridSectionBinding::class, "grid")
        assertInflates(GroupedGridBinding::class, "groups rootLayout:^")
        assertInflates(GroupsBinding::class, "actions channels groups root")
        assertInflates(HeaderBinding::class, "")
        assertInflates(HeaderGridBinding::class, "grid header rootLayout:^")
        assertInflates(HeaderTextBinding::class, "textView:^")
        assertInflates(LeadingTrailingBinding::class, "trailing cardView:^ leading trailingText")
        assertInflates(PlayerBinding::class, "actions aspectRatio audio bottomUi captionsCard captionsGrid cardTitle currentPosition duration info mask nextEpisode playPause playerError playerView root:^ slider subtitle subtitles title")
        assertInflates(SeasonBinding::class, "card:^ episodeCount season")
        assertInflates(TabsBinding::class, "root:^ tabs")
        assertInflates(VerticalGridBinding::class, "grid:^")
        // a view without the header's tag is refused rather than cast slot by slot
        assertThrows(IllegalArgumentException::class.java) { HeaderBinding.bind(View(inflater.context)) }
    }

    @Test
    fun multiViewBindsEveryRootAddedToTheParent() {
        // Attaching to the parent adds each of the layout's roots to it.
        val binding = DataBindingUtil.inflate<MultiViewBinding>(inflater, R.layout.multi_view, parent, true)
        assertEquals(2, parent.childCount)
        assertSame(parent.getChildAt(1), binding.textView)
        // The second root must map back to the same binding.
        assertSame(binding, DataBindingUtil.getBinding(parent.getChildAt(1)))
        // The first root serves as the root for the remaining fields, so cardView must be that
        // root itself.
        assertBound(binding, "cardView:^ text", parent.getChildAt(0))
    }
}
