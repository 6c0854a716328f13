/*
 * Gives season cards background and text colors that follow focus and selection, built once per
 * holder from the theme's inverse surface colors and shared by the title and subtitle.
 */
package app.tv.ui

import action.BindingAction
import adapter.holder.BindingViewHolder
import android.content.res.ColorStateList
import dialog.withAlpha
import flash.pro.next.R
import focus.FocusedCard
import fr.nextv.atv.databinding.SeasonCardBinding
import kotlinx.coroutines.coroutineScope
import theme.resolveColor

class FocusedCardViewHolder(val focusedCard: FocusedCard, binding: SeasonCardBinding) :
    BindingViewHolder(binding, BindingAction(binding, 3)) {
    init {
        val card = binding.card
        val surfaceInverse = card.resolveColor(R.attr.colorSurfaceInverse)
        // ColorStateList uses the first state set that matches, so the focused-and-selected entry
        // must come first; selected-only gets a faint 0.15 alpha tint and an unselected, unfocused
        // card is fully transparent.
        val focusedStateSets = arrayOf(
            intArrayOf(android.R.attr.state_focused, android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected, -android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused)
        )
        val focusedColors = intArrayOf(
            surfaceInverse,
            surfaceInverse.withAlpha(0.15f),
            surfaceInverse.withAlpha(0f)
        )
        val focusedBgColor = ColorStateList(focusedStateSets, focusedColors)
        // Text switches to the on-inverse color whenever the card is focused, whatever its
        // selection, so it reads against the solid focused background; otherwise it uses the
        // inverse surface color, dimmed to 0.7 alpha when not selected.
        val textColor = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_selected, -android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_selected, -android.R.attr.state_focused)
            ),
            intArrayOf(
                card.resolveColor(R.attr.colorOnSurfaceInverse),
                surfaceInverse,
                surfaceInverse.withAlpha(0.7f)
            )
        )
        card.setCardBackgroundColor(focusedBgColor)
        binding.title.setTextColor(textColor)
        binding.subtitle.setTextColor(textColor)
    }

    /**
     * Runs the inherited wait inside its own coroutineScope, which returns only once that scope
     * and any children started in it have finished.
     */
    override suspend fun awaitFocus() {
        coroutineScope {
            super.awaitFocus()
        }
    }
}
