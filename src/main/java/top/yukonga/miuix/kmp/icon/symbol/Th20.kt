/*
 * Exposes the Th20 Core symbol on MiuixIcons.Symbol. Each read first looks at a private cache
 * field; when that field is empty, the getter builds a VariableSymbol from a fixed name, category
 * and encoded path data, then stores and returns it. The construction cost is therefore paid on
 * first access rather than when the file loads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Th20: VariableSymbol
    get() {
        // Fast path taken on every read after the first.
        if (_th20 != null) {
            return _th20!!
        }

        _th20 = VariableSymbol(
            name = "Th20",
            category = SymbolCategory.Core,
            data = "!B0PI<kg6*x=@Wb49@XFN0KVe<z/0GS%%OuH&*UgK+qd}Po=_J/RW+`+%~0#Q91#^UoDTSedwk8fF0>+l/*PA]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/Rgh%X(yD2F&!mH!!d'qD2Fxa+P`!Q+/p!!F,#PB%(4zb1mT9i(2?E6*_R9/6oV&~)!k`;.2~.oUI+~2(77=5,#x'dds0T5,8<[d:G_PhS2A!m&{'z9H#6?o:@.C!a#N2N!T#5-ajz<xfIJBP28;['~:!?~AQ&!1-#P&!4P#P&!p!Fs^(0!t7!!/%H4(#OS[l'I%/_+gnO/H)v.4(PLuaWP7;+G12Jp2>/K{a'P@!U/E-<tP]T2DbGR-/55U-Gx#PO#<Vh'9F>:n+-p>:k!A!@#VZ!w+/W,/H.=f4p)GZ!wiD,~z(#<`58BF='I^[V!2!`!0<,8eg?Rb@R:{'L?1j,8jr&~/#KS;l#BMhA,MqqD,~@!KnDViJUj<;YG|gV&3?x'GJ]P3,<.b#|FZ@MT17:k!5SY]XzhN:j*|aR:W:_+s#T7ymCVN<`[](*~f9H!>*)jk1{6Z>(P1h4)cQQ1iD9~&%a@~[T&-4BFVZhdu#F/nMx'JJ+hd)^X!hJ*8&m;B.[bpUo@[Gs9.'7%S#U/&-dnp/_4<bGRR055U-Gx#PO#v[h'%BOhQ,bu,P*!A!55VZaudh42V_};71m:E-~viD/#*Y3l.DC)_Xcn!//#_!Y%h7#sZQq6{sH*sG(<.8~r&~*!s@m0#6&EmSBH&VwS@!>#FZ,w!/s+v<N=/6t)GZ,wiD,~L?#<`5:BGk'I^[f&A!@#U-i/o:U-QxjQU93!<!@(GMGhK#dUIQ3?4i)*M?0<)1BP_R.8!/}(yR;;g=yD5S{AsgT&tUd!G!6*X]V-XxwRS&FmTPN2ME0,C[,P1,2mzQ'IiDq%(EbQ5,>VBV;?,#l+Wj6:z'NJ9QN+ogp%/bzQP2=E'W>[M%+*#!"
        )

        // The !! cannot fail here, since the field was assigned in the previous statement and
        // nothing in this file resets it.
        return _th20!!
    }

private var _th20: VariableSymbol? = null
