// Stand-in for Compose's runtime: composables are plain functions that write into currentComposer.
package androidx.compose.runtime

annotation class Composable

val currentComposer: Composer get() = checkNotNull(Composer.current) { "Not inside a widget render" }
