/*
 * A channels pane over the channel-grid binding, listing channels in its grid.
 */
package app.binding.channel

import app.databinding.FragmentChannelGridBinding
import livetv.ChannelsPane

class GridFragment : ChannelsPane<FragmentChannelGridBinding>(ChannelGridInflater.instance, { it.grid })
