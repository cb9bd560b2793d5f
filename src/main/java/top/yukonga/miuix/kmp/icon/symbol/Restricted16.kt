/*
 * Exposes the Restricted16 symbol in the Content category through an extension getter with a
 * one-time cache. The first read creates the VariableSymbol from its encoded data and saves it.
 * Subsequent reads return that saved instance without building a new one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * 限制16
 */
val MiuixIcons.Symbol.Restricted16: VariableSymbol
    get() {
        if (_restricted16 != null) {
            // Once the cache is filled, this branch handles every read.
            return _restricted16!!
        }
        _restricted16 = VariableSymbol(
            name = "Restricted16",
            category = SymbolCategory.Content,
            data = "[G@R6,kg/dQT&cQ<|GH%)%H#N(1!P#x'#PH#q,;[x!q,D~4#o2)1Sg'/4.'hO`##o2)1S9]@<so%N%~=I#q6Q9%!w;dtn_U-,8o?*!<i!!S+s6T%+7lKC#i,VZmsO~j%2sd&MT:.0~;!qJ]>(WI.SK5HLj)#^U)P0%ea^![%1UT!~vw5@]^(0!IQ#!6k-PR9/!'Bjr'P/#*,#Pb!Q+@mIQpr4~U-+'c6](r!c6Z!x!a,!!6#zr'!7Q(~(!s.o%5*eyVZYxcRP8gu`:k;dbbR/&,<l76H6=[XMh]#-7B&S2x[7'7WEQu,4sJ&!(yr0'_SO?yP,>i0j02v3lMHSz:^3FL/q7Lp|g`9>#/(!LU058=:x%?%p/m+X<0<,8JMpkREc(QRL[PP)!rG>Rm*#,*>h6=/<XN[|/e0e6LSJ>HJ)WN[-~5!9?&PE!t1|bFZ~v)IiITbCTh>r^j7!e9<y8Ix~Py1EnfV8SnjF=tB(BJo>@tUOI3`fC>1GiYLbK<+=5Q9#!Z2sF/81sV~A.m&2&DCXga%m2*PXYkrqGzAz+hW:%2FV!DT*P@]#!I5<(D'.kjLac(-@I*F(~s=)^w9PSvl4Nb+iT2%iDT!_`~0w8[pml=M?hX-YxUQo7[pcjj;4c5V{UY%",
        )
        // The !! is needed because a top-level var is not smart-cast, even right after assignment.
        return _restricted16!!
    }

private var _restricted16: VariableSymbol? = null
