/*
 * Turns the regular_vod_card layout into its data binding through DataBindingUtil, offered as a
 * three-argument function taking inflater, optional parent and attach flag.
 */
package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RegularVodCardBinding

object RegularVodCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RegularVodCardBinding> {
    /**
     * When attachToParent is true, DataBindingUtil adds the inflated root to parent before the
     * binding is returned.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): RegularVodCardBinding {
      // The cast assumes regular_vod_card is a data binding layout.
      return (DataBindingUtil.inflate(inflater, flash.pro.next.R.layout.regular_vod_card, parent, attachToParent) as RegularVodCardBinding)
    }
}
