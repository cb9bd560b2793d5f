/*
 * Provides the Resolution symbol under the Content category as a lazily built, cached extension
 * property. A file-private nullable field holds the instance. The getter fills it on the first
 * read and returns it on every read, including that first one.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Resolution
 */
val MiuixIcons.Symbol.Resolution: VariableSymbol
    get() {
        if (_resolution != null) {
            return _resolution!!
        }
        // Construction happens at most once per cache fill, since the field is never set back to
        // null.
        _resolution = VariableSymbol(
            name = "Resolution",
            category = SymbolCategory.Content,
            data = "%pk#5,Jm-%DTI4ci*q*q*qWIBwTX9s`g7{0!uJzAh!gJ6{`gDro,#P[!)S#P/h`6Rg6M(-K+4!%-#P(~t,8#:.*!#)13;|AjE<oJn%Tg!)](O[Ti.1-~#/:.-~J&E<1!D!+S%~YQi0b.D!+S#P~.#Dj1qx6XI0x!i#E<(]IW>_ZkT1k</kd;)-{>+_@ioCcXc&)1z9C)?_?;iCC=6=z?_45t}H[9N1[vNiX@Q9S&pUC;N1'vlA_@TV4V)4A.x!v]G`u1X?d&I<4]8*%LG2o1j<ZjXL7bYW)wiD,~o9ZR32rM<(5MRgq%/beP*!A!eyVZ.bY%j7{o#!.89E=(9MRg&!e-rbqR@!>#FZ)w_Fm7.pSg1!`Pk&a-@#U-GxTi|'wm>%_@4Px~_4jUKT?t>_%0V11Q:'C/4&W{}PI0F.-Po13?0Uwy-1].C&QQL#hh8'{(7:@.YxC!>(8MZj1RbKjTx(##+#km>RFT)E-+f6p[o2}GW?g44V,QdG8P!(Y?9#2!`!v^-8X?6USLua'PZ5(0]'_!Y%h7-p6=?Mmg&!2!,p?kZL3b'P@!)tV*S5^%,8jr9#-BOhP%A!@#VZ{aHii7{oSg.]Q),W)&W;S3YGdgzAXgU!{?GW,_g9W&G6pdW:83,VeSs=[h_(:Py#Y-Ty1Y7mJR,+udQQ>HZJmQ44yi^'2H:>=.Q~y#R2/)%P9!P:;1,;CFT>pJ^S'@(@'W=[7!w*",
        )
        return _resolution!!
    }

/**
 * Holds the cached Resolution symbol. It stays null until the getter first runs.
 */
private var _resolution: VariableSymbol? = null
