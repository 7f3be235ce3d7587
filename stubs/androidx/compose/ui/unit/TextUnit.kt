// Stand-in for Compose's text unit and its sp size.
@file:JvmName("TextUnitKt")

package androidx.compose.ui.unit

class TextUnit(val value: Long)

val Int.sp get() = toLong()
