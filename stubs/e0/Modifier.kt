// Stand-in for GlanceModifier and its elements under the shipped short names (e0.l_2 is the
// modifier, d joins two, e0.j_2.a is the empty one).
package e0

import androidx.glance.GlanceModifier

open class l_2(private val chain: List<l_2>?) {
    constructor() : this(null)

    val elements: List<l_2> get() = chain ?: listOf(this)

    fun d(other: l_2) = l_2(elements + other.elements)
}

/** A size, padding or shape element. */
class Element(val name: String, val value: Any?) : l_2()

object j_2 {
    @JvmField
    val a: l_2 = GlanceModifier
}

/** Background colour. */
class b_2(val color: p0.f_2) : l_2()

/** Image from a drawable resource. */
class a_2(val resId: Int)
