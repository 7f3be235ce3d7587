// Stand-in for Glance's Column, Text, Spacer and size modifiers under the shipped short names.
package g0

import e0.Element
import e0.l_2
import q.l_2 as Composer

object r_2 {
    /** Column. */
    @JvmStatic
    fun a(modifier: l_2, alignment: Int, content: x.d_2, c: Composer, changed: Int, defaults: Int) =
        c.node("Column", modifier) { content.d(k0.i_2, c, 0) }

    /** Text. */
    @JvmStatic
    fun b(text: String, modifier: l_2?, style: o0.g_2, maxLines: Int, c: Composer, changed: Int, defaults: Int) =
        c.node("Text", modifier, text)

    @JvmStatic
    fun t(modifier: l_2) = modifier.d(Element("fillMaxSize", null))

    @JvmStatic
    fun u(modifier: l_2) = modifier.d(Element("fillMaxWidth", null))

    @JvmStatic
    fun x(modifier: l_2, height: Int) = modifier.d(Element("height", height))
}

object u_2 {
    /** Spacer. */
    @JvmStatic
    fun d(modifier: l_2, c: Composer, changed: Int) = c.node("Spacer", modifier)
}
