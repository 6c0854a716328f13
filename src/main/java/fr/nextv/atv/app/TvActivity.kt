package fr.nextv.atv.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import flash.pro.next.R
import util.Messages

// The main activity: its nav host shows the screens, starting with live TV.
class TvActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv)
        Messages.showWhileStarted(this)
    }
}
