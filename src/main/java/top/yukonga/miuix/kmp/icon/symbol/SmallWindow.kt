/*
 * Provides the SmallWindow symbol in the Content category through a getter that builds it once and
 * then serves it from a cached private field.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _smallWindow: VariableSymbol? = null

val MiuixIcons.Symbol.SmallWindow: VariableSymbol
    get() {
        // A non-null cache returns at once, which skips construction and the payload string.
        _smallWindow?.let { return it }
        // The name string matches the property name, and the long third argument is passed to
        // VariableSymbol unchanged.
        return VariableSymbol(
            "SmallWindow",
            SymbolCategory.Content,
            "=.4&>.uX[1l4#Y#lSx=Qm%V:n%)P>:<.hUDP.!Y!SC!!R'40B)4~{:>(?Mtg0!k'Q90!w+!;8:fxnUz:vr+~7!93#Pq(Q%~(#&Bjc/egW~0!l'#P:&:JuqGxA[Y!q,J!pp!!g,uq!!Z,#P#.;[Y!K%V6!d#!'7)#n'%~Z!K%RgY!FJ-sw'hhX*7!X@#P7!%`S97!0;Rg~_T*)Pk1jr.~8E#!*~&))bVSPMii32SpKl9Mag&!2!2:x'&I/hi*?mv~K#A!@#VZIxr~k'k`5^6,;V5UTLua'P8;i0`59B?kBHmJxP@!>#FZ-L;/-~C!KQK..Lv^,8pr`R*P!!'~t+dpBjE'J@E-LCE%~5ua/RBMwgw!F'z)9T=!2#AYanq0j7%p|g2?'ED&2I*F**lJKSM>FJ&PP5FF@/ju)j::I?aR6!r!J&N>G?5SFM=Q%)DB%=/?#P%!R#ChA)OJo:b/#4I#-!K!;;x,^x-P2!Fe|lq6U/E-'wJs`5*_Z9Z2B]@%F1(<,8Nb%(8KmV)Z-zY^?4KsFU:K]@~.w(GR48Ls=(]E!",
        ).also { _smallWindow = it }
    }
