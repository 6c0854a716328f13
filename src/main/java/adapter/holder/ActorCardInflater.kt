/*
 * Inflates the actor_card layout with DataBindingUtil and returns its generated binding, shaped as
 * a three-argument function so it can be passed as a binding factory.
 */
package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActorCardBinding

object ActorCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActorCardBinding> {
    /**
     * attachToParent goes straight to DataBindingUtil.inflate, so when true the new view is also
     * added to parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ActorCardBinding {
      // The cast assumes actor_card is a data binding layout.
      return (DataBindingUtil.inflate(inflater, flash.pro.next.R.layout.actor_card, parent, attachToParent) as ActorCardBinding)
    }
}
