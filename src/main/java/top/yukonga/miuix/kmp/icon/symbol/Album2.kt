/*
 * Lazily creates and caches the Album2 VariableSymbol in the Layout category. It follows the same
 * check, build, store, return sequence as the other symbol getters.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Album2: VariableSymbol
    get() {
        if (_album2 != null) return _album2!!
        // The name string matches the property name. The data string is passed through as is, and
        // the getter never reads or checks it.
        _album2 = VariableSymbol(
            name = "Album2",
            category = SymbolCategory.Layout,
            data = "=[DSC<hjz=KF)h*%k@fEg*aVyWX2*vq2*SO:*#](=!qm(!`GK+b+8T#E~QN=6egkP+xaPm!!)I!!1#;[;!lDS!;T(iU~)#+#:.=!Un(!hGg*`+''#l``Y2`mUEK+6,#PQ,;[BhqR_grB[nc&j=t!gJ(!O!f~Y'nGP?,#^5)P[,;[X4A[*Q61't|.:1,;N0w4MX_-}mBVoRcg:'-b)Q='h?=U8M'hq%0&|;?5O~U%n8_(@R<8L#g.9|e@.WT.;#d#L0X4jU^P2*rhW*{Ki]+154*jO7!noUwK.Fr2buR92!U4_:}.>4jT3W]](0GB>=FA0cfSGFVF(0u+pk1K?bARV'r%r9n%d9%-u:F-Dtx/o10E6%u1ZVkWD_Hi(0]{<i**iJ=%=5;[)#v+6k0?{DW~)!=!`h0,D.e!M#+)c&T@;[%",
        )
        return _album2!!
    }

private var _album2: VariableSymbol? = null
