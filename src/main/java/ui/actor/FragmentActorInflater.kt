package ui.actor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentActorBinding

object FragmentActorInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentActorBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): FragmentActorBinding {
      // Inflated detached so the root view itself is returned; it is added to p2 below only when
      // p3 is set.
      val rootView = p1.inflate(flash.pro.next.R.layout.fragment_actor, p2, false)
      if (p3) {
        p2!!.addView(rootView)
      }
              // The grid view is required, and a missing id fails with its resource name.
              val __binding_1 = ViewBindings.findChildViewById<VerticalGridView>(rootView, flash.pro.next.R.id.grid)
      if (__binding_1 == null) {
        val __missingId = rootView.getResources().getResourceName(flash.pro.next.R.id.grid)
        throw NullPointerException("Missing required view with ID: ".plus(__missingId))
      }


      // The cast assumes the layout root is a ConstraintLayout.
      return FragmentActorBinding((rootView as ConstraintLayout), __binding_1)
    }
}
