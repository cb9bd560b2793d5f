/*
 * Keeps the Th22 Core symbol for MiuixIcons.Symbol behind a build-once cache. The getter and the
 * private field make up the whole flow: a null field triggers building a VariableSymbol from its
 * name, category and encoded data, and the new object is stored. That stored reference is what
 * callers receive on this read and on every later one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Th22: VariableSymbol
    get() {
        if (_th22 != null) {
            return _th22!!
        }

        // Assigning the field before returning is what makes later reads take the early-return
        // branch instead of constructing another symbol.
        _th22 = VariableSymbol(
            name = "Th22",
            category = SymbolCategory.Core,
            data = "nr0PI<TVDVvXs<XFO^2k|GDF#Yt]KV#G&4uh3#`+-%pGTih=Ch''8FS[;!w:&!%^#!['}P*#i.>+yQ}tP+@'Wh0#](B#IQ)!LiN2ptJDBStoREtU;![;&!y]#!X'V:*#1);T@17&L*rjnEg*4,%~D(GxT#L%=jF*bGniX@!ET!3!n!Xe!!q+@<h*!EuSS27!VP5!(<%~,!V'fEk1Cm|Sl1Sx'PG!jC#P['SGG*5B?ko1FmWPH!+U!!X%*>0,U!8#4a}j]'k>WGJ?CH]JuS,~Mh8#g(sg'*|Uo%+!I!cF*~4!&y'Zt](88uXG@#j1Gx&PW93h#!*(Rg#!Y9Rg#!I!dxoR)!K-!!)#d+&k}o>R/!?!HL/eW!g#3d1L+G,+KM0mU+`9e!s,6sm+4PRg'!f`iD)~iN<uM1;(nM0,A!q#(D0moRj6#P;#FJ!!_(FJ%~,!38|[&~Z%#PS!3%0P()Yp;l:FA/B,AtUEO#_!Y%h7Dj#;/6pbkT5;;Gh7{oSgV#U/&-dncF'6KmQ#<%@#U-Gxb9H)DsG'I<[hQ,bu,P*!A!55FZ<tzEu2S_fi,/35E-~viDO#;VaT?AZVRYau0P*!A!W/U-sr`hp1j[OR71*FU-Gx#P/#KS;l#BMhA,MqqD,~@!J@2YlU=Q9-R<K!k#I15=iDE[P%~Dn9()=vll:F~[7!A1ttv3<&d&Y@j9W~9&LBLlNJBPq%tGLi!/DBq<k=~[n(QQ00b5'&P:sw)WiWEm:R}4qX-iY&9?jQ1?U9l#kJi#M7`K=[ax#<H6RezARgS!PUkN_s:'e+x/L+,),S^-j~!ST2ChcV]XHiF6~dyhFAB@ZWjQ._V~MfK;h7Sj};M<A/4)<I?G.8mr&~*!{(VR#6)Et&(I`[F!2!`!GG,8AmGRFA,@|TK?ZRh7{oSg;%/5BY:fd/<4E_#;;%>#E-~v}PH)HsiT`@L]6-PxuP*!A!L@7Z'p-Q32D_,;]2>#E-~vbE(){j2>iB(c'Z*wbE,~@!m:&-_n~ES24bRQx1@#U-GxUEg*}auPe/3!,!m#vG0<08OEuPB5F.s&[+=%+1kD>R=5h[Q,{o7hQ+3E>%o/p/)*<![hn+H<^~M%j6'hO2yDt&41~~)#)-i#01&&Aj@<b9k#R<|!/%J.@#U-JxbQ^(9!=~t&j+R&y:S9>%C5C[X'WG6:N+sD&~u%bbSS(!!Ez#a(n9O%i6<iA<b9u&;1X#)*@4SS@?E)!"
        )

        return _th22!!
    }

/**
 * Private to this file, so only the Th22 getter reads or writes it.
 */
private var _th22: VariableSymbol? = null
