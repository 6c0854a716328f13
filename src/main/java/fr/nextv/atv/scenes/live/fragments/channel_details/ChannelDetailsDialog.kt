package fr.nextv.atv.scenes.live.fragments.channel_details

import androidx.fragment.app.DialogFragment

class ChannelDetailsDialog : DialogFragment()
