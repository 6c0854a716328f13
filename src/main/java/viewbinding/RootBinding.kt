package viewbinding

import androidx.viewbinding.ViewBinding

/** A hand-written view binding: a view tree known by its root. */
interface RootBinding : ViewBinding
