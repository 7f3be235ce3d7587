/*
 * Creates the value behind a lazy initializer by kind. Only kind 4 is handled, building an
 * UpdateCache from the owning Context; any other kind throws.
 */
package providers

import android.content.Context
import app.update.UpdateCache

/** Builds what a lazy value holds; kind 4 is the activity's update cache. */
class InstanceProvider(private val kind: Int, private val owner: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        4 -> UpdateCache(owner as Context)
        else -> throw IllegalArgumentException("No instance of kind $kind")
    }
}
