package continuation

/** A continuation, seen by the context it runs in. */
interface Suspended {
    fun getContext(): ExecutionContext
}

/** A coroutine context: its elements, found by key. */
interface ExecutionContext {
    operator fun get(key: Any): ContextElement?
}

/** A context element, itself a context of one element. */
interface ContextElement : ExecutionContext {
    val key: Any

    override fun get(key: Any) = if (key == this.key) this else null
}

/** The element that intercepts continuations, found under [InterceptorKey]. */
interface Interceptor : ContextElement {
    override val key: Any get() = InterceptorKey.instance
}

object InterceptorKey {
    @JvmField
    val instance = this
}

object EmptyContext : ExecutionContext {
    @JvmField
    val instance = this

    override fun get(key: Any): ContextElement? = null
}
