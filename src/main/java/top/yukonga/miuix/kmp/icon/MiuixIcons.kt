package top.yukonga.miuix.kmp.icon

import androidx.compose.runtime.Stable

/**
 * MIUIX icon accessor object.
 *
 * Usage: `MiuixIcons.Symbol.Add`
 */
@Stable
public object MiuixIcons {
    /**
     * Holds the symbol extension properties, so each icon is read as MiuixIcons.Symbol.Name.
     */
    @Stable
    public object Symbol

    /** Holds the basic icon extension properties, read as MiuixIcons.Basic.Name. */
    @Stable
    public object Basic
}
