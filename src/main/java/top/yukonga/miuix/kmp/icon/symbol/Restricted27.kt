/*
 * Supplies the Restricted27 symbol under the Content category. Its getter creates the
 * VariableSymbol on the first read and stores it in a private nullable field. Later reads return
 * that stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * 限制27
 */
val MiuixIcons.Symbol.Restricted27: VariableSymbol
    get() {
        // A non-null field means the symbol already exists, so construction is skipped.
        if (_restricted27 != null) {
            return _restricted27!!
        }
        // Runs only while the cache is empty. It passes the encoded data string through to
        // VariableSymbol unchanged.
        _restricted27 = VariableSymbol(
            name = "Restricted27",
            category = SymbolCategory.Content,
            data = ">[*TQ+*6#Yi/EF&l/d6Q;&V_WhH#)!n5f=kvW~9}~LSt~oU%9AGx&P1PEQ&!7,#P&!4P#P&!?!#y_U0!_<#P,!{DN%G</P&#7'^EDq1-%~?!?CTIeP=.ig!!f+#PX%BJ!HqdV:~3X.p(88y#i*BP2)(#u])~9+4ZXT%SQ9-!;!:s=;CjI!G*#PRg'!iN2F(~F+iD(~jNiD(~?!Y!g%*!60!!%!l=~rMy8M=:m%A!x'IQ6!Kl0!8!I%%~>!tY#P)sRg%!Xjrji=sDG~M!z+,0W9>!<!Q%~UjQH)}<ll<Me:c,Kqnr1+TM@hq~6MnqYsuVR[7mR:u2dG':a-WbwPo9,<k7]{xkmNi:J'N5'/!!NQG[r+BE1QZ2C/A(gxYQk!hQGGQ+.K{)ZZ^xBR`T3Gb.'y4(^LU5G^z3=Pz,p[_%7_`h4,H~^QC/uYStI~%&Otj~[#e#j0))%=/?Q)&*<[~^7,OmmP='<]%0p9}P7'O+sgw%qsE-.wy4h7['4(3#Yh>P,bW9U`HxyG8T|+?/e%Yja!+eYgkwu3>HD04,,(A%I~>P;[Xg2YjD7ZMcthX-ag'hq%!EuPr%Ez;bngX;j.oHZA9_On?PknoDQ_|oTl3=x)zW3FB.f!n%;;=5orQ#S0Ug_lGxY5=5_'&k1#^K>P1LA[lVXGVH1YF,U^A%0HZ~kqoDq8'y,SO<the)hQu038t.Tl3Kx)G-5w!",
        )
        return _restricted27!!
    }

/**
 * Visible only in this file. It is written only by the getter above.
 */
private var _restricted27: VariableSymbol? = null
