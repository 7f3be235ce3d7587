package runtime

/** The null and equality checks that the decompiled classes call. */
object Checks {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?) = first == second

    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }

    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}

/** A function object that knows how many arguments it takes. */
interface FunctionArity {
    val arity: Int
}

object LambdaRenderer {
    /** The lambda as a function type of its arity, such as `(Any?, Any?) -> Any?`. */
    @JvmStatic
    fun render(lambda: FunctionArity) = List(lambda.arity) { "Any?" }.joinToString(", ", "(", ") -> Any?")
}

object ReflectionHolder {
    @JvmField
    val factory = LambdaRenderer
}
