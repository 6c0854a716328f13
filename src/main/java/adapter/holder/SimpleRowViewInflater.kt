/*
 * Inflates simple_row_view by data binding and returns its binding, packaged as a function object
 * that matches the inflater, parent, attach-flag factory shape.
 */
package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleRowViewBinding

object SimpleRowViewInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SimpleRowViewBinding> {
    /**
     * The parent is used for layout parameters during inflation; with attachToParent false the
     * view is returned without being added.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): SimpleRowViewBinding {
      // The cast assumes simple_row_view is a data binding layout.
      return (DataBindingUtil.inflate(inflater, flash.pro.next.R.layout.simple_row_view, parent, attachToParent) as SimpleRowViewBinding)
    }
}
