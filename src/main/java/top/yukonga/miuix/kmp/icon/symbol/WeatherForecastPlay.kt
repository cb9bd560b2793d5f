/*
 * Defines WeatherForecastPlay as a cached VariableSymbol: the extension getter builds it once from
 * a fixed name, the Content category and an encoded path string, then keeps it in
 * _weatherForecastPlay.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.WeatherForecastPlay: VariableSymbol
    get() {
        if (_weatherForecastPlay != null) return _weatherForecastPlay!!
        _weatherForecastPlay = VariableSymbol(
            name = "WeatherForecastPlay",
            category = SymbolCategory.Content,
            pathData = "Zuw:`(#SP'z4-9&klD9~u!A(!!L!q,zaK!a%>8[;-8-!0<#!>8K;O2sDA#WG7" +
            "!=UkDf9`%@8K;R9-!??jD~gn1EEmi3m}3Q!t1uaxV}YM.##/e{V.!Q!(eW'~+r<F.*#]X>Tu]94oRh" +
            ":L<)/@%<!,#B)v65%X4De6=q/:i5^DIAvQ?w6?%OXg.Z-fx.R?4;1x=DT+EI~:1C/5&F!2*A]Yj'S=;+" +
            "1q:YEQ?(PDw0uY@UJ+QxD0]R%H;D0<':v~n<R35F--"
        )
        return _weatherForecastPlay!!
    }

/**
 * The field is private to this file, so only the getter above reads or writes this cache.
 */
@Suppress("ObjectPropertyName")
private var _weatherForecastPlay: VariableSymbol? = null
