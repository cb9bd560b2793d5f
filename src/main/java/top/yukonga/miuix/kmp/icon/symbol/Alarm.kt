/*
 * Holds the Alarm symbol, in the Core category, behind a lazily filled private field. The
 * extension getter builds the VariableSymbol on its first call, and later calls reuse it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The field is private to this file, so the getter below is the only way to read or set the cached
 * Alarm symbol.
 */
private var _alarm: VariableSymbol? = null

val MiuixIcons.Symbol.Alarm: VariableSymbol
    get() {
        if (_alarm == null) {
            _alarm = VariableSymbol(
                "Alarm", SymbolCategory.Core,
                "hd,&-1-Eh)xk|=TF052/`J2b?!?#`+!d?%UE=.Vx!!.!2!~9?%l]Xgt!0%UUU!~&!!?!~vw3D~U%I7;|Un*!+|!!I7+|gkA.<#*_2!2g<[^9~#W+~f@%3?}(exf%)!*#R&t3'/boFJA.T!U&:.J%6Fl;a/<P`~u#M~%~e)F{}iR<wP91Z@@.>G>C]@H^3KWF@5Q.3,Rg#PC&:.8-@<#P&!@Fjr'~U(HD!!/!Qb%P.!Y!Ti(6Q!#y!!B6AIu3yDM%YJYP}&Y7KD-#v)!R)-(Hz-.Sph~5=b?p4t[9S9dx;ArYS[v&3B;h&05pSgs*j/F-Ec|[l*:EH<i*M!rQl1BVg*{a}PF)aP~U[G,s(~V25E2)1*gE/~BMq!'!??OEM(@T@]D)GP@TgI2V|TRMY%l7.eGk*BUhX*e`v~d)WXkgcB?bMP0!a_:>hU2]<W&Sf#o0-Yk>5MVgU&d[?'(!#L.FD/p<`kVE`)#YHtFFF/M&d>2K}J+Tn@m]8-a+T;.9j+bYzq{2PKtXNlW['jC2o#&v38^PE(:R4@%V&4w.<(DMi<zF'5o[*z%11>RSY?]^l5-Z5H((QK*,4j+#S?;Px5JEg)#7v~i*44y'xRME~#dW?x*PedgqXcd^[7YC;.XM}jflaLHc:Wt]W/o1e[a'aS=n4Pi6Y~('~YosV+XK0D,ydUNWl63:y%wVb,inkFm7-&*P(P0?8D}aWE:*r@+tA)b+!"
            )
        }
        // Both paths reach this point with the field set.
        return _alarm!!
    }
