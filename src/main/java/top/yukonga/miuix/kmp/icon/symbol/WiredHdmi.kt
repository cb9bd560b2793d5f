/*
 * Provides the WiredHdmi entry of the symbol set as a read-only extension property. Its getter
 * constructs a VariableSymbol once and reuses it afterwards through a private cache field.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: WiredHdmi.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.WiredHdmi: VariableSymbol
    get() {
        _wiredHdmi?.let { return it }

        // The id string is passed through unchanged, the name argument repeats the property name,
        // and the category is Content.
        return VariableSymbol(
            name = "WiredHdmi",
            category = SymbolCategory.Content,
            id = "qR^;Yl-Y&G}F&Y,G&(;[~op(>!!!&(%~n+iXRg:!6!zE(~,!'-9r!!;[?!)1)hC&ZNjD'~.IiD'~Q%r5!!oR`9a%Gx0!0JU=T9p'^U:Pef;.2~{'3/#0aG{gC:3)AR3*F&dCoRH!84%7Sj2_E;o.fND0%(*/E%|[t3'P9px;)!S,Q9)!)sRg)!>!?;x'Y9L;o*].!)e`::>(G!,#>B%!5Af^MJc:e58B6:?'].t!!!},ll_L4cQR/&VFR,Cma#N0W/U-NxCGo7&K5Up??bC&s=RF.8lr9#`L4cH-fxGG>'+pFn?YyV%-%7^%68t.rTyFd?/X3pZ:(),,<(5MRg0%,SK;o1NPDS';=QV-;{_gn*IE<(o=@#WZNx^Qo7CpW:^275E-8t?/%/j.]SCAU)%V54Y%h7{o@h-/(cyWHFX0E6)epk^L,ci^N[v~T&3?hh)1_9)#]&i4zTC.r~T&C?DPs,W91#U+#@'WOJr~B&O[i#j0.7S&Y9uP(WF[s:j0)7ni#;y.e&x=q]=.%V;SM>JJ&P6!~?nU,IzES,'eH<*=aJwP6![EtV|Y'th0z6^iZ9sP.(i@<i+1Q9_~@(L_Ajh6-hi'TC%^)1Q9#!i!v6+;W-|U2&|:6:d)M[X#P+",
        ).also { _wiredHdmi = it }
    }

/**
 * Holds the built symbol; null tells the getter it still has to construct one.
 */
private var _wiredHdmi: VariableSymbol? = null
