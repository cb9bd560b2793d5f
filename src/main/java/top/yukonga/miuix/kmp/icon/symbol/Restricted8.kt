/*
 * Supplies Restricted8 as a VariableSymbol that is created only when first read. The getter stores
 * the new instance in a private field. Later reads return that field's value instead of
 * constructing again.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the built Restricted8 symbol once the getter has run its construction branch.
 */
private var _restricted8: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted8: VariableSymbol
    get() {
        val symbol = _restricted8
        if (symbol == null) {
            // The constructed symbol is saved through also before being returned, so the cache and
            // the caller hold the same object.
            return VariableSymbol(
                "Restricted8",
                SymbolCategory.Content,
                "&!I#_(-=t?!)#S!;[344[|Sg%F*_&!=E!!A'uHjr`(;!_&qDE~E8l+tt!!Y%nfQ&qr_!*3)!Li!!S-3d,%*!]8xhY4bju3.Se!P+qD9AN,F{!!b+#P/%P45nkrbgI8&!(,4#2,f^47)!33FJ`kT!?%SS/!W!4,u0l5)!!3}H<`V~=%1v1~MPT.T!N85(%=FJuV{(T9R2iD&~<P(7A(*>@<>@_)w3~1,8GG'6t.%(0K&V&P@!>#E-rY^EY&_!q0K1'H4(PL5bJW]xiP*!A!j)U-Hx,Pk!);VRH7DmC&,Iwg&!?,x)ZWO8.&|;!SWk8MRgP%`jS;f(n!%vY4rJ4(PL7b?XM'JE-~b<Xi]'`!1j-8wJ!VsRQ9b%h`ME,~AP,<[3)|EnwYh9<#?!8#q,](^P/*M)dVcN@]V-Gx5Q89NBdj-;1;0/(wiD,~@!1Wv^28ls!.RSvi1!HE''!;OhhWua+hB/=MSgr*`)4VB880o2B{QjECjrk#>P4iF)#:U=x:HsV*O`AE`.RM|gh(T:2)Q5=%=5"
            ).also { _restricted8 = it }
        }
        return symbol
    }
