/*
 * Builds a FragmentActorBinding by hand rather than through DataBindingUtil: it inflates
 * fragment_actor, attaches it if asked, finds the required grid child and wraps root and grid,
 * throwing when the grid is absent.
 */
package ui.actor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentActorBinding

object FragmentActorInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentActorBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentActorBinding {
      // Inflated detached so the root view itself is returned; it is added to parent below only
      // when attachToParent is set.
      val rootView = inflater.inflate(flash.pro.next.R.layout.fragment_actor, parent, false)
      if (attachToParent) {
        // Throws NullPointerException when attachToParent is true but parent is null.
        parent!!.addView(rootView)
      }
              // Searches rootView's descendants for the grid ID; null means the layout has no such
              // view.
              val grid = ViewBindings.findChildViewById<VerticalGridView>(rootView, flash.pro.next.R.id.grid)
      if (grid == null) {
        // The resource name makes the exception say which ID was missing.
        val missingId = rootView.getResources().getResourceName(flash.pro.next.R.id.grid)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
      }


      // The cast needs the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return FragmentActorBinding((rootView as ConstraintLayout), grid)
    }
}
