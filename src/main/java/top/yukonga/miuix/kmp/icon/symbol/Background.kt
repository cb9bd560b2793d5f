/*
 * Exposes the Background symbol as an extension property on MiuixIcons.Symbol, building one
 * VariableSymbol on first read and keeping it in a file-private field. Later reads return that
 * same object instead of building a new one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The receiver only places the property under MiuixIcons.Symbol; the getter never reads it.
 */
@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Background: VariableSymbol
    get() {
        // The double-bang is needed because Kotlin does not smart-cast a mutable top-level var
        // after a null check.
        if (_background != null) return _background!!
        // Reached only while the field is null; the encoded path is passed to the constructor
        // unchanged.
        _background = VariableSymbol(
            name = "Background",
            category = SymbolCategory.Core,
            path = "]G5&(=kgBVf<!)KV!;o@x1KV6&I2<45MyaUP7*VR(*ZJhhL>FJ=P<!z%V:oR\'!y~V&pxaRf+ui=5qdH#%/b?(~+!T&y@O`OXB!e~d&iDx!gkyrd~f&<L%~S&iDt!g&DLQzgd3Pq#](c!]\'Ot\'!1!2HGn0!Z!V_.~=!fhX0?!&2[K)W`9`~f%CC!!S%#P]!g%CCE^aU2PG#jrB!f=d(@!E#13#PR%;[Z\'9B>:;3*LnU9TmD:&071rDO)W)Zf]!si~9&T#}(F<0P33g(ZQmKYE<&J7{F!!C(6{sYe#q,{ovjK6ddSgCY/?\'P34G&*!T)&RS>Rg%PuW,L\'P>!pn(P=!}sX0?!Rgw!+(z)sYQj?;~4dj=i]2J@FZ~v;[L~W.Q%:4jjKl6MegJ\'eQE^o1&K4(PL#VYW)wiDd(HEl&./@#U-~aTi-8jr&%`LIb\'PaCjE,~uGZR2+`!^%3,`!Hui7GBelSLuarR-baP*!p9_RS2aP<(5M?~K&1DwJ,Qi+Y%i7)pW::8N]8*vNHum8orF~4%=)<(6M#s8*vkVst%v.4(PL%hH-.wiD2+6pSgK5nh*\'A!AQX\'A!{VWZ*EY%h7Xj4(PLIbYZRx#PR+&s&~m~z(Y%i7Sjcja@H:O(4-u0G7JmpR:8&FVZqr5Qu21p8h4*R]b,>flt08wr&~d(sJ9#2!8Hk>MC>#F-~vw.32.pSg71]:E&=!vES&=!<@2Y7B9%y4?_O\'sFsgj*_xmP*!9;5^b(_!r^i7GBelTL!b6SvUnQ0+d1k>6ME[|#l2@uf6X?q\'WLnUhP@!>#FZ~v(]&/W4E(5KOK6ZXx#P-*o[b#0!Mbi#0!__+lZ2.#}X_@9%y4cX+>]GQ9v&;m#Ph)%YMi/!#Y4i/!V!"
        )
        return _background!!
    }

/**
 * Stays null until the getter first runs, and only that getter assigns it.
 */
private var _background: VariableSymbol? = null
