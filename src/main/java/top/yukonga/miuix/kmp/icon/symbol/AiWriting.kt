/*
 * Creates the AiWriting symbol on demand and keeps it. The extension property's getter fills a
 * private cache with a Content-category VariableSymbol the first time it runs, then returns that
 * cached object from then on.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _aiWriting: VariableSymbol? = null

val MiuixIcons.Symbol.AiWriting: VariableSymbol
    get() {
        // Construction happens only in this branch, so the long string is handed to VariableSymbol
        // once rather than on every access.
        if (_aiWriting == null) {
            _aiWriting = VariableSymbol(
                "AiWriting", SymbolCategory.Content,
                "?.mQ(*JstFRyPt#l)5>l.6RpvnGJH.8@YGG:}#|3d]ejU9~!QJ.~)/!)iGy:6!_(}HJx>[U&O?19k_0!19Q&Dhj)sRa<=.ur}!186s1,I?%Ph&c.P`%!{gA)Y9q}M+2!i<X-6,@m`/^g}!Y'WGq,-E'~X-=1g:4tO~RP}%V.h0J=uid;Ob3dk@?!,(k/!3h6R[O'UlZJ_U:.0#AHtr2&58kg,*41RgI*&BIk%4x9u)__^.I&|(.:P>rWiTITzEBIW_[!5-V<!CPJ#:}+*Z7s<.R9=%`nggB)GMTP61E?#Pq1)bnW(EqPk01Qw%+(W/VZZul!WZIx,PT%s{*>_@2]G-.w;/N1j<Ui&4V]8*v](PCA/?[&VLua)Z>wiD>'j.]SvK+h*'w]iD>@zA6=;M+hj*?_-^Z.Q+G:e/3~~~=(wRl;y:`9*#%4r9_(lUf~h*c(_~w&)S'hN+;~]P]404+Q%-C/N%FM_:|'E?vP[+';G*u6xhM+BP~%m/;t`/6m(#b/.s2&x3Oh{.A.~P#/Sx.RV9n9n+W+':#(4V9Q48o.O%5_?'YL)b7PNFi0>4}jc>PL)bEVA_m#W,e&'W~H3hQ,d6hg>-w<7k#|+M#&eCHu/8kmml<M@sf&<;1v*>F<Yh'BCKlQo+1vk>K<{mf!H,+o@M.#!,!lE^z3;VPWt_bU<Qg2P0z4@MD;VEMxKQ~3PPt&N<Whb/7~#!f/6PvPW+Whl+Kxa#N#57<i_(:Py#A5Z.T&?&M=(/aV}X}h9ES%>)o*=a5n4YImii>4%Y[>%bsPZ~k(D]0,4mK!U&"
            )
        }
        return _aiWriting!!
    }
