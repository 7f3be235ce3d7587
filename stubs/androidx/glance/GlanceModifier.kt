// Stand-in for GlanceModifier: a chain of elements; then joins two, and the companion is the empty
// one.
package androidx.glance

open class GlanceModifier(private val chain: List<GlanceModifier>?) {
    constructor() : this(null)

    val elements: List<GlanceModifier> get() = chain ?: listOf(this)

    fun then(other: GlanceModifier) = GlanceModifier(elements + other.elements)

    /** A size, padding or shape element. */
    class Element(val name: String, val value: Any?) : GlanceModifier()

    companion object : GlanceModifier(emptyList())
}
