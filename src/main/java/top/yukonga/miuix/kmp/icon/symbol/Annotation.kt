/*
 * Publishes the Annotation symbol in the Content category on MiuixIcons.Symbol. Its getter builds
 * the VariableSymbol lazily and remembers it in _annotation, so repeated reads share one object
 * instead of creating a new one each time.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Annotation: VariableSymbol
    get() {
        // Because of this early return, the constructor below runs only when the cache is empty.
        // Reads that follow a successful build never reach it.
        if (_annotation != null) return _annotation!!
        _annotation = VariableSymbol(
            name = "Annotation",
            category = SymbolCategory.Content,
            data = ":{/!_(>){4#Y!>y//>Zvz=UH?=FY!2hF=e.h^#.s#P+!W!`/4,D!.o%~4!@V%P4!&#m(1IX#4a)!YQ'#.s#P+!W!`/4,D!.o%~4!@V%P4!&#m(1IX#4a)!{{Dq:M_gOEyJGYi`[s6&N'Rg.#FJ}!I#e[A'-sJVFr6*dV._1P1!>!<4tS%Pv9u&P<%=#iUti'8Ih/Y48?:QU+O/;4{9]P_(ZJ=%g6_g)#,!7/b)oRR9S#Q?'GT@`/=!/8f9J~4!g2!!Z~V9@.[42)WXV>AbuR<&yy!!z-b5t3'P<!v&:e[;T#S9X#^NqD0%k!D4%~Z);[2#b&y<V-w(_XcQ:sO%3&i<w{]((P6*]ur9Fp#i|?FXZPO2iDH#Q@ST,6%)+WZ.|hr9XuT9Q#}.''_N=EC5j(MPh!r+&*O`Q9o!K+lD`/GJ;!h~J#(Pm+&E)Qu3(PF~W!^U=!s&i#40]({AY9}3e:eY_qks+~5!1!H#zAQ!b'hG2FWZ;[(PF~O#m#k7Sp4lA3>#6*N2#P#!WCv^28Bstg71jhA,x]]0J7yrN~*!A!W/5-rrF:%/5b:Q4*+tV-Gx<P>'<VyT'I{.#)fX%%83LP/R~,<#wZau=Qk0W1V=LCh~hR?32c6ZJx(PJ!{(Hu.8srBQGAKKwS]<-jh7{oSg;%/5BY]`00a5udlg1!_!,<,8prfPK5dhi*sGE%%6#sw~O#=)<(5MRg&!<%MnrY9mL#}4xd8h|%U/E-~vyDY&w[%UzF0yeVQ[u#k74p{j/=[)>Xuk+/9&+,4(PLwaWP2-CGD6nX!>jI?b&ST'Y%h7{oSgV#m:E-Zn8]Q+fmk&d4WK6ZIx(P*!A!MnBYT@>.E~H#(][47VYT#4,#M%H#:.%~PJBRd5`_)<h!|%P<w:kD/(%olS?A1b&P/!E!P#x'/S*>@H:4VZaudhY3T_m;n/m:E-~viDL~H83G{4@pB>.KpU7P@!J@FZ8tw.s+n{ok0D{muVqNI^)7NjR9o/%t}+Rcy].1.)0'UE{J1RV.,<h7}o[g1!k?#(/KDytYQxaPp#`!^%,84mZQp6gsY'[<)j,8jr&~L~C*r^(7C_N=GHb?KTp@CGi7~oSg1!_!Y%h7!p8h61*#o(#>8u,8mr.~*!U'u0-8hgV%C:8@-+oD=Ps#sBhWLC'/?(8B|;-8nr&~k!{(^%-8ggo%?FePU&j+_R,8jr&~*!A!55VZorKhr+xjU=H5ys%-%wqD,~@!>#",
        )
        return _annotation!!
    }

/**
 * Renaming this cache variable means updating all four references to it in the getter. Its initial
 * null is what triggers the first build.
 */
private var _annotation: VariableSymbol? = null
