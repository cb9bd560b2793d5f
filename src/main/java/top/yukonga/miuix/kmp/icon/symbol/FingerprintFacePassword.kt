/*
 * Provides the FingerprintFacePassword symbol in the Content category through an extension
 * property on MiuixIcons.Symbol. The getter checks a private nullable cache first. Only when that
 * cache is empty does it construct the VariableSymbol from a name, a category and an encoded path
 * string, then keeps it for later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Private to this file, so the getter below is the only code that writes it.
 */
private var _fingerprintFacePassword: VariableSymbol? = null

public val MiuixIcons.Symbol.FingerprintFacePassword: VariableSymbol
    get() {
        val symbol = _fingerprintFacePassword
        if (symbol != null) return symbol
        // Runs only while the cache is null; the name argument matches the property name and the
        // paths string is handed to VariableSymbol as written.
        val built = VariableSymbol(
            name = "FingerprintFacePassword",
            category = SymbolCategory.Content,
            paths = "z30Pd/NsR&yD`;(i{F]4^XM0*GcXY<*0f;YbU&{3BP_%ZJ%~a%iD[#K+3PB#e6Wh[NX9`!#P*!xhpRX9a!x'#P`!FJ5!my8TYg8#v,UMKl&!mHVZ'PNPB%n5f^%!r5%~H);[Z~B%q@f^|A_93#0m=!J>Wg>PB%u@!!D%!!m!CCUg=!s#z1:odd)!+;hk(Et,<!C'l+{oE%X4^UB!NsGd@!>#b+Aj!!j%^vXu}3Un;.+[c6x9H'myjD'~n=>.+#,=_q%QR#O/3tzu~MQ9&PF#Q-bI!wY%.26{A!o2~jt&T@jr8-dd!!b!zAnhY*iD`9X~P.Rsl>XS_:];ZJOR7!j!W`!!'sFR)!.#=%c6[!=%@<(!9rtk'=||2FqroO5(RgB!8!-QS,=!`'&*jr=%`/!!#!I<OnD)5!?!'GL+~a]Pv%I~Q)`2@4mX21(id)wRL;x/~!.RHM<#x&K!i#)1tr^%2?#PZ##L!tV&J!e#e0du)jL>FJu&%vU%q*t!R&/?Em&U[ZGxhSZt<uO*s!N&k>Wj[>@[%~e>p?(VC&s=cF.8kr9#2!'K(Tj/@#VZOx)%m7rd8ht*s4.Umdr~E&#0Ajm8@?1TSLuabRm`_F()_!-j1,}r9#>?dKXZoDt!SS:?r^i7Fp'k!-J4%P6fGt/2P+4SiDN.`(ig8<p8jr1#}%N:X'+I^E+*x.s>yM0m}Q:IMEU29sA#2!8H<({Ad[TS>?nQj7%plg1!=Vk&a-@#U-NxphC5B4)T~AF..(O`g.X3E_Z9n(Atk.+wiDT%H_K;d(^!U%G7=?DSoK;[q%6brQ!(`!^%,8yDt&9MRgP%G_C;!(^!U%G7??uS8MRgq%7bzQd(`!^%,8wDd&pK;[X-@mi#/1#:H'vK|[{'@!'t++S<U%G7Hm>UvRcg:')E9QP+.VtS&B5Q6-v%Xhx3pr&~d(IES&I.@#U-,B0<R+^!U%G7/b,(lKl[X-Rx#P*!+E)Q*!M?s&2?^9N(]NjrH~E'<#5-Xu_:]-J4)TrDB:e)SM0</8jrt&TXogI*ou6:*!uG)j[4mJC&o=vEW-]xAQ*!%7Lia(^!(<G7!b:Q3*<#l+Ajc&}Aogk#d9AQ9'K?NR,8jr#"
        )
        _fingerprintFacePassword = built
        return built
    }
