// Stand-in for Glance's fixed colour provider.
package androidx.glance.unit

import androidx.compose.ui.graphics.Color

class FixedColorProvider(val color: Color)
