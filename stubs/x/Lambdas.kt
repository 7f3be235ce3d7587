// Stand-in for Compose's composable lambdas under the shipped short names (x.d_2, x.e_2).
package x

import q.l_2

@Suppress("UNCHECKED_CAST")
class d_2(val key: Int, val tracked: Boolean, val block: Any) {
    /** Runs the block: a two-argument block takes the composer and flags, others [scope] first. */
    fun d(scope: Any?, c: l_2, changed: Int) {
        if (block is Function3<*, *, *, *>) (block as (Any?, Any?, Any?) -> Any?)(scope, c, changed)
        else (block as (Any?, Any?) -> Any?)(c, changed)
    }
}

object e_2 {
    @JvmStatic
    fun d(key: Int, block: Any, c: l_2) = d_2(key, true, block)
}
