package login

/** A QR login: the page to open (the QR code) and the code to enter there, if any. */
data class QrCodeInfo(@JvmField val url: String?, @JvmField val code: String?)

enum class SignInProvider { Apple, Google, Companion }
