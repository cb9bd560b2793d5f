/*
 * Defines the Hide symbol in the Core category as a cached extension property. The first read
 * constructs a VariableSymbol from a name, a category and an encoded path string, then writes it
 * into a private field. Every later read returns that field unchanged.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.Hide: VariableSymbol
    get() {
        if (_hide != null) return _hide!!

        // The name argument repeats the property name, and the path string is passed to the
        // constructor as written.
        _hide = VariableSymbol(
            name = "Hide",
            category = SymbolCategory.Core,
            pathData = ".1LQ@.5)tF)CqXcB^mdjTmq*0?^nD;g*P.4SS2*Pe&'iVPM'N[[S33_m.UNCF.5,T[]hx+c<7'U%Z_S!1%<4e0>'Rg8#0mR!0#,2*>x:36i#3!phx'Q~u3k__U'n.zt5wj7'qrFIJMR9i2msnu#PE.}!Q-YIAj&!XT*%Wh%n;[A[r%>b:&'6A)4Y11R5*_{A?'sFuaTfT%G7UMB#!Kmyp(@PK1prS!2%X#2!P%Rg'#T'/`~5?.TpK+W!-U.8(0EN_'=nXxaRN14%c6X4*c7'UnO~4+<#-32F!w3~?P`%jrQy+1^P4#R,yTZGb~.(u,wsF0i?v%4#R,i#<!t!8DY[JxA~pz;[E^21^#.7BB.iR)qVoU}=4<29<BF=+Pd9V&S[Who7g{ZhM^eJhS~NuuH6~{=n#]k(8SlJ?S49wXV*3!,&Q<F<JPZ#S<xhX-3EgkjD?~}SA:J:Y0]@p.d._pY<c+=tPX3pSho#CE=%z82*u,AcVso>'YSV(WS[f)E~?/f)2EMv/?(b_Pb#++x'A4<H?5B~';q2E<@hM0B4&P.4O;W3AMOZ|W5AQ`tRyht8Xm}&qiUh<+>tf^8,d{'h);;neYWns.;'ixAQ7?&s=.-bGG-8q9g%}FD45VSqv1d/~XH?.#Xym1/?nPc4SE*T@8y#P`F<]h[3ASi:qZBm(Wf9fQr2hGPh<32y)Tt/1%84g65i.dT4FVB?XP&~'PG;ABajH<::')JTDTJs6&4Eh'MJK+%-H8`sr#)NH?&@IW@`IC|.`-3]0TV7Wt|#*Z;t-1^J~PE.GhB){D[;!6ua<!V&<4h%3=jbORD<XPE~tR*:&/x3=P/*+/=(=?H#<."
        )
        return _hide!!
    }

/**
 * This field is private to this file, so the Hide cache is separate from the caches in the other
 * symbol files.
 */
private var _hide: VariableSymbol? = null
