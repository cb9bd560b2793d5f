/*
 * Exposes MiuixIcons.Symbol.UmbrellaNeeded, a Content-category VariableSymbol whose getter builds
 * it from an encoded data string when its file-private field is null and otherwise returns the
 * stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * UmbrellaNeeded symbol, created on first access and cached.
 */
public val MiuixIcons.Symbol.UmbrellaNeeded: VariableSymbol
    get() {
        // A non-null field means the symbol already exists, so it is returned directly.
        if (_umbrellaNeeded != null) {
            return _umbrellaNeeded!!
        }
        // Storing the value here makes later reads take the branch above.
        _umbrellaNeeded = VariableSymbol(name = "UmbrellaNeeded",
            category = SymbolCategory.Content,
            data = "wa{jaU4IjJ#V#;&&2J4yx'4?MP=(g.w~T@3tj*iD`!%~-+;[|@spSg1!5]&P2!x!GG,~;!>##P@!o#z1F;)!=PHBSg-!5%>kLV#!k&]i5mY!g*%~`/g*:?f9n#48Ct;.tru!K+pDX!%'r5Gx6M9PIO=.9QA5G!,H)!5!mPK#K[lrRg*!N!#%L,os!!IbzZ(4m!O+bj>R`4Js=(2!De]i1!CedlA3>#FZ(wr^i7-pmlCMmg&!I.4]p%A!eyVZ>_Y%j7{ol>AM^h-.u|sFJ)O&Ui1!Is=U)4j5c][.E<q7np>nPVbKO[Z'QH?;7p<(5Mmg_+J'<[s+9H#lj;4cIZ@!V]('A!AQV-vG^%,86s=(?MEhH-@wRF,~I8_FA(_!Y%j7JBml8MRgH-4w'Gt8ux6%4!J49#2![pc>k4{#w0_5Iu58`s7*J[+tY-M~htb]RJY%h7",
        )
        return _umbrellaNeeded!!
    }

/**
 * Only the getter in this file assigns it.
 */
private var _umbrellaNeeded: VariableSymbol? = null
