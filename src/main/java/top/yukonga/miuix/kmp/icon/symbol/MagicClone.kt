/*
 * Lazily builds the MagicClone VariableSymbol in SymbolCategory.Content on the first read of the
 * extension property, keeps it in a file-private field and returns that instance thereafter.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _magicClone: VariableSymbol? = null

public val MiuixIcons.Symbol.MagicClone: VariableSymbol
    get() {
        // Once the field is set, later reads skip construction; the !! is needed because Kotlin
        // cannot smart-cast a mutable top-level property.
        if (_magicClone != null) return _magicClone!!
        _magicClone = VariableSymbol(
            name = "MagicClone",
            category = SymbolCategory.Content,
            data = "fdyhf(:12/V0#Se#MCQb?OJx?Pv&:.[![|)!@Pv&>B2g^(1!Rg#!>BRg#!,~O!#P&!VJ?O'PPPv&c62g#!]q%~;%v1Z'<M-iV91/d&*-`h3FP4/!'W#!19~U_U_gE#t3<!{.`(=Pi%-9~UMX/!L8dd!<J5/QoU#LFF-+?Mm;OXas>P2BR9[!:..!?!8#_2!!8#:.@PL%>B}i%!A.[!%~nh[*c8h'}Hxru&EMWh#){(cFy'.!:sI#,)5(]L9dJh7'@.dMZY~C,(aU8k2F.6<(%(ei(#eyXZVx0P<'yD%~=(}A:j6DbKKZ@%Rs[!iN)!Hhdd8(?G.N+D)#O+s6C-Iu18Ms#+Eo5b*Pb8iH69qMd>1?-hs)wYjrw&tu?h,!4EKSN7jb&*;[{gt,^9#!y35Ed)]X8#Y-~6e!M#O!&6rY6!hbsV.INFf0c6Hhi6:P%!G5_sw&3)r1/?yrrT<RYnj^K~#Fs)rY6su,o9}!-!W?M%-*t!R&"
        )
        return _magicClone!!
    }
