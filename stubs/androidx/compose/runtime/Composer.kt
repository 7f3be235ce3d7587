// Stand-in for Compose's composer: no Compose runtime or compiler is used; composables are plain
// functions that add nodes to one tree, whether they are the widget's Kotlin or its Java
// lambdas.
package androidx.compose.runtime

import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.Clickable
import android.content.Context

class Composer(val context: Context) {
    val root = Node("Root", null, null, 0)
    private var parent = root

    /** Adds a node under the current one, with what [content] adds under it. */
    fun node(kind: String, modifier: GlanceModifier?, text: String? = null, image: Int = 0, content: () -> Unit = {}) {
        val node = Node(kind, modifier, text, image)
        parent.children += node
        val outer = parent
        parent = node
        try {
            content()
        } finally {
            parent = outer
        }
    }

    /** Whether the composer skips unchanged content: never, every render composes all. */
    val skipping get() = false
    fun skipToGroupEnd() {}
    fun startReplaceGroup(key: Int) {}
    fun endReplaceGroup() {}
    fun shouldExecute(parametersChanged: Boolean, flags: Int) = parametersChanged

    companion object {
        /** The composer of the render under way. */
        @JvmStatic
        var current: Composer? = null
    }
}

/** One piece of what a widget shows. */
class Node(val kind: String, val modifier: GlanceModifier?, val text: String?, val image: Int) {
    val children = ArrayList<Node>()
    val texts: List<String> get() = listOfNotNull(text) + children.flatMap { it.texts }
    val images: List<Int> get() = listOf(image).filter { it != 0 } + children.flatMap { it.images }

    /** The click action of this node or, failing that, of the first child that has one. */
    val action: Action?
        get() = modifier?.elements?.filterIsInstance<Clickable>()?.firstOrNull()?.action
            ?: children.firstNotNullOfOrNull { it.action }
}
