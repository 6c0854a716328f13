/*
 * Fills an EPG row from a ChannelItem: the channel name as fallback text, the channel logo, the
 * current program's title, progress and cover, and click and long-click listeners on the
 * container. With no EPG data, the row shows the no_epg_found string, zero progress and a null
 * cover URL. All views come from the holder's ItemEpgBinding.
 */
package epg;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import adapter.holder.BindingViewHolder;

import app.binding.channel.LongClickListener;

import app.databinding.ItemEpgBinding;

import binder.BaseBinder;

import kotlin.jvm.internal.Intrinsics;
import common.EpgChannel;
import common.EpgProgress;

import dialog.ImageLoader;

import flash.pro.next.R;

import listener.ClickListener;

import livetv.ChannelItem;

import util.ProgressUtils;

public final class EpgItemBinder extends BaseBinder {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public EpgItemBinder() {
    super(EmptyState.INSTANCE);
  }

  @Override // binder.BaseBinder
  public final void bind(BindingViewHolder viewHolder, Object item) {
    ChannelItem data = (ChannelItem) item;
    // Kotlin intrinsics throw NullPointerException at once if the holder or the item is null.
    Intrinsics.checkNotNullParameter(viewHolder, "<this>");
    Intrinsics.checkNotNullParameter(data, "value");
    ItemEpgBinding binding = (ItemEpgBinding) viewHolder.binding;
    View fallbackText = binding.fallbackText;
    Intrinsics.checkNotNullExpressionValue(fallbackText, "binding.fallbackText");
    // Visibility is set on every bind, so a reused holder always starts with the name shown.
    fallbackText.setVisibility(View.VISIBLE);
    EpgChannel epgChannel = data.channel;
    binding.fallbackText.setText(data.getName());
    AppCompatImageView logo = binding.logo;
    Intrinsics.checkNotNullExpressionValue(logo, "binding.logo");
    // The logo load is given a LogoLoadCallback built with this holder.
    ImageLoader.loadImage(logo, epgChannel.logoUrl, null, new LogoLoadCallback(viewHolder, 0), 2);
    View container = binding.container;
    EpgProgress epgProgress = epgChannel.epg;
    String title;
    // The assignment inside the condition keeps a non-null program title. The string resource is
    // used only when there is no EPG entry or its title is null.
    if (epgProgress == null || (title = epgProgress.title) == null) {
      title = container.getContext().getString(R.string.no_epg_found);
    }
    binding.title.setText(title);
    container.setOnClickListener(new ClickListener(data, 10));
    // The progressOf result is multiplied by 100 and truncated toward zero, e.g. 0.457 gives 45.
    // Without EPG the bar is set to 0.
    binding.progress.setProgress(epgProgress != null ? (int) (ProgressUtils.progressOf(epgProgress) * 100) : 0);
    AppCompatImageView cover = binding.cover;
    Intrinsics.checkNotNullExpressionValue(cover, "binding.cover");
    // Without EPG the cover URL is null and is passed to the loader as is.
    String coverUrl = epgProgress != null ? epgProgress.coverUrl : null;
    ImageLoader.loadImage(cover, coverUrl, null, null, 6);
    container.setOnLongClickListener(new LongClickListener(viewHolder, data, 2));
  }
}
