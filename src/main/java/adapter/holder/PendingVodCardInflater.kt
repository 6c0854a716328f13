/*
 * Inflates pending_vod_card through DataBindingUtil and hands back its binding, as a function of
 * inflater, optional parent and attach flag.
 */
package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PendingVodCardBinding

object PendingVodCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PendingVodCardBinding> {
    /**
     * parent may be null; it then serves only for nothing, and attachToParent must be false for
     * inflation to make sense.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): PendingVodCardBinding {
      // The cast assumes pending_vod_card is a data binding layout.
      return (DataBindingUtil.inflate(inflater, flash.pro.next.R.layout.pending_vod_card, parent, attachToParent) as PendingVodCardBinding)
    }
}
