/*
 * Lazily constructs and caches the Content-category "ScreenCasting" symbol for MiuixIcons.Symbol.
 * The VariableSymbol is built once, on the first read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _screenCasting: VariableSymbol? = null
val MiuixIcons.Symbol.ScreenCasting: VariableSymbol
    get() {
        // A non-null _screenCasting short-circuits the construction. Otherwise `also` stores the
        // freshly built symbol so that later reads reuse it.
        return _screenCasting ?: VariableSymbol(
            name = "ScreenCasting",
            category = SymbolCategory.Content,
            data = "2muS,1uW[1l4qEGx2mJ~uSSg/'zfg*kW@{4hq!9!`!1]`/@[(0G%Q9j<2*i]Q9z['~d#Lug*.P6%oD<P)#+#:.=!:.(!xGg*`+''Ef~vd4(hUEK+6,#P_,:.W!N2oD94M{qkyfvx|Q1%iDW!,8-!CQ`&2&{.EPh9!%(y*QYc>F*~*+iD*~tU=~?(b9]9!#d+y#b/W[^U_Uz93?*V2PCTmrgqoR~^a-vH1D[eo,tSR%;t^!Y#r]{.>.~P&/K?JQB'##++ndV:M#:4zQe(-QQ,gu+;&/&y-U&IF.:'oU<PM#'h7'nD!!WWU`4]P8O+Yh_2)t]+~RAQZ-MbW'FCqDRVw%,]<(K<5%n8]J1]I5prTYo%%H9Aesl'xJ@TO>Y'[S-#~[<Pj(.Q,+9{Wh?.h9u!M#K!;;+1h9T!L#N.V~}'L4zTMJePD)n9=%O2L._%g=uDu&S<a#x'=Q5-Hj=%I7tr.~S%37>ktF'b7PE19%Y'U!"
        ).also { _screenCasting = it }
    }
