package fr.nextv.atv.scenes.vod_details

/** Plays a movie or an episode; its aspect-ratio choice goes through kind 27. */
class VodPlayerFragment : PlayerFragment(27)
