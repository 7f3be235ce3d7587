// Stand-in for Glance's Image under the shipped short name.
package a4

object g_2 {
    @JvmStatic
    fun c(provider: e0.a_2, modifier: e0.l_2, c: q.l_2, changed: Int) =
        c.node("Image", modifier, image = provider.resId)
}
