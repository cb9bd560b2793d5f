/*
 * Holds a title, detail text and connection flag, disconnected by default.
 */
package io.github.drasalia

data class WatchConnection(
    val title: String,
    val detail: String,
    val connected: Boolean = false,
)
