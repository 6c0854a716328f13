/*
 * Inflates actor_header through DataBindingUtil and returns its binding, as the three-argument
 * factory that ActorDetailsBinder hands to its base class.
 */
package ui.actor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActorHeaderBinding

object ActorHeaderInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActorHeaderBinding> {
    /**
     * attachToParent is passed on unchanged, so a true value also adds the inflated root to
     * parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ActorHeaderBinding {
      // The cast assumes actor_header is a data binding layout.
      return (DataBindingUtil.inflate(inflater, flash.pro.next.R.layout.actor_header, parent, attachToParent) as ActorHeaderBinding)
    }
}
