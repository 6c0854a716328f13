package fr.nextv.atv.scenes.vod_details

import android.content.Context
import androidx.lifecycle.ViewModel

class VodDetailsViewModel(val context: Context) : ViewModel()
