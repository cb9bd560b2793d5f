/*
 * Makes the FlipRight symbol available as a MiuixIcons.Symbol extension property. Its
 * Content-category VariableSymbol is built on first access and the cached instance is reused
 * afterwards.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Null until the getter first runs, and non-null afterwards because nothing here resets it.
 */
private var _flipRight: VariableSymbol? = null

public val MiuixIcons.Symbol.FlipRight: VariableSymbol
    get() {
        val symbol = _flipRight
        // Early return path: every later read ends here with the cached symbol.
        if (symbol != null) return symbol
        val built = VariableSymbol(
            name = "FlipRight",
            category = SymbolCategory.Content,
            paths = "3m5SC.uX[1l4s/s/#Y#l&*e9gQ>%o.<-6`4la7Cnam!!s,#P/'jrZ!?TXgE6y<QByK0:>P+~&!=f!!x'%~W!`u@#p6,:a%!-8,!!8#:.R!IQ3mqmlKf^8F<n&Uc;mrYr!!U3#PG%Qb84:!u#)Qd6]9,#|UFS?%j^d~h%3GY~Z2JEY!a])!,(kN8#=5jr!!>.%~#PX!i6*P#6O!XgZ!L%t3N2qJ%-Ug'!n-9ASK~(+B-!B~U2iD/(`@]g_~h&PyZN:c&!>%ua(~IN*_UgX'/?ef7okr=%*_UgT{iD*!Y'w4mQ7BPi(0{X*>!ImDK#k`Xga.+h''o=vEw-b(+R0e;.)GoR6:g&kQu0C5t.U(kP7)ZkH#j4r9]{/:R0d)pUj@1%}4Q'~=6#]:<P*HoD;Yo%)GsFj)6Sy6*RL1njwkYGoDX~C:*c}(g6Z.q%}98mgPC)(P,EcR*7S1l>*P!E4,{G*P9Y_U)GgkO+c6<VPhq%f9,Pl*J6/.~K2_6:`(lQ1IUEl#g+]0(*!,~=tFR4.[e|&sY&9mb#g4@@NXsUPiV3IM-ik/&#x*R`;[w&,S4iE)qJdSW@G[/%B?QQl*[!_RR9C!Y#h/6:=(UJ,iZ4!bT!/#A7[lmK5~IR96:c:b1PLhm)#qkok]!Q?+OfHuL7G4GR|'kJ2&F<w:?.?)oU)I3hY't6)Q&*aUq#&6=bRYvD<P:.vUC&yD2Fp+LP/'h!Y@W[O%VjDiS#=/<+6fh/J77m^P4*<#!)P<w:%"
        )
        // The cache is filled before returning, so construction happens once per null state.
        _flipRight = built
        return built
    }
