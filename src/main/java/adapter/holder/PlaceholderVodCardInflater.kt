package adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PlaceholderVodCardBinding

object PlaceholderVodCardInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PlaceholderVodCardBinding> {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean,
    ): PlaceholderVodCardBinding {
      // The cast assumes placeholder_vod_card is a data binding layout; p3 decides attachment to
      // p2.
      return (DataBindingUtil.inflate(p1, flash.pro.next.R.layout.placeholder_vod_card, p2, p3) as PlaceholderVodCardBinding)
    }
}
