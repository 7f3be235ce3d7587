// Stand-in for Compose's Color, as an ARGB number.
package androidx.compose.ui.graphics

class Color(val argb: Long)
