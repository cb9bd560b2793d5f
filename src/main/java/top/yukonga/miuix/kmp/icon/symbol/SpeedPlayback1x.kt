/*
 * Provides the normal-speed playback symbol as a VariableSymbol in the Content category. The
 * symbol is built from its name and an encoded data string on first access, and the cached
 * instance is returned afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.SpeedPlayback1x: VariableSymbol
    get() {
        // Skipping construction once the cache is set keeps repeated reads from creating a new
        // symbol from the data string.
        if (_speedPlayback1x == null) {
            _speedPlayback1x = VariableSymbol(
                name = "SpeedPlayback1x",
                category = SymbolCategory.Content,
                data = "Ix4Si605RK#c#G)dVJ*:-!?_hOw{xaD~G#3E7*T@cs89`XQ931}gCPk%=9||MXa#9A@4<[=BJ:(!(BA9@" +
                    "}Hxa9G#[?G*/?|!>.)BQ9K*mu3PG#6.@}zAt!hW9?j%NkH<[~(*#P#P6+%~a#Z-t3;!j1Gx9Qv&b5F*.!##J_#" +
                    "!yP#)}D5M~vd[yT+!M!vE%!J[a#'!['Q9|T_J}T>!eccYw,?sy,.hGRA,(iq,=?&~k'a5Yjd6*sx'aU>Pl'?!Dir" +
                    ",@.Z~l'aq!t?'CHClK^FJ|T*7F_C6:pB>CMf/n.M'`F@4Xp#l:8(FG-HtDHdBUmiR:P9^H0;&C&(B&]z'^J>Rj" +
                    "*^j.R01-Y=(NXagA%F![t?/w3APa'p1i:J'*L0]l=<[#(A:,@TSJm0]Q2.E%(i!w_<;%B)h'-<FA%;-B&];I[&PA" +
                    ",m@D0N+0h];SprmgUBPr%`[>Rx,[pmlDMWQ+4=*XgmQ{A5EhWU+IbAl+27>bHHB9ko@[^D5Ptn7@p~i1"
            )
        }
        return _speedPlayback1x!!
    }

/**
 * This backing cache for SpeedPlayback1x is private to the file, so only its getter assigns it.
 */
private var _speedPlayback1x: VariableSymbol? = null
