package fr.nextv.atv.scenes.catchup_player

import fr.nextv.atv.scenes.vod_details.PlayerFragment

// Plays a past programme; kind 7 takes its aspect-ratio choice
class CatchupPlayerFragment : PlayerFragment(7)
