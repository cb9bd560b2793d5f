/*
 * Provides the AddCircle symbol on MiuixIcons.Symbol as a Core-category VariableSymbol that is
 * created from its masks string on first read and kept in a file-private variable.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _addCircle: VariableSymbol? = null

public val MiuixIcons.Symbol.AddCircle: VariableSymbol
    get() {
        // When _addCircle is null the constructor runs and also writes the result back, so the
        // cached path serves following reads.
        return _addCircle ?: VariableSymbol(
            name = "AddCircle",
            category = SymbolCategory.Core,
            masks = "'!e!o%B.!)#S!G!55VImK!c%M1a<0?2!E=#!U1P<0?xDB#:*-^!!;*Rgb%O1q<g=2!5=#!S1%=g=3PB#7*5^!!C(LHR&X9BP_%_J!!b%%~A!A#o6Wh_U,~A!gk&!>s]ilDBPz'jr`!rYB[b~z'ZJos*12!~5c*^%*!=!6{!!-IX](~>!U!)j*!8!2{%~0Pc:&!?!E97G!IW/(~u-jr'~/I;[(~>!U!WR(!m8#P)!A~Q9&!H8GGS2`P4(PL7b9W)wiDd(k?[&e-@#U-2_y#.8jrah~?lbAR@!)t6*R5^%,8zruS?Mog&!?,ZVqR@!J@US@!35F--wzr%)~R+;j=ug+#<BGG.8:.j#-1t9DS5!m:GZ,wuDH))VAQd/1Ev!y1o:V-GxqPf)]XP#TLrbXZNx#Pd(9EI#2!rMll(B>#F-~vIE32.pSgH.phi*p9^%,8xDl&TLuabR~]_FC(_!Y%K1bM<(5MH4V-OxjQl0rM=%(!7!_s(*qMdlYLjbrRq=iD'~8?os-85sS&I.55YT,!I!4i?.?QHZ5wIE-*R[%~%!"
        ).also { _addCircle = it }
    }
