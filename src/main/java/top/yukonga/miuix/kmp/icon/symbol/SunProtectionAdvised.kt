package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The first read pays for building the VariableSymbol; after that the getter is a null check and a
 * field read.
 */
val MiuixIcons.Symbol.SunProtectionAdvised: VariableSymbol
    get() {
        if (_sunProtectionAdvised != null) {
            return _sunProtectionAdvised!!
        }
        // Assigning before returning means the next read takes the early return instead of
        // building again.
        _sunProtectionAdvised = VariableSymbol(
            "SunProtectionAdvised",
            category = SymbolCategory.Content,
            symbolString = "/~)!o%Y9d!o%Y9eP#l!;!/oX#l!G!5#Y#l!G!5#Y4[!CbND#P,*_1!P,V{M%2FRg#!Y9Rg&~=#RgM(1I:.+~g'n[]!%r@7!!a!cR{tc6,~S8jrSg_~Is<7%~_!'M/uN2qrdMt3_92#b1qmLX*Pw!*_)!5n8TW9y~`&^5J_#!Y5%~`&Y5@]Bj7!%^#!Y5E^|o8Po#:,Un!!Ry<PjNiD(~W%iD=.-s#P/!?!H#'!1!A-!!t8Yb%P;!&H^v(!L:d&8%e4&*|D&~(*_.z#(!V_<i,#x+B&Z`;[H*o+b]>H8!k&I0t+6kzAyP(!(BYQk*9!5^(*L'RFD0Eb&P^@>F/lvrB!z-?!`7!!1!d!&~&!<!#y_U0!?-#P0!*y%P0!qsYR1PEQ&!X%#P&!4P#P&!<!#y_U0!?-#P0!*y%P0!MK+R9,y#&*ig/!V!:?#PK*`+cj-1z!4i73IJ=Po=iD+*M.+&S*>_g*/?v~<!.#z9#!O0@4DV'Bu#b)yd_g-#>4%PD?qPC/Z{ml>MugA2g#q/}'GB-=x?t)*Z_t!/l0W{Ph#-SngZRci0)7DjG:9?>P&!H.hh(*64GG,8zD}SyM0m@%}],0!(),R>=AByf-ny(]:39sQ#<%phg*T<|;c6<4>UDMDiP%|UYQ!(ZBk>=Mi:'-:tz1t894~Pz,,]F&,7U%%I!sO~p#V_mif(7Q>2!ZM]y&']:VEHv)U!;%n5>50pf~b%!O/G%/jPXmvFn?zS,)BR#0cXSSa9qPq%:BN%k6pxSS1?BP3)1z'`d(U4FU4=iyv-wY+tj6LhA#3=EnaUG1LuM8N1ulyM#o.[4Z?t@(V?i#A,^nm+yR-Pn!H?#ia(W!k&sF)bxRU0?tP,~R{Fo#!2FBAHh?2R,>+G_.(YJVEV'KFSk'XHB6v6j<o1^)6SO'ai<4:_|!s&|A]iYGr9e)Q'l;M+/)''CCA~DS`Gf9V!,/7KPR=!(cAY'Zxt94rRHh!;?~#!c(M4;&c-%50,dU,iu3&Pm!a.7SG:9%d)3Vb2p;^5g9okQES)'Pm@3/+~*&1%;4__W'WGH:E&F.-~!!;A=b*TFTi0/2)&&RD)zUW'ZG]in8))?Ra-1n!V}R4]F*67s>>:ZmUStUMQ_.}X8TE<l!wPZ2yD9#v,6sq+=_c9W>l)A,7F5ER&0?;;mDt~4!h)fM=io!{+>:f/3QCYUn0]z3=P<!I!G?t!6!;??/MX3?_.2&rR?'SE|?KQP?BRu&B.f~M%%S-i}%}.=+7f3/(0J18h7FQ!oPR>cVL+wRw:>.{D&%0=+KwZ]gKhM%l6l!",
        )
        // Non-null here because it was assigned on the previous statement; !! only satisfies the
        // compiler.
        return _sunProtectionAdvised!!
    }

private var _sunProtectionAdvised: VariableSymbol? = null
