// Stand-in for Glance's dp dimension and fixed colour under the shipped short names.
package p0

import androidx.compose.ui.graphics.Color

class a_2(val value: Int)

class f_2(val color: Color)
