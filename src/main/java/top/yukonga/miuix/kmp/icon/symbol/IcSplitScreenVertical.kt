/*
 * Supplies the IcSplitScreenVertical symbol as a Content-category VariableSymbol, built on demand
 * from a name and an encoded data string and held in a private nullable field. The getter reads
 * the field first, builds the symbol only when the field is empty and then returns the stored
 * reference.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.IcSplitScreenVertical: VariableSymbol
    get() {
        if (_icSplitScreenVertical != null) {
            return _icSplitScreenVertical!!
        }
        _icSplitScreenVertical = VariableSymbol(
            name = "IcSplitScreenVertical",
            category = SymbolCategory.Content,
            data = "x3xiz3'h2kqX8@#c3k5IO^K/e~w&Oh(*iDR!&*uau#e06{1!_c{A?G~5mVVdkt+G9Z{AII!!Z-Rg5#^U<!eI!K|T8EehV,TBGG!!n'!!`!5M:PWZkrh'(IzQv,xrg:V!pr)!os#!],%~/#!Ek'lt@u~,BE?G!!m'Rg?#FJYW+Zjr1'c6Sg(B#P%!@#H,,i/?!!q#/?!!R&t3*!_ckDa!o(||;t`(r48,)r,!8,YbQx`RiQ7tC(H1_*qmua?!yT*!a#hW&!)YZbhx!VD~f!BQi&A%5M%!A%o2'Pd!%)6~C!UP9!0#KK!!aXRg%*RgO(3w-ET%r{dl{8bKE-~v-EH)Cs|S-6n)WZJx#P*!G1^%.85b4S>FUE{'_<^%-8jr_~T%OS;l8F<:^+dnMEY&_!Y%h7&p%i06?nzW;Iq0j7&pSgk(U/N(3-^%-80s>U=Mcg'P?w[G=:Is5(tP@#U-Zu?h6,9E?Rm/&FU-Gx#P/#OSZ>'IMhB,@tUEO#_!q0p7[pAm1!e1R>@HKbYWbn!//#_!Y%h7%p,;K5bhX*MFm0.8or&~=:Jsn(tP6c8^}Yjr)~|DfQL=,,ol>MB]d,R'.^:,HKS+_iv3:P50-I/EvuZ<>Dk@o[OtCGl72p8p>mU/C,MfxG=AMmdQX)g*ua#PD!S%+HM=u?Y!WR28<s3&bgAQ;'5!l!bjE<?QI-Rw-UyY%P9GVZ(,E-;%Y%[~{U-j*7<_Hh&(3)#SA'##++ddsge/f[!&+-t;H7|r_%O<@#>!|8UgRpGxqPM*g_:>}AC[N%I<4P%!-!@4SSH<[h/2._ahx1J@GZ+w.6h7V'Mn/#1z<!",
        )
        // Reads back the field just assigned rather than a local, so the first call and every
        // later call hand out one shared instance.
        return _icSplitScreenVertical!!
    }

private var _icSplitScreenVertical: VariableSymbol? = null
