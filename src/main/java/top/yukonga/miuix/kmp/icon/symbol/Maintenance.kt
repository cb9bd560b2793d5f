/*
 * Supplies the Maintenance icon through a getter on MiuixIcons.Symbol that caches its
 * VariableSymbol: the first access constructs it with the Content category and a packed data
 * string, and later accesses reuse the stored object, so they skip construction.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null means the symbol is not yet built; only the getter below assigns it.
 */
private var _maintenance: VariableSymbol? = null

public val MiuixIcons.Symbol.Maintenance: VariableSymbol
    get() {
        if (_maintenance != null) return _maintenance!!
        _maintenance = VariableSymbol(
            name = "Maintenance",
            category = SymbolCategory.Content,
            data = "a(0PB.PVuFci!G!5P5G=SIs<tjfj^97(>Jei'!6!ay%~Q22s%~.%:.,~C;;.,~)+:..=G#^99W;[?!'W!!0P9WK+%~5!13#P.]KW'P.%jr%~.1%~%~C(Q9H'vK:.*!^%#4S&,!?!Li%!pbIZ8!'-#P8!nh&!.!Z2!!S&[9#P*%^U8%>/_6@]%!z5%~4%|3rzGJBW4,/?%P4+iDjBP''G!d%%33WG*PjBQ'%~.!4+%~3&kd.=S!k%!!<!iDJx>!r#&,@]C?^1+~9!#2#Po=iD^!f=!!R&ua-!,XhjVFMl-_H!z?Rg&~W!)1{gn%B[q'-/&!z)cw'M@P-oJsW'8!`!jA&!wyjaE!N#(4S!T#YA&!TmtSA.LT@N&(!!2!6sa4=5.:ePT&^U#P>%jrv?Hh&~{!*_ZRv2N&mlDMF#I-CwiDR+Is&%2!`!1jO2sJ<(5MRg@%n`cF!(_!Y%h7{d4(PL@c.[?wSG89M&d>{?x)F-+w6R38@sC&2!De]i1!_!Duj7Ce4(PLfbpX`x^QK0l?|&./@#U-]uN:&/w.>U=MRgq%@_mP*!9;GGo1`P4(PL^b%V@PZRj7'pSg-/'n*Tw({R}-`!u048<)e>aL4cIZBwiD}-N+^;0![p[g3=)tL-awea+P*1U-AF@#VZZuZ:F/,,l>>MAh&!B3Ib'PaCCG2+_!CGl7DpY<j;yVGZ#wiD`4XgO((#ph]-*yUU+0N&-~+0T4l>;MV]F-~vOGt8Gs5(2!C7ml=?>#E-~vw.N1.pSg1!`P5Uz?eyU-Gx#P016s&~38Js=(jN+tX-Gx_:/8jr&~89Zp)mbS>#E-OC^%,8jr.%DM'h&!cSey>[i+s^p7:![Rk7{o0hg4l)HZ1wjE,~I8_FA(_!Y%j7JBml8MRg*'hQ/GK7)s_~*!eJ(#0#I76n,BU/E-6wRF012:=(?MGhF!-BGhj~w*z[6*k=5EU&(EgRo8=b7PsC[`,7R[f~:-=p[gR035F-ECi#)1j9=(6MygE&g#hh5&sJ.Rt8PmhP^5X0f0n6?:J)LVCSe]6s,1&7g%"
        )
        // Returns the value just assigned, so the first caller gets the same instance that later
        // callers will.
        return _maintenance!!
    }
