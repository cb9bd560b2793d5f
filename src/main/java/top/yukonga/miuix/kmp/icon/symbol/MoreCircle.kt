/*
 * Serves the MoreCircle symbol, category Core, from a private nullable cache that the getter fills
 * on first access; the getter checks the cache, constructs the VariableSymbol if empty, stores it
 * and returns the stored value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Private to this file, so no other code can reset or replace the cached symbol.
 */
private var _moreCircle: VariableSymbol? = null

public val MiuixIcons.Symbol.MoreCircle: VariableSymbol
    get() {
        if (_moreCircle != null) {
            return _moreCircle!!
        }
        _moreCircle = VariableSymbol(name = "MoreCircle", category = SymbolCategory.Core, data = "?.J#O+kgw:!/#Ve<r/m!P'3*1z`/?.L!c%iDL!N2b(L!c%R8%=U@-!5=#!R8q<g=sDB#*_7!GW=[ggb%T8P<{A-!]y*_A[8#@(MM7'*!vM!!D(UM7'pD[!A#f-%~A#iD]P_%D8jQ&!H8%~a%@8jQ,1og@#`-#P1'Efm8d!y#33c!v#.2n%V(_Bua=['eQ9B#Gx^(zAjr,.p`iD*~||;[*~:~1t'~b%jr=.uaRg69_BR9.!v{R9.!P!6j*~NxvQm7/pSgd-XVaR@!>#F-v]Hu-8jrJQ(Bsg&!?,yV9WZ5Y%h7N<6=8MRgq%7brQ!(`!v^O2MP4(PL%hH-.wiDs+6pSg&4nh*'A!AQX'A!dKWZ*EY%h7}d4(PLIbYZRx#PR+(s&~2+[p^i1!}jTi1!lm4(B3@#U-uD^%,8/pGk?Mqg&!I.Ohp%A!eyVZ.bY%j7{oqhCA7b'Po9_RS2aP<(5MqgX**wiDC(|<?kd->#E-i]dt-8jr^iCM%h&!L5!h&!B36c;T@!J@IT@!?QF-bC^%,83b<(5M%hH-.wiDM*8pSg&4nh*'A!X]t&A!{VWZ*EY%h74p4(PL!")
        return _moreCircle!!
    }
