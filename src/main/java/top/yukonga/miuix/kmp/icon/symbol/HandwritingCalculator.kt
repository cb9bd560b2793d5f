/*
 * Provides the HandwritingCalculator VariableSymbol through a getter on MiuixIcons.Symbol that
 * builds it on first read and reuses it afterwards. The file-private field holds the instance, and
 * the getter returns it when set. Otherwise the getter passes the name, the Content category and
 * the encoded data string to the VariableSymbol constructor and saves the result.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Private to this file, so only the getter below reads or writes it. It starts null and holds the
 * shared instance once built.
 */
private var _handwritingCalculator: VariableSymbol? = null

val MiuixIcons.Symbol.HandwritingCalculator: VariableSymbol
    get() {
        _handwritingCalculator?.let { return it }
        // This getter does no processing of the data string; it is passed to VariableSymbol
        // exactly as written.
        val symbol = VariableSymbol(
            name = "HandwritingCalculator",
            category = SymbolCategory.Content,
            data = "qr3~U&{RGk^N.69@Ry<Il5AZ,G0l(cj`5`#lOY:k%`9`QWLykr1!c&rY-!h'kN8#E^%!|!n%fUFP&&p[d&i(U~VklD2P7*!lT0d/q[0'=3@mqRB8ksS3tX#l))YS)r._B!'~3,|WTR)!om>R?%Q5@];.2~W!A%Nw>#D5t[B)Bm#Pb!9!1Q&!/!D(x'9?0]'*%4d~j%I!{g3,1K!S.8uD(#_G>:.%km7WC57!B&-*[tV-%4=~j##Bsg7'BP~%i]S['*t39Q}AK[I#.1U~(#O+AQ*1VJS!&*'4;SJ7_J)QN+HP)#O+F:7'XgU~1,JVOPW%e#M%@1Di2R:mCS|Kx[4&d<H<o81!J&I)+KmX017!#&dN[[8'X?+S8:x!eP?'U~-U'*G!pR**F.q%J.!;#!^QZ.V&R?rQI784!Ve6qPq#^xn9Q*ZJ.%WG.!-%@<d!-%)1%P~(.BQ9i#FJ#P(*XHl]fUKjH0BmY#[g#;V!Q!*sM%4!K!xhC<>Prj7']4%~1%jrU#_jRg,!N[v%E)D#uP3*&F_5q+0!++zAK;B5VPz#K5|!n%K+@#k1+!T!N#A1t;!6>#SlE#FJ&P5?[h-+-S|;R2Rg%!{,_sx'QJ(#&*%~W!w~53Pm(#n@M^Z4#VeS<F!/f&n@M^Z4~(0'-DtxqR*&ptp2c+9<@OjK-Uh@htT3LXyhY29/]+ZQM^k#]4}(8Mph{.`(1Pz&c6;)g*AQ)~RE-)wSt|H0?4sjpk]E-)wS6B%~8Pz%Z:++uR'h)*6Py#@5>sn%iUK!+#,&=%t3>.g~:'<PH#>.U~-%T9j9f!z%G/0,UgLPh!u6V:'!]91Q|.NJEP/!7)(Tx:N.3&n6>:z'E?>R.8~rj#<1!;33IxEPl(k:Z.J<7h)*7~^~+#?1}iQ9)!6~K#y()Q<.cgi#g64P/%P.NRQ9)!>~+#!7Whr,Q[^%R25Ei~j({:Z.~oj9W&N4_Rc/2s<(I<Y95%u.}'c[:&0+!vrj58sPtV~Y]]h0z6-iC.t~Z&Q5E?:Q;FT]U,zX+SF)tx3SD.x!dS?5,]F*/_Q92%B4c&18K!i#'!W?s&1BbQ|.`(MPl!E!!;r,@mYQ.1-Eg~W&.VePr%v9W',7r9r,sDj#h((PM%g6LPh*1bjQK<Z:7-Uj;;T2d~J&M>FJ[Q`27tG*JMTiC.-/r)rYYEg0c6dgC..]-(/IW/c/)4}!n!3E3S08+hy'TJ`h)*1EB&/?!ED&3I~Et,MmRg0!8)R>V#M/a,3t'!q,?!^Ud,`/lt*1i9t&_@uPH*-bSt+1UJm!B6'~'!U!Y&oJoR}Awg3&(BGh(*3Eh']Nrr(~U#,]s&'B>:C)+b9Qz,x[b)|oZgO#4:h'i=5ES&:?n~3&L<;;d6%!%PO#.:R&w3LPS&qDuP)*@Pn%D<C!)#g(9Q)1R9>~6&51+;b/ig~%B55E0%Y.;S%=MxUPg/w.~('BN:}.YxYQ>'.F#0-1(h-*3E''|:=EB)-Pl!4&l+rjf='!F~0%=?YQM+S[2&C<LPI#+7.:j1W?_U!byPy&W!=%=5uDz#V2nE3&.!mDIQ|AHPJ#*s!Sw,S?JQm6Chk#9!~~M%U+N:g*ua]P}'[?OR-!qJ>R/*3/I*)&q#k1;?fP-!,V_R38w.c)+_Q9?.7EV~2%-)tS~A/!i'^@L]H*,_Q9W&Rm>RW2RsF**_6:b(b[B&387/h*uaDPu,A~C!F!/"
        )
        _handwritingCalculator = symbol
        // Returns the local value rather than re-reading the field, so the caller gets exactly the
        // object just stored.
        return symbol
    }
