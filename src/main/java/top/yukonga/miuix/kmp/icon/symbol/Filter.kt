/*
 * Exposes the Filter symbol in the Core category through a getter that caches its VariableSymbol
 * in a private variable. Construction happens on the first read; each read after that returns the
 * cached object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The suppression is needed because the receiver exists only to place Filter under
 * MiuixIcons.Symbol.
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.Filter: VariableSymbol
    get() {
        // The cache is tested first, so the encoded string below is passed to VariableSymbol only
        // on the first read.
        _filter?.let { return it }
        // Filter passes no tint argument, unlike FavoritesFill, so it relies on whatever default
        // VariableSymbol uses.
        return VariableSymbol(
            "Filter",
            SymbolCategory.Core,
            "Lxf;?.E~~5(6>l^Y#l!G!5AsFh=#i]K+=!l!u0%!`~]i~!6.zQH)a@OX4!!Y#P4!Ry[QP?th~!5.P<.!_!Qf%~{d_&q+++MMtt>[RP5_%~&~('#P+-&o+P%#4?v~9';[X!R&iDC;y'#.@L!w!'nEAjZ!P,yUDHDq9Y`O%P8#{.^U#!_.,&SgN%t3&PAFiD)~9!f!F%,!y,%~~b(~8#{.^U#!_.,&SgN%t3&PAFiD)~9!f!F%,!y,%~*k+~8#{.^U#!_.,&SgN%t3&PAFiD)~9!f!F%,!y,RgeU^/c2GFP/0~m<}<o>{uzh76#c0U-LDuh79poR,1::~(O<@#U-Gx)QEC>.*'1L]/p0beo*YbjxrU5%*_U!TF*PNWkrx*bgX]D/P~))?U<MRgNKSMuj(X&@VZI[=Q6-hu.kPLIb~_bqDuL1=Bf%p8;KYZrx)Qp#9v%=R+&y-UK'Y%k7upDl{8>y{Q'4D#G6g_>(;M]g/(#Ll[?(^<lg&4J@KZ=w[/{-A{Wh6?fh}1+EGGi7J_ml:MRg&!./f)oXF{Y~?(Sx#P*!bCHu[-uMn=UE[bKT@!>#FZU`Wt;4TMt&?Mog&!2!aPHT^nB]b+Tw1IuEM&glADy*_+3wUE,~{U[RE4.#H'WLL@V-Gx#PR+*s&~-*ZBll21r!J&J>qJE-,wiDx,^s[&S055V-HJi#)1f9}!T>FJESy=|/R%/]z)VZ!KXZGxuP-*IEN%7!0]Un=[sPt)|Y_sI~uY_s)~6",
        ).also { _filter = it }
    }

/**
 * Null until the first read of Filter, which assigns it through also.
 */
private var _filter: VariableSymbol? = null
