// Stand-in for Compose's dp unit.
package androidx.compose.ui.unit

class Dp(val value: Int)

val Int.dp get() = Dp(this)
