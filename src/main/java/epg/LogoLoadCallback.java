package epg;

import android.view.View;

import adapter.holder.BindingViewHolder;

import dialog.LoadCallback;

import flash.pro.next.R;

/* Tells a card whether its logo loaded; kind 0 serves the channel cards, kind 6 the VOD header. */
public final class LogoLoadCallback implements LoadCallback {
    private final BindingViewHolder holder;
    private final int kind;

    public LogoLoadCallback(BindingViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean loaded) {
        View root = holder.binding.getRoot();
        if (kind == 0) {
            // The channel's name stands in for its logo until the logo shows.
            if (loaded) {
                root.findViewById(R.id.fallbackText).setVisibility(View.GONE);
            }
        } else if (!loaded) {
            // Without a logo the title, hidden on bind, shows instead.
            root.findViewById(R.id.title).setAlpha(1f);
        }
    }
}
