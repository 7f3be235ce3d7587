package lazy

/** A value made by [initializer] on first use, once. */
class LazyValue<T>(initializer: () -> T) {
    private val value by lazy(initializer)

    fun get() = value
}
