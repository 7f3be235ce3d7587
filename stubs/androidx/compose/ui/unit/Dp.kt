// Stand-in for Compose's dp unit.
package androidx.compose.ui.unit

val Int.dp get() = p0.a_2(this)
