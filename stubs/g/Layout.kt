// Stand-in for Glance's Box and Row under the shipped short names.
package g

import e0.l_2
import q.l_2 as Composer

object a_2 {
    /** Box. */
    @JvmStatic
    fun a(modifier: l_2, alignment: Any?, content: x.d_2, c: Composer, changed: Int, defaults: Int) =
        c.node("Box", modifier) { content.d(null, c, 0) }

    /** Row. */
    @JvmStatic
    fun b(modifier: l_2, content: x.d_2, c: Composer, changed: Int) =
        c.node("Row", modifier) { content.d(k0.s_2, c, 0) }
}
