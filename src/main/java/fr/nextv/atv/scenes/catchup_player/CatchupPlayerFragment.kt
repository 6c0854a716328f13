package fr.nextv.atv.scenes.catchup_player

import androidx.fragment.app.Fragment
import wa.PlayerController

class CatchupPlayerFragment : Fragment() {
    var player: PlayerController? = null
}
