/*
 * Gives access to the Smile symbol, constructing one VariableSymbol in the Content category on
 * first use and keeping it in a file-level variable.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _smile: VariableSymbol? = null

/**
 * Declared as an extension on MiuixIcons.Symbol, so callers write MiuixIcons.Symbol.Smile. An
 * extension property has no backing field, which is why the separate _smile cache exists.
 */
val MiuixIcons.Symbol.Smile: VariableSymbol
    get() {
        _smile?.let { return it }
        // The chained also assigns the cache as a side effect and still yields the new symbol as
        // the return value.
        return VariableSymbol(
            "Smile",
            SymbolCategory.Content,
            "WgJ#x3E~{.!)Q<r/b4#Y#lyF7O*_X9L!n#T8%~n#iDMPZ&*NvnaUf9n#/?L!E^{3MPZ&zM%~]&;[v![&&NUnOX8Pn#FJA!3#m6,y8TYg8#Q92!Xuu33PN%o6,yLX*!Ly!!o6xxLXB[8#c62!8uL+a9N%m6xxrY*!)1.'s6c6VVC&f/A5!V=M&&7-!&lj.#7n(PI!j+,XI_=Q=;UXt;'6_J}T}3zi_~I_krt!Z)H<l!:!n),X2&~#i#WGR9uP0m&P=!9/N.:!/!bI#!C)&P.!Y!<0>:P!7!w*H#.1o2*_c9TQ5t'~#!yr]SZL9b'PI800A(_!Y%j7m<ml8MRgq%@_eP*![5q0N17H4(PL5bIWNx#Pd(IEd&#-@#VZ0_@ii7{o_~2+m{v=M<%W}X5Wh;29kXm;j(>#FZ%wzE|--HEUjIy4=[&pYQx35bw~*!bC//_'B75(5KcJC&f=iDM+}rI#>?dKXZpDt!R&/?%Qj7.p{j=?>#)T,!I!a#J0'tU-[x7;_'S[%~%![9ZR32rM<(5M[[i*Ox#PC(ZBGkH.>#FZV``ti7{oI#-BOhq%A!eyGWg9Y%h7.p/kZL7b'Po9vQA(`!^%i7|dA<RJPs0%OMjQS%?v+l&Iag&!l(X]Q,Qj'hb.lMb<#-l)4V'LX0i7{or<kN1hg!P)EQc)0&^%,81s5(VL+bhP-Ll/-~2&sRv99v<(6Meg:'Yx#PJ!EWv^R+|<4(wMj?M[H#;.+",
        ).also { _smile = it }
    }
