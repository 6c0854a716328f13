/*
 * A channels pane built from the channel_groups layout: its constructor hands ChannelsPane an
 * inflater plus selectors for the binding's channels and groups views.
 */
package epg;

import androidx.databinding.DataBindingUtil;

import app.databinding.ChannelGroupsBinding;

import flash.pro.next.R;

import livetv.ChannelsPane;

public final class HorizontalExplorerFragment extends ChannelsPane<ChannelGroupsBinding> {
    public HorizontalExplorerFragment() {
        super((inflater, parent, attach) -> DataBindingUtil.inflate(inflater, R.layout.channel_groups, parent, attach),
                binding -> binding.channels, binding -> binding.groups);
    }
}
