/*
 * Lazily defines the Th21 symbol of the Core category. The extension getter returns a cached
 * VariableSymbol when one exists; otherwise it creates one from the name "Th21" and an opaque
 * encoded data string, saves it in a file-private field and returns that saved value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Th21: VariableSymbol
    get() {
        // The field is read again with !! rather than smart-cast, because Kotlin cannot smart-cast
        // a mutable top-level var.
        if (_th21 != null) {
            return _th21!!
        }

        _th21 = VariableSymbol(
            name = "Th21",
            category = SymbolCategory.Core,
            data = "3?_gu?B:uFAlzmfj!5ijz=y/l49@XF&k#48!>(1!k&x'#PH#q,Rgr!q,C~0#SS/?%Px,44;;3BRg(!{!iPu&b9%-2!{-auT@V9[4jr#P|LW=Ug6!^,*<t*;E_%p`>s&*U98#18,#_(LX#P32K+R9t8^K9W]%H8W'2!x!;+=5Nsy'jr?!x'#PH#q,Rg)~X-Pm#PZ%#PS!3%BoZo4?1~u3aJz#`X>s9'14@4!!>%#P?%:.`g(*IJnXLMk=Y3X<1~A]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/#PM+B..~?;YMdj.4jt!3(I{rV%L7?ho%H.6~2%YEb)WXNk[GvU+#D1#<OR:m=Q9-}u+;T&O?^U,_'!y~!-yP9#8;*_/8%VxRv!@]LX^g,0n1C?)#6%}<VkPJkPa%n9|;Q2')sjh=7Eo(VQ{.22K_D;w*nKR[%b0P()Yp;l:FA/B,AtUEO#_!Y%h7Dj#;/6pbkT5;;Gh7{oSgV#U/&-dncF'6KmQ#<%@#U-Gxb9H)DsG'I<[hQ,bu,P*!A!55FZ<tzEu2S_fi,/35E-~viDO#;VaT?AZVRYau0P*!A!W/U-sr`hp1j[OR71*FU-Gx#P/#KS;l#BMhA,MqqD,~@!yV*Qd/J.N%}3mP<'~9t&zA/hU-NxDPn*(yTS:M|h].q%7:#(E?EP8FK/)*^+y#P2}D3&(P'!x~7,=)>U[+}DX'q%|!*#l9;;7'w(>RB54#P,'pWhR2(sY#DF//(~*B,#3&A./hy'RJs&~AOhT&igS!R%{gS&i!}o,;q6a:^+QT/GJ7}r>~*!A!o:5-)p9QS25bZQV#@#U-Gx0P()Yp;l(Bbh&-,wyD,~@!35&Z_n{s`.4Su;,//5E-~viDn*>V,((I<]R,fumP-*`!^%,8EmRQf4rbZTZ<%jj7{oSgx1x)'Zbn)^c5]j%ix1>#E-~v//H)Csk&-6n)7ZQx#P*!A"
        )

        return _th21!!
    }

/**
 * Starts as null, so no symbol is built until Th21 is first read.
 */
private var _th21: VariableSymbol? = null
