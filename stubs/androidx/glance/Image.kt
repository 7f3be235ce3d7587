// Stand-in for Glance's Image and its drawable-resource provider.
@file:JvmName("ImageKt")

package androidx.glance

import androidx.compose.runtime.Composer

class AndroidResourceImageProvider(val resId: Int)

fun Image(provider: AndroidResourceImageProvider, modifier: GlanceModifier, c: Composer, changed: Int) =
    c.node("Image", modifier, image = provider.resId)
