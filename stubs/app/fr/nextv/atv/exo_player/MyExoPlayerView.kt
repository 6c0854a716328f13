// Stand-in for the video view: a plain FrameLayout. Nothing in the code plays media (GUIDE.md).
package fr.nextv.atv.exo_player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MyExoPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
