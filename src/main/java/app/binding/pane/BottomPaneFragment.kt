/*
 * A channels pane over the bottom-pane binding, listing channels in its channels view.
 */
package app.binding.pane

import app.databinding.FragmentBottomPaneBinding
import livetv.ChannelsPane

class BottomPaneFragment : ChannelsPane<FragmentBottomPaneBinding>(BottomPaneInflater.instance, { it.channels })
