/*
 * Defines the FlipPhone symbol as an extension property on MiuixIcons.Symbol that is computed once
 * and then cached. Its getter reads a private nullable field and returns it when set. Otherwise it
 * passes the name, the Content category and a long encoded path string to VariableSymbol, saving
 * the result before handing it back.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Shared by every read of FlipPhone; no other code in the file writes it.
 */
private var _flipPhone: VariableSymbol? = null

public val MiuixIcons.Symbol.FlipPhone: VariableSymbol
    get() {
        val symbol = _flipPhone
        if (symbol != null) return symbol
        val built = VariableSymbol(
            name = "FlipPhone",
            category = SymbolCategory.Content,
            paths = "t%1P4*0VCV3?w]vX603kwXp5~49@O1l49@RHf=cxQ!/#<P{'Tpf%!-EEWG!!r'!!Z!3%[;w8L4^(<!^!2_*Im?KV^zx!%M!!t'}P/#ZPi-=^1uw,R'Wh6#GxQ!+K&!?Gg*,cOc+z^IE6du/!ie#!|7:Nj<p=!@Xc*PC!:#L4AWs_?T6MSg5#^U>!p8Ugb,Lfy`i6cx_gnK&!-f!!6;bz=H#@)*#PQ9*=%hIQ:8Fs#Pe&+KtSRX8:A.-ti'I8a]p?Gx'~u!]&5j~!ua9!'WIxSgk#0mzPT8.F*7:v)jH^>m)Pk)Rg[X#p:~HP&~%~4#5Mk9g(.s-U;8b~F*/fQ9q!-fQ9=#;8~^t,^PgR}[0m)PS,x3v-b*Yj2#RgQ!I&;/-%ZGTP1,oDDP.!C!/7!!G'=^7'#b6Rj*<mgP2!LB#P2!s4zQ4FAEG*!Bj9.!B!+7%~l(Pis&MjmiM+tr5!+!g2%~[#E(1j+W~!6*ZN,ub5EBx%f=y3|[w%mh?4-vBj91g]k.7'|FB5@b@':R<4(P+>xt)0>7Dl^EN#l[<'-]}-gM)<S0?5k.7'jDP#!]fU}MPyyZl(rP{&h!91/1O4rT4DE5|.](?:z3Abt&|RZ:'!7*!;w-Qj]ip8q(G~+!E!!;AYdNl/A/L+x:B5P.C)v(7Rf5OX#;?32@4Vl@xtz4MXSgUQP:&!PC_:^.=!j)mXYgKhC/MM,;z%.#|+gk!/s2hXEi/!4)?',D[?DV^g::.#W!=%=5?[ZQ#4nEC)6B5%?5=[&~L*Mp+;+!hJ5UfId?OX5p4#i)8H<(5MRgq%L?FRQ2>sh'qKsg&!2!rMllpKCE>+mnO/-*`P4(PLuaAR%>+GV3oj2>fI3b'P@!4c[.@MYQb/<.1#'6_(o[P'm;?/z%yhj6Y!BQI)I)A)^U-QR,5p}iE<d9%!T+p[S&gG1Q4,G!+;{./~ePt,5~&:h!5!l!a<@<P.`%1I!t`(P?+S[;t3ZTdGCho+f+Xh+!d<uio1N4jTCFT#?/o%@h]-Ob`R^2d/?/K+Sg?'@#(*rGl;=5+slS?H>46V^TCS=5nU/R:?_s9'k9>R=5;[U(|Ft35V#lSG+~v(1%q2{6'kHCX.6!0!W!mi>59EX'bGQ9X~b-GK(W|D}#:4PXSg/!E&!lPE_muVQc;/B(!,O'sFjbjW6m#PB(,,1mRQus(-;wsFR+v.dlPL!)rUYTSGY37Ht>ULwaGPL?,<Q8)vl>hNes9*s@GG,8nr{Q>?thW-%egRV9~r6~J!?I_F120vPTsF|x(WIxYQi/o!"
        )
        // Caches the new instance; returning built rather than re-reading the field keeps the
        // result typed as non-null.
        _flipPhone = built
        return built
    }
