/*
 * Exposes Talkback as a Content-category VariableSymbol that is constructed on demand and then
 * served from a private cached field.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Stays null until the first read of Talkback fills it.
 */
private var _talkback: VariableSymbol? = null

public val MiuixIcons.Symbol.Talkback: VariableSymbol
    get() {
        // Returning early on later reads avoids building a second VariableSymbol from the same
        // path string.
        if (_talkback != null) return _talkback!!
        _talkback = VariableSymbol(
            name = "Talkback",
            category = SymbolCategory.Content,
            paths = "._<&>.r9J4l4~4#Y#l!GZ@G.=R;%BsV,wjm@76(ccYrK)!Tq!!SU#P4b#<w%B41]6{(~H#z,O!k_#!t'%~V!prhhT7GEP%Y+0,%~6#iDO!lKxall}He0MJ+cq')6mruq!!9C!!M%^3^U2!Y!qD#!Q{9j)!.!4#v-C!8#eP(!8#>.?!S!#@9T)!N(}HiD}!{o9j)6ua#P0!b!&~&!y&#P=..s%~#!x*1%z-{oQ9@#uaNU0IiD&~0!b!&~&!_%#P=..s%~&~GCW[G~f(;hj#q(y#v38PN%;?V:s%i_k>LChEy*Qcy]I0&4JQ/*+/~UnDiPG*jdkg(!^J%%n1m(EPB5qDp%D?&R63aJ`R{Yzr4,ijzjU-5ESS1?eP+1T96%G5F:oR/*Chb)[XJ&K>{JJTJ'aP/%=1i#-1i4'WG[0#M#]X{g;'nxCSp(7;h0|6lg,1^9u!?.LPU!c40]'*S9,]b)RX(#b(c.oRt3*:<(MX/hk*VmCS7>iH%C2p6i+-)tx*TT,H['6SYj7:2m*Q^9PPk#=1;;)1l9z#{,{.n%v%xh*1h9>%m6uP-1c.TS6?_Po((Z+t9-9&{j?:!ns)%Zp/-1o9_%D.F:B)?M0])*EPKSL>MKCY5w6F<-'y4(EHQ))*@[M%182s_%V7z)tYTj|/f0p64;L0R4>UgUY~Z#Uji#",
        )
        // The assertion holds because the assignment just above stored a non-null object in the
        // field.
        return _talkback!!
    }
