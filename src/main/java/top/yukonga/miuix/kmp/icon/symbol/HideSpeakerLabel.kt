/*
 * Provides the HideSpeakerLabel symbol, category Content, on MiuixIcons.Symbol. Its getter works
 * in two phases around one private nullable field. While the field is null, the getter builds the
 * VariableSymbol and saves it. Once the field is set, every read returns the saved object without
 * building it again.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.HideSpeakerLabel: VariableSymbol
    get() {
        // A non-null field means an earlier read has already built the symbol.
        if (_hideSpeakerLabel != null) return _hideSpeakerLabel!!

        _hideSpeakerLabel = VariableSymbol(
            name = "HideSpeakerLabel",
            category = SymbolCategory.Content,
            pathData = "QXn&N+j9zhh;>FH0KVe<(Z*Y:7aU=!:R5'08yu*1?!yu#!H8tt*1@PN%[-my!!A1%~+!A!4h.+57w:@.A!cN!!o'Rgv#],4qjr-!Dq!!a,Dqjr/~P~5#a,!!C&%~/!#P7M9JBV(~rDn%!EC&>'OG(*V9:Q|:[9]+C%P8hW,_9!Y~T%:.b#oRag-'G5(P;!pEo.<!(#?/E!,#mX!)*%*_&!dG-~;!X:o.<!,#{.E!,#mX~(2%k_&!lG-~;!pEo.<!(#?/E!,#mX!)*%a]r%jg-!DMTHp?aU?~2#?~k&U-fx>XC5iD}'>?_92#B,*o=5W!w*D5ttb(xD%P=.D,:oua@.X!48y#x'4P8'u,jr`%V`W9X!C%f5](3!dty'SPyh,BMh%&A!@#G*h9^%,8>sz#<%C[~%1Wws.1w[5(PL7bZW7wQE,~^<vQA(`!^%,8xrd&{Rcgq(WFv^Y4/P!!H#&7n=gB`)5Vc`QE,~@!?QF-PF^%,8mg<(5M%hH-/wiDs+6pSg&4nh*'A!AQ8'A!dKWZ*EY%h7{d4(PLIbYZSx#P7,&s&~2+[pni1!}jTi1!|<PTRE/KFPpQOt:4TX=i;Feg&!*;[h02DjEQ2+IEHTe/zE[[z%)ij!/V=%p8*!jP>4muG:h4d)[1{h5^&/a!H0c)]Mll(B>#F-~vAEN1,pSgN<?QI-}`#HR9dU!&7M)h&!I.X]i*p9^%,8xDl&TLua'P'>q0O1J7u(vFB4b,M#'sg/J)6(v*+/5!k4CWU-Gx#P2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8%s5(VLua+T-wiDR+Is&%2!3h-%2!Dell&4>#FZNCY%h77pml:MRg:'Sx#PY&~Gq<C5#Pv&H.%^*1_xU%v?vU[Qb@I%P,X<G:q*%K)TJ5e#%0WjQ9@3Obr)g]osX-k92Qf(AEQ,iD%Qw&U?>RS2[!"
        )
        // Reading the field back right after assigning it yields the object just built. The !! is
        // still needed because the var cannot be smart-cast.
        return _hideSpeakerLabel!!
    }

private var _hideSpeakerLabel: VariableSymbol? = null
