/*
 * Defines MarkAllAsRead as a Core-category VariableSymbol reached through MiuixIcons.Symbol. The
 * getter checks before it builds: if the private field already holds a symbol, it returns that
 * symbol directly. Otherwise it creates a new VariableSymbol from the name, category and data
 * string, saves it to the field and returns it, so repeated reads yield one shared object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Private to this file, so no other code can reset or replace the cached symbol.
 */
private var _markAllAsRead: VariableSymbol? = null

public val MiuixIcons.Symbol.MarkAllAsRead: VariableSymbol
    get() {
        // Fast path after the first read; the !! is required because a top-level var is not
        // smart-cast.
        if (_markAllAsRead != null) return _markAllAsRead!!
        _markAllAsRead = VariableSymbol(
            name = "MarkAllAsRead",
            category = SymbolCategory.Core,
            data = "2?0!31(:W>|6KV~Y}4`XMA2kQ55>#lBBP':o`c&P1!&Nj'<PI%?W[[9mprFj1m&P)!dx#P)!=!n%/?srB#>:i@0XzD6>jJQj0P;:RJ:TZgQ9(!.'Rg&!J'Hu&*%45(Y>O?JQ%)9%y4@<mg}'{mFZI8OtF*C<Tg/!8+Q9)/2@JTF'15F*N12o9h3)fSe@Y^C(6Sjjrmua+P0!)hi'0!)%.R2%jrv~i/~D!)Tpnq5kB4VPqgfQ)!r0iD(&b'l!/%xrx'Gc<Pu&%)a4H#qH6J=56!6k1#FVC~:Ae(IPv|S`w7{!!':.^?^XGJ3!`PJ%+K!V1!2#1)lKfQv-bGngt!W_(pBATVL.IQ9!//^-A~%~#!I!)j](E[X#c/N.+#Z&rQA'gP.RW@t[Q,^Gr9,!I!'7%~D5t[#!;!C!?/(~2!%7#Ps+/S,+KjbjW2BP>%M8LH_UB<w=a/L.z#k=R.g~5!U!:&R&TJt!J>:!n~+0)vyhr!e1dl@OUbZZUx~Qo7IpniV#U/E-Xn2s]'BpC;a-a:gZ%w+/v2Vp4l6DcyF-~viDL~2-i0_58p!lQL'b7P@!yVE-qy[[7,s[hR>,6cVZGx#P}-rMmlPC3Q&-&w-E/#JE`'dB{J.XJjY~V!W#o:U-VxTi18,sy'{Khh8~d-v)7Zrrx!A%r+zjA5>V<(5MIdrcp`>1E(/:#(TL1bGP*EkR:33h.%l(*FU-7{XPN1'pqhKvKn'Sh+-j'7M+x=M5d)HT](U9G!QM=%38pr.~C(m<W:D?(FKZ`wCGo7Zpel1!S4O'.DU)oXau@P9&BeJ>LJGEu)mnG/-*U4D(vM0maU^xqP-*IE=(O<o:U-Gx/hH)/hW'H<(#R,xr(#Y&0:<(qK{..+Em8#H)'K=U6MnhH-@wGGo7HEPTS>Ty0,1mDP3%m.@m81_],.nQxGA<&:I'jGT#!/Y{Z&ICO~I#z%usl+&io:e/Y..%1#8,A):Tf9Q%.E[;I0Q~[;x3#Pg%y84@jWS[r%Y:719h&-K5O/--PG[@`.8%5(BoYbGMIi_3+`+o[X8F3/5-}t|3fBimQ>;5,[s|#ub5qRh:F.T:x*]`!tt%*vph/!V!:RF5NVdVTQAEX~<,SK1YAj##89^{N=}F&4WPb#:R%0DBXTXG7;y-N['h,#Ab3SC<'h](#P4#C/3SL;C'6@[+yhZ.N+I.&~m*o.Y'K<f~pR`9[!~PG).s&*)PB.F~<'YE(#:.DPa(p[=(VJjQw3.&~iY2fhbYGqksV,PpIjoDCE*'UCH](*f(=~-%RgM~)#Y+E%%=@m.RY2T]w-D{}isKd~l&EHUED)"
        )
        return _markAllAsRead!!
    }
