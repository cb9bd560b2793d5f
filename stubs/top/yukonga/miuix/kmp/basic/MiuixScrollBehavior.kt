// Replacement for the part of miuix that is not served: remembers a top bar ScrollBehavior.
package top.yukonga.miuix.kmp.basic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun MiuixScrollBehavior(): ScrollBehavior = remember { ScrollBehavior() }
