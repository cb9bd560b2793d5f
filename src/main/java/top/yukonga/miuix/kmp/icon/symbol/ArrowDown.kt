/*
 * Declares ArrowDown as a Layout-category VariableSymbol, built on first access and cached in a
 * file-private variable.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.ArrowDown: VariableSymbol
    get() {
        if (_arrowDown != null) {
            return _arrowDown!!
        }
        // Only reached when the cache is empty; the new instance is stored before it is returned.
        _arrowDown = VariableSymbol(
            name = "ArrowDown",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Layout,
            data = "BjS>T>!Y[1t<*PJ&-(]iW9`~LPp*Chn%'P@#t,&sH4XGtDM1u(R9&!s=kF_(7PN*sm/?=!g*Gx2&t3%~}!WGg9a'#e+lp6@s405FkrZ!2FjDr#qGCl93;niTb/;.0~r*iD=(/BQ91#^U*P?-Zsc)[X{&X4^UMXm++ka#&3s&q=`hr,cu#Pi)YpJ>aGMhy*Rc%^n*y[5UbIBm4Vb`ssL*]!i007)kelaLPcGPf#<u_5oG/kyFiJWP?!:#%-6tVsw,zJ]S@3ayVZGx,Ph<,,Q?5W:#%->twsJ0rJ,SO)W/v-@{Oh.1#:)<93?)3V-W:.}''V*&s8>V>UAMZ:f)i<R&/?3!/R28-Ef!-!d[S&:?0](*T[%~G~z,'/y'P<YQE0S9#!(!]#RFE0K.F%d;S?PR%&e#e0977k9?/Q%!7%<ycVAMD#h0k6SgJ)Z4.UxK,#"
        )
        return _arrowDown!!
    }

/**
 * Backing cache for ArrowDown; null means it has not been built yet.
 */
private var _arrowDown: VariableSymbol? = null
