/*
 * Lazily builds and caches the SelfieLine1 symbol, filed under the Content category, as an
 * extension property on MiuixIcons.Symbol. The first read constructs a VariableSymbol with variant
 * 1 and keeps it in a file-private field. Each later read stops at that field and returns the same
 * object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The getter never reads the receiver, so every access through MiuixIcons.Symbol shares one cached
 * value.
 */
public val MiuixIcons.Symbol.SelfieLine1: VariableSymbol
    get() {
        val current = _selfieLine1
        // A non-null cache means construction already happened, so the blob is not handed to a new
        // VariableSymbol again.
        if (current != null) return current
        // This symbol passes variant = 1 explicitly, and the blob string is handed over verbatim.
        return VariableSymbol(
            name = "SelfieLine1",
            category = SymbolCategory.Content,
            blobB64 = "i61P?.A)_(nUX<!/c<|F}FiVP0rX!YFFc4l44I6!!:j#dn[_.8?[+~3!ysw*T5E%IQ(!M%j1TJs&FJ:.7~`&PmQY6%pGZ!_2jDty,1U>4kua'PexDT37`!^%2Fkmm+5MRg(-kTHG*!X,I50,C!8#LX6MWG33gVFdCsW;9ZGJOGH#Q!H<*!<!I%v-Cp=%iDRg+~2(,ywZ}Rr%x-IjTg=!V!c:S,C!=%#qldk!u,jr#P1!;p}i)!V!['!C>{xhA.=/a%;83tCC/?(~)!xKh/(~@!U!(<+!t(OGq,*,XT%s7l47:eWGU-x+#P0(v-V-C!0#X4iDhPP.Ns[.VMH#EC7?'P.!=!X#&!3!<#yTDM<#QYo%/G0,aV4d`qVwU3hu^9G7&!6Rt8[!x'*_YJW#A%6:Q+An-(34,#Qm!!#,!!(60y%P=!^!d;+!:!9%xG&prh=:OnqU;8bv]H{oSg'!vuQ9(!c!,#T,=!%E'~S+b9o%U+F:-*L.NR(B@il1Q[K;q,XJYQn/>.S&Z9ZgI#')B&f=d[[-}9&%:,i4x'01(#K+[gFR(=5?@RUCK/7&X!,uZ4YmZ&K>LJ;QO5&FZ',7==r?ya5SydCh(!#E&RG)_&b)NXcga(O_*&u8v?R)TXcgL#a.rjJ7W~6RX4#E|&eB8mpUlnrEr#R7,@jW@V;W-l._@4N7-@oW3b=Q]'V_`5A&1T(DtxjW!b^92%[?CS@5Jsb)?[U9-#?SGkr/S540R2sry,;:VUY>bnb]u3APL!A;Z_L7h.Ok_BU?XWO`&sr%pJ:&)6}m'W>[v9-#,VH#^&rbiW*_f9]'Gp1jz,wPWWP`uDK*LMdg&;>]>+{@,Hf=pD&PX7/WB]G_T<e<,B9ho(HF50~k<073FJz#!BVgZ#lK`[p+[{zjW>.L2]G']/n0?:J)IV]4+W][N&,78&r<~:X.6~#!!!G!m'8Z|t-1L~=Q3&!!%~!!R+t!S&9?[h@/U9#!^Tex%Q*!j+VR#6)Et&(IHPg!2!DellK5>#E-~vssj7{oSga&x)'Zcn1^c5]j%ia&>#E-~vksj7{oSgK5nhJ'A!@#U-eG^%,8jrF~H)Hsh';FV:R,gumPO#`!^%,8Hm<(5MRgJ'@wnE,~C*a0`59B?kBH(VxP@!V]F-bC^%,8jr=Pd-oV-XnGA%)7}oSg1!2h4(h4@#U-Gx_:/8jrN~()Wp;l(Bbh&-+wyD,~aCrE,~@!(FE-=tP]T2DbGRR0L@U-Gx_:/8jr&~s+[pni1!_!ZRB6_X~iMC,:%&B*^%,8jr&%`LIb'P@!bK)T@!>#",
            variant = 1,
        )
            .also { _selfieLine1 = it }
    }

private var _selfieLine1: VariableSymbol? = null
