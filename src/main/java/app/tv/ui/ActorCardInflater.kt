/*
 * Exposes ActorCardBinding.inflate as a function object, so code expecting a (LayoutInflater,
 * ViewGroup?, Boolean) factory can create actor cards.
 */
package app.tv.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ActorCardBinding

internal object ActorCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActorCardBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ActorCardBinding = ActorCardBinding.inflate(inflater, parent, attach)
}
