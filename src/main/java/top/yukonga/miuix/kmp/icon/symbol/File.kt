/*
 * Exposes the File symbol in the Core category as a getter-backed, lazily created VariableSymbol.
 * The first access builds it from the name and encoded data and saves it in the file-private
 * variable. Each later access returns that saved object instead of rebuilding it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The getter body never references the MiuixIcons.Symbol receiver, hence the suppression.
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.File: VariableSymbol
    get() {
        // Checks the cache before any construction work, so the string below is passed to
        // VariableSymbol only on the first read.
        _file?.let { return it }
        // The result of construction passes through also, which assigns it to the cache and yields
        // it as the getter's return value.
        return VariableSymbol(
            "File",
            SymbolCategory.Core,
            "QX>S0?E~]iz=@WM@Yt*Z;G!5#YO22bK!_+thR,]j[9z!*sK;Z&j!J&xh*!{wMEn(xR?R]45Sk.((cV*!((nEu%#;G:r?'S%-;'0Ldds!KKv%/i!;8F5)=82wlK%~6!o2J)FR<:ua7!XT}A?!'W,_+hq#X:^%%I=Er,MJ=~)!4!Ha%~v%1QM%LJ9Qy'7?F~&!+!{R!!,!~+hh>5;~FR1,|3'P3!PNg{!!'%:_!I9E&)5,%;r*f?91lKjDb~e)Q9h#;3n%*!E!5%:.Qmv%|[*!*&m8U!*&_B](`UkUQ9B##P:Pa%7h&~+!U!3t3,D!<m%~2!Wb%P1!*#m(2I@#IQ)!%QS8H&o;)#H.VnCCt3^5zpQm]2>#FZ&wcsV,)HviQ0yVE-~viD>'TbD(2KLy8ZC{yP_'`!^%,8trY#K57/{';B1j-8jrY#S0h!<(5MHiFS->P]j7Zj:j5DIKqUNFr^j7{oSg]2;Qb,NcM^J7%sb#s!`!^%,8|r/R`9g:.+?PU%/8|r&~o7Gp7kTJ%td,0l>2mDr(C#}!5%Yb@!?QVZB[aP=(DM[SRLfbqUT'ZRK12Bi#,1i4VZWxbQO#-Y&kO+nxCSq(Y%l7<plg71D:_%~3v~v!V7@#W-%wgsf/_?]Sz?y48ZOx8P*!A!W/5-(p`hS23bZQ|%@#U-Gx0P()|j:>NCJ]&-+wqD,~@!35&Z^nD]32C_#;a&>#E-~v#0N+J!}]t06sU&!!aP-U^Gks2,guuP*!A!@#U-XuqPV,`Mm;m/Q/E-~viD,~@!x)'Ztk1^c5]j5i;%>#E-A!55VZ_uz~p(%l;tm*#K4(QLuaX-Gx.F,~-!!!!!K+-s5(DMphV-/?!!!!!!:~ZRo7Zp:j1!8!!!!!N25hH-fx0<080m!!!!!!(:G-@wCG*",
        ).also { _file = it }
    }

/**
 * Stays null until File is first read.
 */
private var _file: VariableSymbol? = null
