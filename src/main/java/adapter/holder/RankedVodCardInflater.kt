/*
 * Inflates ranked_vod_card with DataBindingUtil and returns its binding; the object itself is the
 * factory function, called with inflater, parent and attach flag.
 */
package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RankedVodCardBinding

object RankedVodCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RankedVodCardBinding> {
    /**
     * Like the other inflaters here, nothing is cached: each call inflates a fresh view tree and
     * binding.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): RankedVodCardBinding {
      // The cast assumes ranked_vod_card is a data binding layout.
      return (DataBindingUtil.inflate(inflater, flash.pro.next.R.layout.ranked_vod_card, parent, attachToParent) as RankedVodCardBinding)
    }
}
