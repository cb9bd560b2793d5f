/*
 * Makes the HighRiskCall symbol in the Content category available from MiuixIcons.Symbol. Its
 * VariableSymbol is built on first access and cached in a file-private field for all later
 * accesses.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

val MiuixIcons.Symbol.HighRiskCall: VariableSymbol
    get() {
        if (_highRiskCall != null) return _highRiskCall!!

        _highRiskCall = VariableSymbol(
            name = "HighRiskCall",
            category = SymbolCategory.Content,
            pathData = "Ug_%t,x/EFr/M0jZ9m^hC%3mfmIQI.E%g7`g@,lD@,jk(ut1L?hR/#=!1!xh*!c6!!<%]P?.pxXTM'rEQY(7pr5_7{BPh'qF>P?&@.m*Fb(,_B}g=Ps091-~:!w4p[:!~!k.E!(#K+4&&%t3|5amt!|XG/e!-e3>,!H!yiI!.;:V!!u(Rj(!WqdtB5a[;&{8~)WZXu{g#/v9/RW+0#0,0mPP1+~+'k[9;QFZmyRs|-]1!>hB2@dYxyAE#(:htl{'t~J&R>Ly`/:.g~**S[H#b(s6RgV-IK*T9*}]j0RM[!M%s6q<6?!Q:#VCNs*~>WRF6,LbPTUL-b'PZ5i012}+DlDO*4(PD!g]k.h|Ct93`m6%?,@#U-5m}Pm*S~X#P+uJ+lYG<sp%A[Q~j'd`ME-~<;eu22Fpzj}.;!)QU9uP'W?[@#b(u6Rg|.TJqRHMOte0wRn%Q9!"
        )
        return _highRiskCall!!
    }

/**
 * Null means the symbol has not been built yet. After the first getter call, it holds the
 * HighRiskCall symbol, and the shown code never resets it.
 */
private var _highRiskCall: VariableSymbol? = null
