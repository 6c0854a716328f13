package ui

/** A screen that paints its own window background (BindingDialogFragment's backgroundStyle). */
interface StyledScreen
