/*
 * Lazily creates and caches the SoundWave symbol, a Content-category VariableSymbol exposed as an
 * extension property on MiuixIcons.Symbol.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache for the getter below. Once set, it never returns to null, because nothing in this file
 * clears it.
 */
private var _soundWave: VariableSymbol? = null

val MiuixIcons.Symbol.SoundWave: VariableSymbol
    get() {
        _soundWave?.let { return it }
        // The also block writes the cache and passes the same instance through as the getter's
        // result.
        return VariableSymbol(
            "SoundWave",
            SymbolCategory.Content,
            "'!e!o%|3#Y#l!G!5|#YJ{-J!m#RF(!Z*e]F!^!Y)?Og#91`/N!T0<;;&U-5MA!m8r!Z&^U(!62H<k!<#E=6{{)|[Gx|!1Y**)05MRg1&Gxs)a]#P[!>cKQS/lKiD.~K8;./~{';[?:%@&P*!m0#P%Z:.(!_';[O.9-<[(~H!ky(PK!2H#P8&*=,!2!1hH-)wNFq1,Yein/35F-0wGG-88sK&5*+hE&_<v^/8&KdlYLnbFS.wUEi)Is4(v*X]XZZxz9/8}rY#V76cQR3Z,<m7Tj5UTL?b|TexPPq1C7>U?555V-Px=Qo7-p{jc@35IT^<CGj7;pml7MKhu)G11Qi)>V<(@H,@h*ua#Pl*%bnPN)n)SYN?j%196{5iDHA?]QQ'A%I*;!(#K+y6:>(IGEC,%>_E/~L!d5cY*LY^a5N_0?)P!!%!o*9bvP3*AnQYD?u#.2zA5i?HC?mQ(sBRP*x!c&T@Q[jT(IIE+#_C_s'~.!F4fPOMqia5",
        ).also { _soundWave = it }
    }
