/*
 * Gives MiuixIcons.Symbol a NewWindow entry: a Content-category VariableSymbol held in a
 * file-private cache. The getter builds it from a long raw path literal on first use, then always
 * returns the cached reference.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The cache starts as null and is set once by the getter, with no other writer in this file.
 */
private var _newWindow: VariableSymbol? = null

public val MiuixIcons.Symbol.NewWindow: VariableSymbol
    get() {
        if (_newWindow != null) return _newWindow!!

        // Only the name, the category and the primary path are supplied here, so every other
        // parameter of VariableSymbol keeps its default.
        _newWindow = VariableSymbol(
            name = "NewWindow",
            category = SymbolCategory.Content,
            primaryPath = """xaE&'BuXgV2kWl'l/ZvXvX!Y(J!pq.V~}hksC4h{Vir*^+#P>%jr]#n%2~4SSg?'eB;WPXLjZ:V~tR)!T@%!4,%~*#R.Z'%Ei<T+%hG')*&!hG!!,0%~Y~.1prv3V~c=>4X<1~][#!CW!!V%)M&*O[%~)!-!@4%P,!O1%=#!K!<i'!6!9%b)`Xa#D0(!Q9m#t3DSo=iD+~,!x9#!(!8*i]!!6!qP%!-!0#R&9?t!a<#!Q9N~t#q_,(1I;[0~'!pU#PL#L]m+_+=@kI0m2#w:kr(B^U%!C%ua4S-;{go%~%K!i#(!7!;+c6LsIT.f1E@(}1to/#0m*PG,:.V!K%N61Y#!2o!![!8,841BnP1%7E5U0Kp?pXoudhi)0,](#P!!gPo/lhQ,M[5%&6Hmg~O#w.<(5MY[*'vNM^e/?saTfIVJ'P>!+5AY%iK/t2A_`:;%m:E-#wK;a/RgRg&!<!';@/`+K&P>cJgPk(qP&*)~^~9'LTRFf)*75%U-#P#!,!37Fk~A<y'W<[3!f!s%x9-UtYJsR24E<;O<aU!jCCP4G7E'=U+#'t=~!-Ugk7}G1Tv3S&7?eP3)kZ{yO[p#(K>%4i4i]-5%U%U!o9*PeU1m3F33l+6*@%5j[~^jpr@[7{&ZmKW[y~a&S/t&d#]0~5)bF~h.O'PT2#i:@~bU0PG!R)iymX~aB:f)mXAj08a._%D5c.!!8'S[A)B[^~O%{6P<g=A['~3*!tU-PxAQA.b~0<08!hITgNB:%)1E3SB<f9c#z%+;a/D.Y#58>so%mULPE)lx.RA.b~^%b/B[^~T%b~^%b/B[^~O%g6a#H0X49#{,zrb)]XAjU9K~D!/*9YqmU9Dm'PB8htu29Hi?Q^(cxVSIb=^55SP<{:<.u&!Bggk#nGPhPALo^_X'Uun7Lp{j1!`PkV`b}(oQq95j'7Fj{9a&^KoU1;80q2kGPhp!<7e(hW!""",
        )
        // Returns the value cached a line earlier, so the first caller gets the same object as
        // later ones.
        return _newWindow!!
    }
