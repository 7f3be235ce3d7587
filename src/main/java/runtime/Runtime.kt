/*
 * Renders a lambda as a function-type string from its arity; ReflectionHolder exposes this
 * renderer as the shared factory.
 */
package runtime

import kotlin.jvm.internal.FunctionBase

/**
 * An arity of 2 gives "(Any?, Any?) -> Any?", and an arity of 0 gives "() -> Any?".
 */
object LambdaRenderer {
    /** The lambda as a function type of its arity, such as `(Any?, Any?) -> Any?`. */
    @JvmStatic
    fun render(lambda: FunctionBase<*>) = List(lambda.arity) { "Any?" }.joinToString(", ", "(", ") -> Any?")
}

object ReflectionHolder {
    @JvmField
    val factory = LambdaRenderer
}
