// Stand-in for Compose's runtime: composables are plain functions that write into currentComposer.
package androidx.compose.runtime

import q.l_2

annotation class Composable

val currentComposer: l_2 get() = checkNotNull(l_2.current) { "Not inside a widget render" }
