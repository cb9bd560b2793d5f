/*
 * Lazily builds the SlowMotion symbol as an extension property on MiuixIcons.Symbol and caches it
 * in a file-private variable. The first read constructs a VariableSymbol from a name, the Content
 * category and a text payload, and every later read returns that same cached instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the built symbol; it is null until the getter first runs and is written only by that
 * getter.
 */
private var _slowMotion: VariableSymbol? = null

val MiuixIcons.Symbol.SlowMotion: VariableSymbol
    get() {
        _slowMotion?.let { return it }
        // The also block stores the new instance before it is returned, so the null check above
        // returns early on the next read.
        return VariableSymbol(
            "SlowMotion",
            SymbolCategory.Content,
            "3?6SC.r97=TVc<LVt/#S!;!/J>9m|rufBjE@M+0VDP014u/`pR7?-%FJ)Q/!4:.c2z@.i<{MaJnf@6(TO`K[J#*!F.;;Z+`gfPDmDP8F>sxhd60P@#&s@~mKnD?!4#Z28#L%fAuaOXRLBVWWjQG5C[o%C&vEg*>#8#8'>sV&D);SKlDc?P#0nuahYu.q_B1?SR048Pi#-_@h+#HJLQt%`[T&.~O&d~;&*Pnfu3Da8T(~0!}!or`gb)l-g{c6A[T!g%RgT!c6XgT!h%}8yTGJ/!yT#!}8XTGJ_gD#0m;!0,3m<Pf%y8XTXG/!HeA<0!|!L%Z6Rg%!J6!!J%V67h8{9P7#c,#PI%jr}~K%V6sg%!F6%~I%Z62g%!F[Z!J%iD}-Q{l9c#@Ri4LQwrN#,]iDN2gRSg{oE%k!1-0u?5*E]S@H3?0UBWWF:+mY@DWSW9g!k&XLB6xatg|:orA#~?%nQRf#LuJ*1#pW5a@m-QH!1/`/prUP+(z)<+^2*FwZhdm#b5|dHhV#bKgZsTaa|N,pBhx!=!2_[;pDFPo((iQ,C*?GI7Z?5(SLIxFZu]Dui7{ox:_@qg&!I.X]H*p9^%,8>?[&TLuaa%!^cFd(_!r^J1aM4(PL9bJW]xXP*!p9rQb(`!1j~-P&XT#I@Pq%n9%%)6z'RVD#?;=~TCEQX-7S@]j#'&q#[4a(JT{K6F`.FS_gtw2?^rUnj^n#_1`'p?waVPt(ZRs9Z{l>{RL:O(AIB_B<e92#h-`/[.5:_5T@UK*T4PvEP+yJk_'*R?/'4YGx,T>I3/3%&=pn2#[5<P=;z%d<X<n;M5KQA,a]h[-#o[?'0=9nj#IM@#<'K!#0V-L?J&J>XJ/U#Z2s)~+4lh5&K!jQf0wu%=1?#P/%DMU~%!q*%n>U+4e#e0bu)jL>FJ%",
        ).also { _slowMotion = it }
    }
