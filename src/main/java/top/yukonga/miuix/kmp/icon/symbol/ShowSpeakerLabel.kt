/*
 * Provides the ShowSpeakerLabel icon as a VariableSymbol in SymbolCategory.Content. The symbol is
 * built on the first read and then reused. A file-private nullable variable holds the instance:
 * the extension getter fills it when it is empty and returns it on every later read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _showSpeakerLabel: VariableSymbol? = null

public val MiuixIcons.Symbol.ShowSpeakerLabel: VariableSymbol
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after a null
        // check. Once assigned, the field is never cleared in this file, so every read after the
        // first returns here.
        if (_showSpeakerLabel != null) return _showSpeakerLabel!!
        _showSpeakerLabel = VariableSymbol(
            name = "ShowSpeakerLabel",
            category = SymbolCategory.Content,
            path = ".1oSP+kgxhh;>FwF'YOVe<r/q?(~ImSP^%P8jQ&!P8%~a%D8jQw3og@#f-!!l#:.'~+P,s(',-{.`(2!q8%~H%jrz!H%>6dd%!B6!!I%B6ddTg9P5#a,!!C&%~/!#P7M9JBV(~rDn%!EC&>'OG(*V9:Q|:[9]+C%P8hW,_9!Y~T%:.b#:.Mh,)v!C;W&6?]P(*`!v~K>'P>P>_(0D/pXa#9A@42zrYX9_.l!!;|h=.A!.14E,Sy?T[RPY';.+~d+M<)!;!';)~/![1Rm.!=-Rg>R]('Pu(M<)!<!!;)~/!~+Q?/!?-Q9?R]('Pd+M<)!;!';)~/![1Rm.!/pGk?Mug&!I.Khp%A!@#X-Rx0PR&L[;S.Djb4Y@!cyFZe`q0j7{o-i(Bqg&!2!'K=UsDQQE^91.Q_'PBH#!!:{.:B:Fy_X'Z00j7{oSgd-AtO/fn)E3#6/_*%dV4'PMP:R|-zM}([GNsd)B{%Qv2sXA<]#RyNU'EZRs+`!0<N+`!Hu.8lm4(PLyJF-~vnE38%s&~R+&s&~2+[p^i1!CeTi1!2h4(h4@#U-vD^%,8%s6UVLuaKT-wiDC(ZBGkH.>#FZU`)^i7{ocjlUV][*t2AjX4t9k>;MRgq%H_zQd(`!HuO2OP4(PLuaFS9iVFU%PE~=I0N]J._|p/?:Is~P#;&PK'+0^%,8jr:Qg-Fcr,vRk9t#VH[+MJQ9m'aqP]#(AHClM7Zy//-*#ti6V[%!x,og&%`LIb'PaCjE,~*EZR2+`!^%N+`!Hu.82h4(PLuJF-~vnE38%s&~R+&s&~2+[p^i1!CeTi1!2h4(B3@#U-uD^%,8"
        )
        return _showSpeakerLabel!!
    }
