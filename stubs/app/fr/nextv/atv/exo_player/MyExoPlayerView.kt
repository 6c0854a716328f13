// Stand-in for the video view: a plain FrameLayout in place of the renderer; nothing decodes media.
package fr.nextv.atv.exo_player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MyExoPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
