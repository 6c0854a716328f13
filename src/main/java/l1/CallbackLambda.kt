package l1

/** Small callbacks sharing one class; [kind] selects which one runs. */
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
