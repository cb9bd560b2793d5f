/*
 * Defines the starred symbol as an extension on MiuixIcons.Symbol whose getter fills a private
 * cache on first use and returns it from then on. Among these files it is the only symbol filed
 * under SymbolCategory.Core rather than Content. Apart from that, it passes just a name and a long
 * encoded data string to VariableSymbol.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Starred: VariableSymbol
    get() {
        if (_starred == null) {
            // The category argument is the only thing that sets this call apart from the
            // neighbouring symbols. The name string matches the property name, as it does in every
            // sibling file.
            _starred = VariableSymbol(
                name = "Starred",
                category = SymbolCategory.Core,
                data = "S9/!Z9OK)G'-Ft}m7K<GSB@7<G+:!4CPFM?!9#w%Li33g4B!!6l(G%6RnDPP(BvQ`.Q1K;u3ogO%`G0#A" +
                    "'x-RV4*]]u&O.Yg9#x9US81J.j#9!&V3S7M~Q59OjQI:o@[}+Afn^e6+Pogp]!E&&48Fsy':7C;E0-KuVUCjE~" +
                    "~u&L]#)1:lSbLYgu09'~DO%a+vih!7&))VEYgAPaJg&^5PMpg>#&@yWm=kg3P`U1Qa(f1bjc6=~f)O.Ijx:(b<" +
                    "P@3emoR8MD.U!z,?hD!%i&BW'//-U%P3/V&iu)j`!a%/hN%)Ssgy#}4SR4BRRh0wXK;)I:P9#n=*Pz~T9##M%[X" +
                    "_gq#UxzQTQ+GH*aM3>^4w(cRD'o.2gqR%ix'8s=%a%@8,8lm[SXL;?hPQ5Z2yg2mGW0PzE8-ou+;n*Sb=U)I]]A" +
                    "/a+EiO7Obi',Bphm+*_G!)'%I5EN+;P_~N#o.Vkw:7E('rKh[I*O{t;(/tE|+ikzr-#VM!;~'}JiTSCd/K1xRSg" +
                    ");6#!,snu0a;A4^S(G{V%VK?%jj74er<vD=/F&c's&|AxU?%;*1A4aL<[:+)W);+xao@`_HI*=I*kXLiw,q.iT7" +
                    "F!/.+XjC;p1_*p_.7;k,C0:.UuKAEl#a#FRj1:?1~SQGJOE8Tl+{.nDg~<'MPy<a;Q!7RD5t[LlDCw3Un](^5n%" +
                    "f'O'%Gr)YZ;~`Eq(lCs_;A^g~!W)Az;!-(lD+hc6=4T@GB?'ME/?QR)ERR+7~GTob;{4cY5tC[H)Is5U|M84]Qj" +
                    "@Wt&09BEi`&i:f-LqkF18L?_PT),LF^ouBRc5*Hl>RQRPA%>4B&C<G!7R_4Mb)TPCvED)c<B&K>PJ[Q.;(iW-ngf" +
                    "%I7ua]!')V_6k!B#:@%q9_R/8*sz#F'r)1Y&BfQI1I<via42y6*i]~Eu,%V-=p?aJg0e1ul=Mm9SQ/(VcE^c6UPJ)" +
                    "{mA)eU]P3/@0^aYL-]7(RL-bwSW[`;*0+=ml</pA>fanD/J1O<fi-=Sb*Tl@Q^z47_@h:o2mJP7)7l8&0H*>lD}" +
                    "g)'}KvE**xg:&r?rUJeurK:q)PNc&xDc:N+X[^%p8xrvPlu!"
            )
        }
        // Returns the cached object; the !! is only there because the compiler cannot smart-cast a
        // var property.
        return _starred!!
    }

/**
 * The starred cache is null until the first read, and nothing here clears it afterwards.
 */
private var _starred: VariableSymbol? = null
