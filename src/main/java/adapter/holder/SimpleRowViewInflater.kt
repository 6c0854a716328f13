package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SimpleRowViewBinding

object SimpleRowViewInflater : Function3<LayoutInflater, ViewGroup?, Boolean, SimpleRowViewBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): SimpleRowViewBinding {
      // The cast assumes simple_row_view is a data binding layout; p3 decides attachment to p2.
      return (DataBindingUtil.inflate(p1, flash.pro.next.R.layout.simple_row_view, p2, p3) as SimpleRowViewBinding)
    }
}
