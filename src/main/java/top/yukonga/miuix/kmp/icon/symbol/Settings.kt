/*
 * Provides the Settings symbol, in the Core category, through a memoizing getter. A VariableSymbol
 * is created from the embedded blob on the first read, stored in a private top-level field, and
 * returned unchanged on every later read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Settings: VariableSymbol
    get() {
        val current = _settings
        // Returning early on a filled cache keeps later reads from building a new VariableSymbol.
        if (current != null) return current
        // The also block assigns the fresh instance to the cache and then returns that same
        // instance to the caller.
        return VariableSymbol(
            name = "Settings",
            category = SymbolCategory.Core,
            blobB64 = "bU/(@.Z.YFO^U1>K!Y#l!;!/G~R*W1K+!B5~{'@?`hZbnr:~&/7)Y#E<ZsK+mD3!*~0!o0#P:%,L8Tjd';&)&&(kH5G=HDP`H]'/Q./'+D]JUPlQ00<b]ug9{'eJnU_ne]=(d<`:'(F4T0Un:.f#*_tgp(<s;+9WUEy:pJ7R>&D2XTuRr~k'B'?dRgEjc&T@:.&#FJ_:Z-A?PP(%YE,+pRh!}P*'{Ft,R!Q%(e(!FFq2PMJF>v4?fS;![E(hwa]9C%[b2~.Ip'%~0!+a;6_cjD[,:oFJ?P)a76%~Y!si:qjroD.IXu~H&k6c|46{Rg38!5@U2!b!9I38-#D(vMJ@pb.z!!VZ^u::W,3v*>_G0:Y*,ZkF.1V~x;)7-pdg1!_!q0h7Pj#;f4lbuVrNQ^|4jX*jb-0c%-myk.d(%yPTzFT4EVA_PiW3#H7k+In[%&J8u0,8jr&~k!p9(<#6)ES&MC2:?(OMmi@55bZQY+v)vVaCr^h7{o1<<?0:y~c&e]:.Nx=%B56sz#8155WZ>m8i32zd8hP)N@cYuk;h52+vx:2!PS>k)/B#f-uykFr8Xx%PI.ksp%B!iygZTcLuM8Xux:NC,s(~I./t-+q9f%m8UJ|&zM0m'P54#<D6D_2j88us}+wkRFS2KP<S-/6cVZPx#P*!_<_RH7pUo%:?Ghn+IMmi@5zrj#Y+<#wZ^ur~a%.LU^@5!V<S0=GKIWP[1%+71pXhn/>#E-~vYEz&LS^=BA9KYW/Z&F;-0v~=BHiJ}Q5bzQ-*2:ll7Mug8*vk*Fc(|<s>gIR4{W7wQE,~/&Y%q2'v+l'I,sl#-E}i@5/pGk?Mqg&!#-OhO%A!eyVZ.bY%j7{oqhCA7b'Po9_RS2aP<(5MqgX**wiDC(YB?kd->#E-W`dt-8jr#",
        )
            .also { _settings = it }
    }

private var _settings: VariableSymbol? = null
