/*
 * Returns the HighlighterPen symbol, category Content, from a getter that memoizes it. The getter
 * tests a private field first, fills it with a new VariableSymbol when it is empty, and then
 * returns it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.HighlighterPen: VariableSymbol
    get() {
        if (_highlighterPen != null) return _highlighterPen!!

        // Construction runs here at most once per cache, because the check above returns early
        // after the first assignment.
        _highlighterPen = VariableSymbol(
            name = "HighlighterPen",
            category = SymbolCategory.Content,
            pathData = "v3:T:M*q'l;6>l)5O38LQ9`!y#>cF[V#!!rC#P.Pth%!C!O!n%+!9!xp!!.;p/Eh{Ay#t3jr<!/?7Qu)7')!f~*%%~KVmBE?pP8%/t#0C&9j7hIJ*P6!UK'P6!&,#PH5;/%hpRU%_B/?5#T@a]j*!!R9TeR+i#^(40<!w3#P&~>!qDt!#!B,%~%~C)FJ#PY!4sh'F;*PM%rR[!a}u%*&`LbbwSex_R38~r!&>M{gE&VTGG&/w[c>RL>m]Q)Lq0j7|oUij;`b+T?wCG^:8vN=)GHF~+}ke0K7Km6UVLfbYZWx%Q*!m2]0p8wrr#v**FV-pU_R.8}rdoYll)^Wt2Y%i7Gp1m2PvhM.C~+tX-C~@#Y-^xr9V%E=Pppd>#KZKw'G38?sg%`L4cIZ2wP0n7@pRjfGnh!,hQ^%,8K[N%Y#W/V-VxYQ)6Ds3&DMphU&xu3;m!_c|t93m?6U2Kz)XZax-jn7CpBjH.4F|+1wME,~xNq0>4M&6UXLqi|4V[OR;-rM<(5M=h4)2Z0uF6ij{jj;35G-~v9EV,<nu+!nMn[-~x!"
        )
        return _highlighterPen!!
    }

private var _highlighterPen: VariableSymbol? = null
