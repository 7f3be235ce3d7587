// Stand-in for Compose's changed-flags update: with no recomposition, the flags pass unchanged.
@file:JvmName("RecomposeScopeImplKt")

package androidx.compose.runtime

fun updateChangedFlags(flags: Int) = flags
