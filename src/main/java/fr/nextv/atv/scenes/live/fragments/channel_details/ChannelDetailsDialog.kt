/*
 * A dialog for one channel, passed as the serialized "channel" argument. It is titled with the
 * channel item's name, runs action kind 11 for this channel when the guide view is clicked, and
 * hosts a GroupsFragment in its groups container.
 */
package fr.nextv.atv.scenes.live.fragments.channel_details

import ac.GroupsFragment
import androidx.activity.ComponentDialog
import androidx.fragment.app.commit
import app.actions.ActionLambda
import common.EpgChannel
import di.inject
import dialog.BindingDialogFragment
import flash.pro.next.R
import fr.nextv.atv.databinding.ChannelDetailsBinding
import livetv.ChannelItem
import repositories.ChannelGroupRepository

class ChannelDetailsDialog : BindingDialogFragment<ChannelDetailsBinding>(ChannelDetailsBinding::inflate) {
    val channel get() = requireArguments().getSerializable("channel") as EpgChannel
    val groups: ChannelGroupRepository by inject()

    override fun onConfigureDialog(binding: ChannelDetailsBinding, dialog: ComponentDialog) {
        binding.title.text = ChannelItem(channel).name
        binding.epg.setOnClickListener { ActionLambda(11, channel, this).invoke() }
        childFragmentManager.commit { replace(R.id.groups, GroupsFragment()) }
    }
}
