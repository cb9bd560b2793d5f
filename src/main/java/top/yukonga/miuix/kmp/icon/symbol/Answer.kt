/*
 * Exposes the Answer symbol as an extension property on MiuixIcons.Symbol, building its
 * VariableSymbol on first read and keeping it in a file-private field so later reads return that
 * same instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Answer: VariableSymbol
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_answer != null) {
            return _answer!!
        }
        _answer = VariableSymbol(
            name = "Answer",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Core,
            data = "T9J#3?!S!;]49kP0e;]:l#T8a<A<.PB#ua7!hWqR9~B#i-%^j1(!-^!!i-y]D0y3a!j1(!-^)1y3a!c%K1E=#!d-vn&*agb~_%_J!!a%%~A!A#o6Wh_U,~A!gk&!>s]ilDBPz'jr`!'WB[b~z'ZJSt*12!@}=.v9pK<s9rdd+:f05M>:6=cmE-~H{.c4T?|&kB}yXTGx.:G0v?X#w:d9o5K%Y~b,MCo.72l{)jn2OQY76%88CCjs&X@#r+-fluqPS!0Pd;5?yrl&[L9b'PI800A(_!Y%j7k<ml8MRgq%.beP*![5q032qM4(PLzUIWMx#Pd(IEd&#-@#VZ|au#j7{o}Sm8N4oURQ:sV&c[v%a;rU@Ry=6FA/_j4i>:qJ|Q,4';x-=1W:J)G)oU;FD#J1&&<;!;n['~T+n~^%j6/h=(UX'hh!XCp/k*nJxh,BMha%A!@#h*h9^%,8yrl&[L9b'PI8_FA(_!Y%.8[?=(9MRga%f`ME,~I8q032qM4(PL~UIWNx#Pq1C..%|:c.k#c2RF}.M.m!<'d[~%E<x[X'!S~~/%*-p/}.e9m!<'^[~%B53KGWxRB:_.Z<R9p*K).U.IzE8-Z+O:m!|gwRr1t?#"
        )
        return _answer!!
    }

/**
 * Null until the getter first runs; only that getter writes it.
 */
private var _answer: VariableSymbol? = null
