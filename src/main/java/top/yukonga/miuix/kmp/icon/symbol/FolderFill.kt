/*
 * Lazily creates the FolderFill symbol and caches it for reuse through an extension property on
 * MiuixIcons.Symbol; it is placed in the Core category rather than Content.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _folderFill: VariableSymbol? = null

public val MiuixIcons.Symbol.FolderFill: VariableSymbol
    get() {
        val symbol = _folderFill
        // Returns the cached instance when present; otherwise the code below builds the symbol and
        // stores it in _folderFill.
        if (symbol != null) return symbol
        val built = VariableSymbol(
            name = "FolderFill",
            category = SymbolCategory.Core,
            paths = "fdL;H<~/mbVH'UP(C@1~Y4aJz#`X>s9'14@4!!?%%~mP59!!g:%!6,.R1%?/Q+:E]Vu1gV=iN2M5!!f-RgY#m>1Qj-0yVarj1%6SjD`G!!r,Q90!K.;S];emjQ_XqPH*)SWh68`EB&#w;[3~>%:.V~}h;/D4f{Fi:,l%A9UnV{#!]9|g,!J*B_e6=PWRv8|xzT3PH#>.A~`hG0>Pz#k(T#a]g6q!'&i<j1L1JM4;N)<Fu0n=Q]{,4/}@m_.4WVw`>_x94vC>`LGnn[a2ls*)KHL@ZZnx^QH!V#K.:f*F!/8~T#W3RM0hq(k#U0l/KFq1WP]S.6gVnX0i(0r+Pp^=z?:@HZk/y[V%G:?WG^*4U,Mjl;;:[[KQt(TLYbbU)P9%rE[+Wg^E&)bm%=5?VmUS0;-%94*P<!o#k.~v(D?mh%(@&*4Y+S2R:4O[j#"
        )
        _folderFill = built
        return built
    }
