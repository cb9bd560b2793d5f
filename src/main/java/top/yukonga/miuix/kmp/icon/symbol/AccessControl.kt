/*
 * Provides the AccessControl symbol as an extension on MiuixIcons.Symbol, building a
 * Content-category VariableSymbol from its masks string on first read and caching it in a
 * file-private variable for later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Stays null until the getter first runs; the also call below fills it with the built symbol.
 */
private var _accessControl: VariableSymbol? = null

public val MiuixIcons.Symbol.AccessControl: VariableSymbol
    get() {
        return _accessControl ?: VariableSymbol(
            name = "AccessControl",
            category = SymbolCategory.Content,
            masks = "r%y:P+DP!;A/fV%)!&FJB<Xx?Pefh6%~[!O%ar%~Jx-7Aj#!?!*sq,%~?!LNIJ?O=.z67'ngjJW*Rg0#/?B!E#I7llhkYgb!WGSgb!#P2Pb!h%tK!!i%Q9Y~{jD.LOe-40/RY5?!<RIJ3]R8J[Z#K5~v^UZ#|+UnE1&5LXR99WiD&!4W/;'P7%NV}|<[_g,#6.%~-#iD<!-#2.a}/?XgU!zA)!@}f=*PW~k%;[U!T@oDW~l%=9cV+_/!<(TBsj4*J@FZY`xts9n%y:.BYhf&D*0<O2LPh'}HW?9TnDA~4!O+F.6~L#<43S01;/++kdOhH0iJ3V~HW!c&J5BFA)LM/hy,=h2)B8v%6:k(4&K<.:O%x,jrH#RJf~E!0*^Ey'M.5%X4hU?Ro=9Ek#%&0#T&;!)Q+DQ)SY~osgm*LP:Q2!tM|lrDxEA,Yn*sz-DMSg*/S?kQD.J:<(u%AQU-IxePX9ogf!E.}P'*8PzQP#'h%~]4u(FP%B/h{.h(GRR>5b'PZ5q0M1@pIj2,/!&:B)I?~%x:R.T&H[K!&!i(Wh'*A?YQa/nrt!B)^U!"
        ).also { _accessControl = it }
    }
