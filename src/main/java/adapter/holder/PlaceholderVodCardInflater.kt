/*
 * Produces the binding for the placeholder_vod_card layout by data binding inflation, typed as a
 * function so callers can pass this object where a binding factory is needed.
 */
package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PlaceholderVodCardBinding

object PlaceholderVodCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PlaceholderVodCardBinding> {
    /**
     * The attach flag is handed to DataBindingUtil unchanged, which adds the root to parent when
     * it is true.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): PlaceholderVodCardBinding {
      // The cast assumes placeholder_vod_card is a data binding layout.
      return (DataBindingUtil.inflate(inflater, flash.pro.next.R.layout.placeholder_vod_card, parent, attachToParent) as PlaceholderVodCardBinding)
    }
}
