/*
 * Provides the Vlog symbol in the Content category through MiuixIcons.Symbol, building its
 * VariableSymbol once and reusing it from a file-private cache on later reads.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var cachedVlog: VariableSymbol? = null

public val MiuixIcons.Symbol.Vlog: VariableSymbol
    get() {
        // A filled cache ends the getter here through a non-local return out of let.
        cachedVlog?.let { return it }
        // Stores the freshly built symbol with also before returning it, so the next read takes
        // the early return above.
        return VariableSymbol(
            name = "Vlog",
            category = SymbolCategory.Content,
            data = "3mvi=.]X]+MFr=.#{TL8J#i,!3C%pS{@g{_9%=3mbX(Oqr'#_Ga#x'dx@!M%T:*n#P`6f~EiIviC]'Q97#4@Y@h=CP8LR(N*E#G;l7U)+|DP<{2P7'f16{MXYjV!O.f#R1Ip_g&U;1Mv9Thty+?@V%uW`+cV:+44o2>'VkQQ7==vuYa<[ZR9US@?,,6*:*uKvn)P?*0#/^IP<%@@^5:_PhS>~x@Rl9p;j0Qp/h)#waqQ3:44S3~6z<eIcJ|TR[8i^'}J8ToD.:i*XuUQX3QM~i2!c!*RB/H4-UoDR:8ZTg[h:-zG[g3=FykTB!fbFPfQ1^U,LpR>)DbbMXJxX#z3@PN%H..R`5yg-Q()cP''780#WZNxvQ~4A!4(PLua'PuG3hi*OxaP<-RBGkH.cy}XukS/=46{6=dG0:/(E!h/1YI[H029jX#lHO(4@U+S^Qj!J_6R[-V&[S/!p?H'98ws;.5m8i|4@{z<!GR40Up@@HABzX_%",
        ).also { cachedVlog = it }
    }
