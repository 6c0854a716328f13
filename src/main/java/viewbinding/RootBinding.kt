package viewbinding

import androidx.viewbinding.ViewBinding

interface RootBinding : ViewBinding
