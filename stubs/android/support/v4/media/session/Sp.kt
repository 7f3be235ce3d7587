// Stand-in for the shipped short name of Compose's sp unit.
package android.support.v4.media.session

object b_2 {
    @JvmStatic
    fun C(value: Int) = value.toLong()
}
