/*
 * Lazily materialises the VariableSymbol for Restricted50. A private field holds the built symbol.
 * The getter snapshots it, constructs and caches a new symbol when it is null, and otherwise
 * returns the cached one. Repeated reads of the property therefore avoid reparsing or rebuilding
 * from the encoded string.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null before the first read of Restricted50. It holds the built symbol afterwards.
 */
private var _restricted50: VariableSymbol? = null

public val MiuixIcons.Symbol.Restricted50: VariableSymbol
    get() {
        // A single read into a local keeps the null check and the return consistent with each
        // other.
        val symbol = _restricted50
        if (symbol == null) {
            // On a miss, the symbol is created with the Content category and cached via also. The
            // new instance itself is the return value.
            return VariableSymbol(
                "Restricted50",
                SymbolCategory.Content,
                "nrz'N+%E%S!Y0GLVe<s]^,t+7h.f6FE/*S?hz,Q!*,A##_<!q,&!@L3tm0@!&*&!-E`p)-!tdd%4%~.%iDX8l6AQI#?!`s!!qD)Q%!2.%~&!4P#P&!?!#y_U0!-?#P?!dU?Xp*>.)*tg|!=-6BSS+12st2c!K+%~/#~+#P`!BX=P;%H(-EzA0PPHKtJRx&3?6{%!dC!!+'7?6{HJ2!cw#!7?rz%!`C%~*'3?rzYG2!^U%P2~V!a&#Pv!@<sDV!a&T4%~4%;[X~_&iDv!f=]gX~`&X4%~8,3'c6](r!c6Z!x!a,!!6#zr'!7Q(~(!a+x:B<qD5&rgl;11ObyTGJJP_+%zl[T%.Yok+6Ry}X}kj^C4%2Co/kz[O(UT(uA5H[+&^LQb,QZ5CGC/7H5UWLRci^j6U#F(8:(T-1`!&kW9L:('!7|;g6mmll5M@sA,Xnp[u2RM&~08r~Y1f=Y.5(PL`b8^^2nDC.1s&~R+UPr#p!Ib-%0!<e+l31W)WWMC1%84y9z<J>JJt)sYnr-1y94!H!O[)~E!=tC/,*E5Z.J#P?KSfIRVpXK?&j=2I'AQ,#F.>~c(T9J75SRjS!)7*PzRkr/EAjS+=5t'^abN_!oDPQ|o3FPL|+[+9%e#V!~DXgdUHx.EZNvr@%K8cF/%_+`hU&0se,_tO`yFMPcTLH4@QRj6Zg1,rx>U(b[/M**K~I=ZYu?Gd!T'}iRM:iT)g#W/E~lKNFr>YBdm*#^b<PN2@.aHyMJm?RNmcR,8p/b;h4nlCM=hD)fxYQF/[pmlN<35HZUTZRl7"
            ).also { _restricted50 = it }
        }
        return symbol
    }
