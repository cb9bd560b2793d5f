/*
 * Makes NewMessage available under MiuixIcons.Symbol, creating its Content-category VariableSymbol
 * only when first requested. The instance is kept in a private variable and returned unchanged on
 * every subsequent access.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _newMessage: VariableSymbol? = null

public val MiuixIcons.Symbol.NewMessage: VariableSymbol
    get() {
        // On a repeat read the getter returns here, so the constructor below runs only on the
        // first access.
        if (_newMessage != null) return _newMessage!!

        _newMessage = VariableSymbol(
            name = "NewMessage",
            category = SymbolCategory.Content,
            primaryPath = """2?`%/1mL1c6;]4')]+?Os,8!4(R&4?K!PL!!4(sFuaX-K+-!#PT&iD38;[&~&!4P#P&!U&G?!!1!d!&~&!=!6c'PT&!!V:#!6c'P<!B>/p)~*!@!tt%!)96ZkDogf%Y-:>#!71#PO(d7p`|A?!a}#!.6|[+_:~x~a%f5r9Y+g:3%64|xH#ggs&51ePWG/P@PB(]aYLtm5E2FO-`p&*Xgb!c6)!ttGxX9{!%(f5`p#!19!!!(V6Ns|o8!_c#!+7Cdedggt#B,iu~v`KqL[pl>8M)tE-@wv^-8xr>U8MphX-Nx1j-8wr+&`L^bQRexXPF/[pRj!-KnFZZ5CGo77Hdl>,)tFZXj<<496{4;3Dfx'P&7=jX31Y](#PZ.)*iu}P:3L4W~()TV9WO[Lis2|GM##5'NtlULv?eYl|:s,~N?}#B(d!@<S9TP^()P!!CQ2=6VGPAIzH381:5(Y>6cYZX[Dul7B7el_LbKHZ3ZY%m7Spl>AMEhH-6w'G38?sK&>?ph)*fx_R01JsS&Y>o:~+(>^%,8A?)T8MRg@%4ZkF-*_!DuL82p9<}?yV2]2*4/d(F7M=^&F#&-Oqw:J)SbyT`GZ:W-Mx#P()#Hih1!qMc>CAcyE-~vk.g/YPU(cGe#""",
        )
        // Reading the field back after assignment keeps a single code path for the returned value,
        // and the field is already known to be non-null here.
        return _newMessage!!
    }
