package ui.actor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ActorHeaderBinding

object ActorHeaderInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActorHeaderBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): ActorHeaderBinding {
      // The cast assumes actor_header is a data binding layout; p3 decides attachment to p2.
      return (DataBindingUtil.inflate(p1, flash.pro.next.R.layout.actor_header, p2, p3) as ActorHeaderBinding)
    }
}
