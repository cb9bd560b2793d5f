/*
 * Supplies the Face symbol under MiuixIcons.Symbol as a VariableSymbol that is built on first read
 * and kept in a file-private variable. The getter checks that variable first and constructs the
 * symbol only while it is still null.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The getter never reads the MiuixIcons.Symbol receiver, which only places Face under that
 * namespace, hence the suppression.
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.Face: VariableSymbol
    get() {
        _face?.let { return it }
        return VariableSymbol(
            "Face",
            SymbolCategory.Content,
            "3?0RQ2n9r/b4KF!YP08~G'`]:!X!2%i4:.n+jAY9f!do6:DVzda&CxV!ZN)!{>#!aU.e~R,TZ.1&:jHeA)zhf=Xg&#_'|K!!D3wJKQP#++Aj-!,X}(*%o2K+w(_B](N!_BE5/+K+U.B#GK/!T@FJO!t3D)}&(D](N.-f;[z#5M3;7,Qx6V{=e]0*g[k&L:J:*1ku>PF#!/&P.!X*#P9R^n&P:!?5(P9!02#P(&{%+~MxT#42GpL;g4hb*TuGRRN17Sih1!YBdl0DAKkT)EY%32|j<(#BJ:n+Nx#Ps+3pqhX>>#FZ=FY%h77pml:MRgu)J8)Q%!eN'GY&_!Y%h7}d4(PLIbYZRx#PO#rM6k~3Ry//&wvE_(>.}iMCb/)'_C^EC(B75(PLuJF-~vvE38%s&~l0rM=%(!}D4(1DCKXZcu8#S2`xF%HAm4oXLx#P>'w.H':?t[*'5ZcFx,h_==f;|bE-~vnE.8xrS&2!mm-%2!Dell&4>#E-6wNsd)LXb)9MRgK#A!AQX'A!dKWZ*EY%h7Qp}l4_gP,'[f=vg/|J==J#VP_%M1nE.8zrS&2!3h-%2!DellK5>#E-6wFsd)LX!"
        ).also { _face = it }
    }

/**
 * Starts null and is filled once, by the also block in the getter above.
 */
private var _face: VariableSymbol? = null
