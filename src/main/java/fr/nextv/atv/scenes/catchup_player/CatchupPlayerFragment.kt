package fr.nextv.atv.scenes.catchup_player

import fr.nextv.atv.scenes.vod_details.PlayerFragment

/** Plays a past programme of a channel; its aspect-ratio choice goes through kind 7. */
class CatchupPlayerFragment : PlayerFragment(7)
