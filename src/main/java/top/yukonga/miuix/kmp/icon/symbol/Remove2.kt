/*
 * Exposes the Remove2 symbol through a getter that builds it once, caches it in a private
 * top-level variable, and returns the cached value afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _remove2: VariableSymbol? = null

val MiuixIcons.Symbol.Remove2: VariableSymbol
    get() {
        if (_remove2 != null) {
            return _remove2!!
        }
        // Runs only on the first read. The name matches the property, the category is Content
        // rather than Remove1's Core, and the data literal goes straight to the constructor.
        _remove2 = VariableSymbol(
            name = "Remove2",
            category = SymbolCategory.Content,
            data = "ZG1#>.^Y#S!;j~Y%R,Y%zb*!Y%%~@!.#E-A!BN!!*!E~#P&!j`>Pj%i-y]D0y3a!j1(!-^)1y3a!c%O1E=#!U1!!c%Q1%=0?2!E=#!U1q<0?xDB#:*-^!!D(TH7'{3A!A#m6#Pa%jrb~_%ZJjQN+bgA#FJA!R&X9BP_%_J!!b%%~A!A#o6Wh_U,~A!D0V]GZ.w^E-*H[8#:M)hZ'{(GG}.YJ3;=.V]8*J8^%,8??d&9MRga%!^ZFd(_!DuJ1_M4(PLogI*]x]P*![5,0}'_!r^i7j<d>SLuaQR>_XP*!M?^%,8jrb#S0i4tV+wiD,~54ZR:4w6j#`-6cjWo9Y%h7-B?kSLuarR6bvQC(`!^%P2PP<(5M7bZW7wIE,~o9vQA(`!^%.89E=(9MRga%f`ME,~@"
        )
        return _remove2!!
    }
