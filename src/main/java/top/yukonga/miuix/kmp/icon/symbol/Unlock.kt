/*
 * Makes the Unlock icon available as a Core-category VariableSymbol, created lazily. The getter
 * checks a private nullable field, fills it on the first call and then returns it, so callers
 * share the cached instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.Unlock: VariableSymbol
    get() {
        if (_unlock != null) return _unlock!!
        // This symbol uses SymbolCategory.Core, whereas UmbrellaNotNeeded, Underline and
        // UniversalRemote use Content. The long string is passed as the pathData argument.
        _unlock = VariableSymbol(name = "Unlock", category = SymbolCategory.Core, pathData = "<.`(e;f)r<hjz=9WvX[1*WJ[T#6{)!843V*PW!DS#!*~-#o]2iQ9xSP,yu=%}Hjr&~X9lr!&4%)5UnL+2!HN5M/!LyXG^9+#|-#P4%:.^~O'>_Q,+BD;eSCb*Tv/x3%~9%iD;#Aj0Ph~Sg|S>AxKlWnd%QU~[G)!`p%!#,%~(#~r9'6e&RV+^?yD!!Q'%~;#0m^9J#IJ-X!b^j62y6<;0-Z0rjoK4E5%#E{&93vb8T_(#!(!=&%~VP[+TP,+#E)Qx:LJ&Pi'%~&Pc&IbLXtDO;,+t%Tg6!/0Rg@%Dc(TIcpt-+y%}g6!'6RgRV-Wk.|h,0.8jrI#3P|[L')0qG93Mm(<G7cm=XXc0Hu9Tjqh1!HE4(hB8@nXEj.&>;Y+zh_2y:~+Qc-^R2#E&%x8-nHWTXHP,#G?IQ`(G!+;a/F.Y#i/_sy'z(i<;A;b*TpN`t025BkjhBg4gSL8lG<;(7>@B,Wz*b#L{^E;&=D>KA!zr]j/`.Q#PEEU@AM)IWhdogs%#:(T[@^E7-k(s9,!{@Z_h=,EL&tIyy>[S_+'1EW+:h4(3%e/=-k_J7Zb_*4amJ0[AIKsq*C:e(<H%~#!+!j<B&D<og8'dU#Pg&Wt|t%(V7z)aL>cXZH{O;y9-7!jL.D*v^/8+sa'&|imoPCns]=8kEs#{!o&YAjd_iT<!^M.t`-v2?1P^!W%c&b)bUs.f)quX#S+,k%nxUPP;'#VoRD5Vsr)?[E~^!W%+|5n?TisM.>8oEq*{!o&YA{dU;q;]cN[s`)vn>VM1h/(g#U0y,wED5F!Th3+l!2&@<")
        return _unlock!!
    }

private var _unlock: VariableSymbol? = null
