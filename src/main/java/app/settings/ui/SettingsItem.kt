/*
 * Models the rows of the settings lists and how they are shown. Each SettingsItem subclass fills a
 * row binding and handles clicks. SettingsPresenters picks a row layout from the item's class and
 * state. showItems puts a list into a grid through that selector. Choosing a value opens
 * ChoiceListPage in place of the right pane, and that pane is popped once a choice is made.
 */
package app.settings.ui

import adapter.binder.BaseBinder
import adapter.holder.BindingViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.findFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.PresenterSelector
import androidx.viewbinding.ViewBinding
import app.databinding.SettingsButtonBinding
import app.databinding.SettingsHeaderBinding
import app.settings.items.*
import flash.pro.next.R
import fr.nextv.atv.scenes.settings.RootPage
import kotlin.time.Duration

/**
 * Base row: the title is fixed, subtitle and icon are overridable getters, and by default clicks
 * do nothing and long clicks are not consumed.
 */
abstract class SettingsItem(val title: String) {
    open val subtitle: String? get() = null
    open val icon: Int? get() = null

    open fun onClick(view: View) {}

    open fun onLongClick(view: View) = false

    open fun bind(binding: ViewBinding) {
        // A header row takes only the title. A binding of any other kind is left untouched.
        if (binding is SettingsHeaderBinding) binding.textView.text = title
        if (binding !is SettingsButtonBinding) return
        binding.title.text = title
        binding.subtitle?.text = subtitle
        // Resource 0 clears the image when the item has no icon, so a recycled row drops its old
        // icon.
        binding.icon?.setImageResource(icon ?: 0)
        // Listeners are reset on every bind, so a recycled row calls back to the item now bound to
        // it.
        binding.root.setOnClickListener(::onClick)
        binding.root.setOnLongClickListener(::onLongClick)
    }
}

class SectionHeaderItem(label: String) : SettingsItem(label)

class HintItem(text: String) : SettingsItem(text)

class ActionItem(label: String, val action: () -> Fragment) : SettingsItem(label) {
    override val icon get() = R.drawable.ic_chevron_right

    /**
     * The row must sit inside a RootPage, or findFragment fails.
     */
    override fun onClick(view: View) = view.findFragment<RootPage>().open(action())
}

class BindingItem(
    label: String,
    override val subtitle: String?,
    val action: () -> Any?,
    val onLongPress: (() -> Any?)?,
    val beta: Boolean = false,
    override val icon: Int? = null,
) : SettingsItem(label) {
    /**
     * Shorter form with no subtitle and no long-press action.
     */
    constructor(label: String, action: () -> Any?, beta: Boolean = false, icon: Int? = null) :
        this(label, null, action, null, beta, icon)

    override fun onClick(view: View) {
        action()
    }

    /**
     * The long press is consumed only when an action is set. Otherwise false lets the view treat
     * it as unhandled.
     */
    override fun onLongClick(view: View) = onLongPress?.let { it(); true } ?: false
}

class SwitchItem(title: String, var checked: Boolean, val onBooleanChange: (Boolean) -> Unit) : SettingsItem(title) {
    /**
     * Same fields, with the value passed last.
     */
    constructor(label: String, action: (Boolean) -> Unit, value: Boolean) : this(label, value, action)

    /**
     * Needs a row layout with a toggle; on a row without one, the !! throws.
     */
    override fun bind(binding: ViewBinding) {
        super.bind(binding)
        (binding as SettingsButtonBinding).toggle!!.isChecked = checked
    }

    override fun onClick(view: View) {
        // Flips the model first, updates the switch if one is present, then reports the new value.
        // A row that was checked reports false.
        checked = !checked
        view.findViewById<CompoundButton>(R.id.toggle)?.isChecked = checked
        onBooleanChange(checked)
    }
}

class SeekDelayItem(
    title: String,
    currentValue: Any?,
    items: List<Any?>,
    private val formatLabel: (Any?) -> Any?,
    val onValueChange: (Any?) -> Unit,
) : SettingsItem(title) {
    /**
     * Fixed at construction. A new pick reaches onValueChange, and the row shows it only once it
     * is rebuilt with the new value.
     */
    val selected = currentValue
    val options = items

    override val subtitle get() = labelOf(selected)

    /**
     * Goes through toString, so a formatter returning null yields the text "null".
     */
    fun labelOf(option: Any?) = formatLabel(option).toString()

    override fun onClick(view: View) = pick(view.findFragment())

    fun pick(page: Fragment) {
        // The choice list replaces the right pane in the parent manager and is added to the back
        // stack. popBackStack after a choice, or pressing back, restores the previous pane.
        val manager = page.parentFragmentManager
        val choices = ChoiceListPage()
        choices.value = this
        choices.onSelect = {
            onValueChange(it)
            manager.popBackStack()
        }
        manager.commit { addToBackStack(null).replace(R.id.right, choices) }
    }
}

object SettingsPresenters : PresenterSelector() {
    // One presenter per layout, so that the grid recycles rows of the same layout only
    private val presenters = HashMap<Any, Presenter>()

    /**
     * Example: a SeekDelayItem whose selection is one second gets the slider row, while one whose
     * selection is a server name or null gets the picker row. Any other item type throws
     * IllegalStateException.
     */
    override fun getPresenter(item: Any): Presenter {
        val inflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (item) {
            is SectionHeaderItem -> SettingsHeaderBinding::inflate
            is HintItem -> SettingsCaptionInflater
            is ActionItem -> SettingsActionButtonInflater
            is SwitchItem -> SettingsToggleButtonInflater
            // Delays step through their values; other choices are picked by name
            is SeekDelayItem -> if (item.selected is Duration) SettingsSliderButtonInflater else SettingsPickerButtonInflater
            is BindingItem -> when {
                // Order matters: an item with both a long-press action and a subtitle gets the
                // split row.
                item.onLongPress != null -> SettingsSplitButtonInflater
                item.subtitle != null -> SettingsInputButtonInflater
                else -> SettingsActionButtonInflater
            }
            else -> error("No row for $item")
        }
        // Each presenter is created on the first item needing its inflater and kept for as long as
        // this object lives.
        return presenters.getOrPut(inflater) {
            object : BaseBinder<ViewBinding>(inflater) {
                /**
                 * Every item is cast to SettingsItem, which holds for every item that passes the
                 * type checks above.
                 */
                override fun bind(holder: BindingViewHolder, item: Any) = (item as SettingsItem).bind(holder.binding)
            }
        }
    }
}

fun BaseGridView.showItems(items: List<*>) {
    // Each call replaces the whole adapter instead of diffing the old rows. Items are added in
    // list order.
    adapter = ItemBridgeAdapter(ArrayObjectAdapter(SettingsPresenters).apply { addAll(0, items) })
}
