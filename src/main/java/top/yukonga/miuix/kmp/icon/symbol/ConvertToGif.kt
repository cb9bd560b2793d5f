/*
 * Provides the ConvertToGif symbol, a Content-category VariableSymbol, through an extension
 * property on MiuixIcons.Symbol. The first read finds the private field null, constructs the
 * symbol and stores it. Every later read returns that stored object, so the comparatively long
 * encoded string is handed to VariableSymbol at most once while the field stays set. Callers need
 * no setup and no call order; they just read the property.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Cache slot for this one symbol. Each symbol here keeps its own field, so building one icon does
 * not build any other.
 */
private var _convertToGif: VariableSymbol? = null

public val MiuixIcons.Symbol.ConvertToGif: VariableSymbol
    get() {
        // Non-null means a prior call already built the symbol; the !! is there because Kotlin
        // will not smart-cast a mutable top-level var.
        if (_convertToGif != null) return _convertToGif!!
        _convertToGif = VariableSymbol(
            name = "ConvertToGif",
            category = SymbolCategory.Content,
            encodedData = "0p3PT+kg-%z3>s9'uD(#N+%E3F!)4;e<r/KVe<r/KV|G%Gs<r/KVe<r/KVe<1c6%A3Y1{A`(M!r#F,:o!!;!YQ'!/!x'7'5P|!{N*_2P:|A-%~B!kyCLO`mr89Aj%P^~3)oDY!GcL[s,jg%~*!1!2:W~p1|+/pXuqru!5%15%~C%iDz~B%b5@]%!r5l+)6nUO2AEYT_(]hn+b+1h]4,V*QyGYEjU`U@mf6,sK.tKIE?(!&y:A.q.&&a9cNWhmrN%T9;!GR|8`xkQ?I:s5&-s4(o*C=[|NXf^:.b(bT?:QxUPWqR.1%tg;&?'CO.BUg-%{.%~)%a.n%SgjB](&PcgW;)~s-(4d6>4!SR9oPp(^N&s*0s%{9n=I/v!SM?.r%=MeP?(?v+;A.(*`R98k:t9QM-v2,~a'P<!Y!9j*!>!dOE==Y;;-!?_YjL0a.w*p=x7#q_UQQM)l[7'9My#0,/?#:5)~I(#w@H]2,Y4d;^4U?k.=F//z:5mzQu#@,x'n22F;.Is9jo8+bg-`N>sp8@~M~P!wD(#}(oR)%a.n%Sg3D](&PcgW;'!9.znD0b1@<x:|EOUKQO[F6<{&:NJn!':t&DDv-71IQ;.cxhRo8HmlT_N:st,c~Q~sP)(>:D(1S|;p/~x-U48r%R,iu@m/8hxN~F#:FR&+BH]6:2b6R3R9?IT<F-E8,YJ688MQ9&!*!E~#P&!Y(I1/*YJ%PS2>:(*u]ZF_!]%:::4nd?h}'Sb&P/!UCU-.P6RQ94m-Pu*vbGW2f9E+~{(KG*7',elRLuarR.baP*!%70</1V&|lsK/E%!(!2!]#h7!e_=DA?)AR@!>#F-w]Hu-8FJv=nDj!1TcBvx3V!iH]I0{U2QH5IE8*wkN.0+b<(h#4wPN(e+q#=.S1+lY@S94)b`MEK~&Zx[k~fX(iA(5)3Si/-niWB1pt.29B?'*Dem3YWgDPZ-E[]!h)fM=i.!|X4i.!k[/'P0(#K+8?-%t3D[mS/D(4]Q^`*sW&@EV%((`hx'P.]i=5P?[&yFjUOUl]N.@.V?'R_&t!/RZL!nr)yYCt08wrV~G]*1J<ZE/)xP'4*:&!kULPp1^xQjT@|9t)1wmDi)S4|SSE64OU7fs.[-lJ7R},ZsX'T5M^G0s9QT9A:4TVhk|[#/c[-PE.B:E!c-u4MXF?)%S3`X/'(DpxNX[g!!U&]g!!/(}k6sR%(v?hi(msW*z/-%O2M?+ljDS9u)OcME.#*7p:y%/Q3)C8l;{.LPU=[9:@7WfN@iy4X<7k_GG[9';_8P1+qJv=ICXs]+4fcsB/FM];K<y.a%oGph08iJP<z:%/G-&w9E^Z0?@Rc@l[*#Z2R.0+md/kM7D:;+l]RF08mr9#v*IKMUSCA^W3BM7:b(,P(#sRW!Y*O'6RH0TP7'iDP.o(3fjrx&f{Yj_&a:]+tY1E5&V<P<1?#Pp%^Jo:s%S!sFu3[.0'+Dt3g-Sq=^q8CmORLC6s/([cy]-*4vi<cGn!h~[-*VMPW7%5*W4-Q^h0):fUzFKx/X!sp!h!NCLPX~oBCKVSh#`tK*8)q'f-X]q,u6)1-8vgVUSLXJqUc|5ER+Is&%2!3h-%2!Dell&4>#FZNCY%h7F{K>=M5!KQNJgga%eq:FY&;HYjN)J@J.0iU^T9eUTS_G7!L&#G(yLQ/Z&FQ+:.Rg+!P!4uB6wdL+/?/~sQ.6ZVQRY.[Gh7)Bvid;tU&P;1D#v&;!nEI7exkQq=aPE&FWlt[-.YM=P7e:g-Qc[tV9Sgz#*B'!c#GA^)iP%>gFn#}[p'VLdKV-Gx(#/8jr&%`LIb'PaCjE,~0SI%D(l?yTB.'WVZzrj%j7mdJjBO-bhP(eu#i){.tS41-5;[/bJR39}AOkfISK].4mphA5*!>Q!5]{0hS7O),QUM!GN8&eV=dNJP?(wdGhW,6Hr<81GnSVB8fQe037Ll-Pb!c#Q)Ug91<FX/k/w!J%o0(k+l|AW9D!f!d6ph[-:yB&",
        )
        return _convertToGif!!
    }
