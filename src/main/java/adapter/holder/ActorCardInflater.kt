package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActorCardBinding

object ActorCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActorCardBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): ActorCardBinding {
      // The cast assumes actor_card is a data binding layout; p3 decides attachment to p2.
      return (DataBindingUtil.inflate(p1, flash.pro.next.R.layout.actor_card, p2, p3) as ActorCardBinding)
    }
}
