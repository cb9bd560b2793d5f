/*
 * Gives the IdCard symbol as a Content-category VariableSymbol, created the first time the
 * extension property is read and cached in a file-private field for reuse.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.IdCard: VariableSymbol
    get() {
        // A non-null field means an earlier call already built the symbol, so it is returned
        // without a new construction.
        if (_idCard != null) {
            return _idCard!!
        }
        _idCard = VariableSymbol(
            name = "IdCard",
            category = SymbolCategory.Content,
            data = "/1xiN+C~IQf5T?'YKV)5#Y#l9%H+{BBgv]AE>4kGeg1!e91QF0cJoRU9#Pa#Rg#PP#}D2&.1?hn%_(#!&!3;Pu83SP~-^&&!%Eg~7{Aj)!)*Rg1!{oSg*!@~EQ&!T&#P&!4P#P&!/p7~qPuc<[.~.e@l,!J!4u+~6!JH6C6!Z-MnX9Y!Ox!!_!iD,~2!Y!g%*!W-%~&!4P#P&!iuvg'#9(qLVZ&!`G%!)(Rg>#G-#PT%:.H%WG3~a~Z%?7!!Z0#P]!iD,~@!LX&!Cd2Yo9=~{|^%Dq'!^%2gb![%@L&!io)g_!`Y#P_!Ru*!A!N6/h_({Dy#C'a#c/N._%k6w.z'jGa#H0|3MP<3RVdV[X(i'0j+yhv%&]G'=5`[s&!BRg%!jg@TXE[)'P;!)!C!K+uU}SOC-Qm+iD#P%~d6I%(0(e@<s,7!F:)*@VMUfNu]C6ddSgy3qs_X2i:.+~#!+!]i7F9/.+&E5%K+:.RgPL^?F-'wmDx,IsF%W#{VU-tDu0-8nrF%`LMbWPF1Y%.+l?k>7M'hX-SxHPY&De]iO)V]FZ-wDuj7)p?:'*.P=%#I;[V&L~NFp2(Sz<iBG)FS`x1%?4.Hhk<F]sD&*-;;)1S9~PI)-E(#O+K!i#.PU~%!-!uX&k-1>4DSn/e#e0c6Xh210:C&9?*:.0f1F=58'E%~;.uD>(,bbQd(v![S<.^9#!(!z=RF(*`X3;H)r!J&J>_JUS=?qP(*Ts_RR)m]@]Y+(S>;21H:X7j?nQN8T<>;,k1)<TL.E&&i_.X&~Xn=P0B]]X|h^EZ4hUnP51C/U&y/d;#",
        )
        return _idCard!!
    }

/**
 * Private to this file, so only the getter above can set it, and it is never cleared.
 */
private var _idCard: VariableSymbol? = null
