/*
 * Exposes the AiScan symbol in the Core category through an extension getter on MiuixIcons.Symbol.
 * A private top-level field acts as a one-slot cache. Reading the property first checks that
 * field, constructs a VariableSymbol from the name, category and string literal only while the
 * field is still null, and then returns the stored object. Nothing else writes the field, so the
 * first successful construction fixes the instance for the rest of the run.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null means the symbol has not been requested yet. There is no reset, so once set, the field
 * keeps its object.
 */
private var _aiScan: VariableSymbol? = null

val MiuixIcons.Symbol.AiScan: VariableSymbol
    get() {
        if (_aiScan == null) {
            // If the VariableSymbol constructor throws, the assignment never happens, the field
            // stays null, and the next read tries again.
            _aiScan = VariableSymbol(
                "AiScan", SymbolCategory.Core,
                "jd7!_.E~&ki]}4~4t<iVx=!>c4rXvXcb;YA`FtT>-@ijo03oFapjo0c;@}0,C!8#LX6MWG33gVFdCsW;9ZGJOGH#Q!H<*!<!I%v-Cp=%iDRg+~2(,ywZ}Rr%x-IjTg=!V!c:S,C!=%#qldk!u,jr#P1!;p}i)!V!['!C>{xhA.=/a%;83tCC/?(~)!xKh/(~@!U!(<+!t(OGq,*,XT%s7l47:eWGU-x+#P0(v-V-C!0#X4iDhPP.Ns[.VMH#EC7?'P.!=!X#&!3!<#yTDM<#QYo%/G0,aV4d`qVwU3hu^9G7&!6Rt8[!x'*_YJW#A%6:Q+An-(34,#Qm!!#,!!(60y%P=!^!d;+!:!9%xG&prh=:OnqU;8bv]H{oSg'!vuQ9(!c!,#T,=!IM0m2m#P9'<Ps&a<KS>5<.!!.%l99Qs,@P(#S9j9I#e(eP}Hkgr%?BDP8'6B]iL+4F50^n>sI#H?M~W'J<g:^(E[V~j*n)g^/~!EX#6FiDN%41!;R0ecAY-8_.+#E<phz'&4_RP2vr)#SBymBOqJzQHC>s/%.!rP*)TB6:](TgS!V&(4jQv3aPi#Ij'hO+]:Z1<t>sVZUgI!%!a(sg7'@4>R>54Pk#21d!j#`(w:'*VgU~0%oJC!I#+!=En%T9KS%6jU*Qd(dhs&uRWhr,3~mP]&MbwZ/1og}(L+kgj*/bxPC'Rsv-f6N:Y-&4ZQR#IEl+^up:i*PJDPc(ggM%]<<i=5]ga%y,'/S&I.[!w-sR&:='Ls1);'R:O1Z<tg6%9KRVrKL]%0%B?:R#5/W*}=%%33_JYTPXTgL#a.B&)=B4`UGT4]a(a.B&g=qDaR@F{.i~?3-n:Ts(80s2wj,@iW'b^Q#OM1@;E&Y?)Uhb1Uc5)vE=}AE;5D.yFP5B*RK*x+dS{A}DO%BM/hr%:&6kzAYh60W2vDw%L)9)ZS<yzZ_+=#1#S74@LXug{*[cq]-#zXDin!C4J&r?K?{TYXY~:#t/ZFj16PE={A-h7~]&)n'WBM8iJ1&Blg7%*@)T)&W;W3pM5@QXXg<#I!bn}[`+-<@;c<jho(`Q40Y2lF93hJ%PY2{gE!B'O?oRf6PPt&MMsgq%BP=%R2|[S&8?mPD)O?oRe6/!T!1%O?oRy3Y~~%=5)Et&:Mkg0%M?>R/8`[t&cG>:{'64_R-8uD,+)B.:U&+E^%A5EES&?P;!*#71xhr,6P=%A56sI#I.@#V-OxSS.1!hN%5!^~-%oDLP]((PC!J#J.IQ<.zrd!u,N.)#e(eP](3?NRN+zrd!1%~UNR/13h<(9Msg&!_9~~N%&4y#:.+~;!k#.Bg:`(p9_R>5)EX':Mkg0%A!!;{.>mYQD5V.'~>'IE<(G<OhU-@mjQV9G!T!1%}(oRf6A~^%A5//I#I.@#V-Dm.RU9_g.%;?uPq%r9n%S9Q9p%`9IQ`(DPn%R93!e!**<PH#_GZR2+`!1jG7-bN%)BEE5&y(^%,8%s6UVLua'POFjE,~@!J@FZ;tL]42W_u;-/J@E-~viD2+6pSg1!lm4(h4@#U-Gx_:/8jr&~O#>V,((I'/N+1pg:H)w.<(5MRg:'Tx#P*!PFGGR+_!r^B6;_viCAf?FSB*Y%h79pml:MRg&!<%ayQYpdO;a5Qjdg1!_!Y%k7~j<(5MRgZ'Tx#Pp#OSKl'IMhB,AtUEO#_!Dun+_!Y%h7%p<;q6bhX*<I?G.8or&~7,(s&~*!PFGG7,_!Y%h7hd-io6esj'5;f^,8jr&~2+[p^i1!_!Du-+_!DuJ1B<7:C.4:-(';G/1,9m0#M7%)qRN<<#x-W+7:@')/sVa]l[a(][6RH)5En%{3'/g*;[TPd/W[M%/16:B)C[4Pi!(&jQa/O[n%{A3h-+H{V:@'O)RV8TK[:'*EFR%6~U4SK<yP>(nGLif/Ls1)c]1E/+/&vi_->y7W{Yssz-L19<Q7~xNU0IwF/+8Sy<s?!)pU2WW[;'%VU%_4l?_U(PG!{#t=7/`(}UU%&=(4KQiG<#S,iXQjy:_g.%;?`hp%44M%d6<Po%uDeP:'Z.oRQ9Vg.%9?TPv&F_;;d(y.L([N:.`((Eq##/-)=UZG8PP%QM}i?._PMU8F<]R,C{/h#(wmMUbN;/S,TjTi!(@VMUpK!/o+G{!"
            )
        }
        // The field was either already set or assigned just above, so the assertion passes.
        return _aiScan!!
    }
