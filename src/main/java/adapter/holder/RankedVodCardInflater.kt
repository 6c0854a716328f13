package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RankedVodCardBinding

object RankedVodCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, RankedVodCardBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): RankedVodCardBinding {
      // The cast assumes ranked_vod_card is a data binding layout; p3 decides attachment to p2.
      return (DataBindingUtil.inflate(p1, flash.pro.next.R.layout.ranked_vod_card, p2, p3) as RankedVodCardBinding)
    }
}
