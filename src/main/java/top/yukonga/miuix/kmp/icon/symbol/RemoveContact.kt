/*
 * Defines RemoveContact as an extension property on MiuixIcons.Symbol that creates its
 * VariableSymbol on first access. That first access stores the result in a private nullable
 * variable, and every later access returns the stored object, so callers share one instance. The
 * symbol belongs to the Core category.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null means the symbol has not been built yet. Any non-null value is returned as is by the
 * getter.
 */
private var _removeContact: VariableSymbol? = null

val MiuixIcons.Symbol.RemoveContact: VariableSymbol
    get() {
        // The fast path skips construction once the cache is filled.
        if (_removeContact != null) {
            return _removeContact!!
        }
        // Construction happens here only while the cache is still null. The data string goes
        // straight to VariableSymbol without any processing in this file.
        _removeContact = VariableSymbol(
            name = "RemoveContact",
            category = SymbolCategory.Core,
            data = "?[lTA.sgQ^m4s/b4#Y:7#)#SP#]3K7U-A!@#c6jrVRM7Gx7#2F;[i*jr%~*!~((<L+i()T41{gT&Z<]@}Hg*#P0!D,@<@<g.}(lrY9y-?pcg`#w,)Q#'j^Z~j2L/X,>pH<EO,osVh]V.0~U!PFk.ICd[b/vg|!v&n1r)>c0!XuG7ks<(E{-!Q~_@nrY*1;]9~!3PlSE0(V9Wo=qDF)UJ`9;#AC#P-!*y%P-!F#c&kN|!jr%!_,TqZN6FJ1@_6kK)+PE#W%MUen#!L(?O[]`9<#so+Pb!7-^fG>*!}8~v7J^!W%IU4~gj@.S!u2}3!!I!4iwgn%*Po=iD&P(#w]gg!!_#5^m#@.U~t2%P-8}3nPD)(V6*(wBFF/qMd>[E^K'-3trr~'q[0ThB;K.X=m::p#=)=U8MH]Z'g#kFA):M/hB.(Fh-~v%EH)Pbp'zFa4*Wzd@iV,+Yll]Nlr(~^2@#r,=m#i]47b{Q]2W/U-Yx[hl7B_[9qD^/L[PQA^()Rp#i4%t9)#0B#i,*DV_gA3bKE-@TME_(8Pbj6M%hejGx>.;,S4V%l*D.>%p`=^d(a!Lu/2cMUU?OpxOX(&3:+!s9]iF)A)0mBO+niZuy;[H)rJA#X#w:;.|dH<8:](R#kBpxGPE*T#>(3!d!n%O#BFb/:.Y#I<v9%!,!qXbjy:X.D&yK7/a(0E:&K>mJfSh@OtI1ZXw:;./~S!U-Xxa##(BV^U:M+h#)D_[;/19hm(<TyDI~4!G)2V`Nx[e)luphH)G)1)8TYEL#^.,Sd4_VsYpr7h5,_m!Sw%x?XTYGW!`R>'C/h///^('Bsg%!.!bM0mC[G)6VYG3h=(61d;Y4,4ZTjUHP'!;1_:q%G!Ct`/Im+S^;t3[Q>F1E)~:1+;3,S?2&@<M[H'=TiD6&BpeiI)j!+S#66VA)^U!"
        )
        return _removeContact!!
    }
