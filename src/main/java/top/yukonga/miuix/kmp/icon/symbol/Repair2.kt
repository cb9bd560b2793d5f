/*
 * Makes the Repair2 symbol available as an extension property with lazy, cached construction. The
 * file-private field stays null until the getter first runs. That first run creates a
 * VariableSymbol in the Content category and saves it, and subsequent reads return the saved
 * object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _repair2: VariableSymbol? = null

val MiuixIcons.Symbol.Repair2: VariableSymbol
    get() {
        // Once the cache has been filled, this returns early and no new VariableSymbol is created.
        if (_repair2 != null) {
            return _repair2!!
        }
        // The name, the Content category and the encoded data are fixed literals, so every
        // construction yields the same symbol.
        _repair2 = VariableSymbol(
            name = "Repair2",
            category = SymbolCategory.Content,
            data = "7M7=}3:Y@Wsk}4#YB:rgC#@,Q)A%Tit8u0,8{AxaCIjD}3eP_U0P,#a#^P~uA[E0M4g%(DFJuVl&MA(#*1RgH#l%<Pn%%~E~FJ)PN!.1`[%!)!eB2<6#nn]P@;@.W~-%x3>B&+U=2#m>EM^|SG4`jDfH#Pvhy#>p)!xhRg-%z#V2>RQ+wV~UZx6%t!.VW:FC<]3PG{J4CPg%!G+~7%U^*PYu->[2&!XTfu=.D~2yG5CPNI`.IDPYgg)|DykQj24]ZT]G!h3DY+#Pjgph)!zNT0o1I.7%k;cVIWOMz^B6(S/k/K^U[TF_?;N19pfi~?TV9WaCY%L1k<6=^9bh@,Un1^D6^u~ib@x~+&B3&*HW3p=Q*!>PC;o1nje;K52]8*knX]L~7;z^^5:B'k_@>P-1ugh:N1De-UZ@4]H*fuZ:P18srYK[;WGW>_@ia5#p%iq!)yaTz?VVZTNFi0N1<1R931=hi'U`Ns4,+sFR(/J:b)vR1Q*1Q9A#,6s.E0s%!:j)YEdQQ)e]D0PJ4#/+/7R&/?^~B&U@x9j'zKwsE)8EE%c;*V&Pv=zES,54I#`-QbzTkUB:i!+4C;D0Xx5%)6i()Zn@'Ft,KPy<&6ObjT.W(]u,tu~n7KpEh'/I~Eb/1?*QQ#m4CVSJ5Q?(LPR&j6!"
        )
        return _repair2!!
    }
