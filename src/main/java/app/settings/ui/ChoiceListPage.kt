/*
 * Lists a SeekDelayItem's options under its title, checks the selected one and passes a tapped
 * option to onSelect. Both value and onSelect must be set before loadItems runs.
 */
package app.settings.ui

import flash.pro.next.R

class ChoiceListPage : SettingsListPage() {

    lateinit var value: SeekDelayItem

    lateinit var onSelect: (Any?) -> Unit

    override suspend fun loadItems(): Any {
        val list = mutableListOf<Any>()
        list.add(SectionHeaderItem(value.title))
        value.options.forEach {
            list.add(
                BindingItem(
                    label = value.labelOf(it),
                    action = {
                        onSelect(it)
                    },
                    beta = false,
                    icon = if (it == value.selected) R.drawable.ic_check else null,
                )
            )
        }

        return list
    }
}
