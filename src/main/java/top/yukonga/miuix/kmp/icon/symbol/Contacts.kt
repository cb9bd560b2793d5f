/*
 * Builds the Contacts symbol on the first read of this MiuixIcons.Symbol extension property and
 * returns that one cached VariableSymbol on every later read. As a result, the encoded data is
 * passed to VariableSymbol only once while the field stays set.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the built symbol; it stays null until the getter's first call fills it.
 */
private var _contacts: VariableSymbol? = null

public val MiuixIcons.Symbol.Contacts: VariableSymbol
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after a
        // null check.
        if (_contacts != null) return _contacts!!
        _contacts = VariableSymbol(
            name = "Contacts",
            category = SymbolCategory.Core,
            encodedData = """x3}jA.r9KVLV{kM1xX#S!;;h|RS&QjK+0P>%HC<P)#D!i#zbYG3:]'_{JAE59hl.#-oE}!4q9!eq%!BB&JQeG?=:7)kTcCCs@(R1o*&kGx-Q84%Qq2rj]iqRtr)~9+^U,%C%yP%!7!(#:.Zuz9U&^x(Tu,g.L+pd.:x!H&.!Zo!!g2*.9%ZRO%&kmi4?l~0T53NJ'PA!f!y<I0r!!|%!_6Z_BjlD=~)#^-%~)#iD<P/%D8osu3^9)#FJ;!]i2?<P/%@8%~/%;[S!0%883t*1/!T!CCg5,XSgbW-##P(!/bx+gkiDt&zAua_g.bv+#PN!>L;kT@prdA*_lloK#:Y*zk7/>'w[4(PLjxbR'>3G1247#l~FG)FS0-Y%h7'p=i(;/Q~+@f[tA5lgb#?,{VU-GxF:!(+htSG5G/6-Rx#P*!)lCGv2,Y5(PLfUVSsGI%22W1w=`GRPE&#70<.8xr4!o*^b1)cU0]S,%sX#7,w.=U7Mnh>+>wxG897Hk>_@)tE-~vIE32.pSgH.nhX*[5^%,8wDd&9MRgbR~]_F()_!,<K1bM<(5Msgj*^xeP*!J8cFb(_!Y%(7Sj~ia@hE*'I8u0,8lr+&A3v)7ZWgZgV&-Ey#-1HPs&zAogd)_XxhR+*]w*HqV.()?edlWLya7PH8,u02Hp~=fI`U'P?!jhx-qg1j-8lr;&KH2cTY8bvj8@,eoi?1Ri(4IQG.H(,`bAMe9KxVDi>_-7LSd>YLyaQRpg@iT%n?L(`;(@r,lrv~D)]xeP,!R8Y118r.q'gINJfS>TiD|'|?M(N<g:r,,_Kh@/K+qhx?qJhPJ?JRM1tMb)LX!""",
        )
        return _contacts!!
    }
