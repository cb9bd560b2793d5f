/*
 * Defines the SearchBoxClear glyph under SymbolCategory.Layout, the only symbol among these files
 * in that category. The getter builds the VariableSymbol on its first call and caches it in the
 * private field below.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The constructor runs only while the field is null, and after the first successful read it no
 * longer is.
 */
public val MiuixIcons.Symbol.SearchBoxClear: VariableSymbol
    get() = _searchBoxClear ?: VariableSymbol(
        name = "SearchBoxClear",
        category = SymbolCategory.Layout,
        data = "=[I#f(Rj/Z*YWP&&vIDyg*zaLPA(;[u!=5.Pw~A(fMtSHJ7!yT%!fM8TkD9~A#FJ7!yT|A9~A#a-@]0,(!'x7h,!i<3,m2GGR9ur}!fGQ99,3bjTC5]#W'CM9!~!v*6c0,I?&Pi6-QZ'~%3St,o2WG-8.!QPi6Rg|'xrNRt,p!g:>[LxO!}#o2M%SXRgX';pV:L<%/|#<![hA)*45%X4iU+&VEu('Pg2>Fw&T!xt]'<E;S0Ka(*T@8vQ[.@_Qj|Aog9'4!eyzTVXcg|'ogIQv%a4YTguZgt,*V&k-8].-(vYRsT,@!JRA/bGp:d4v?*TT+a;A;=1S9U0d)FSE!%;0/5ipG^;t3lQ>F5E)~FM+hJ'v]c&j18s>%h4VVIWlGq0k7j<Sgi@wPGZ.w0032FpEiK52][1a]VFs+lm[Sz?VVV-TxC;(!/^,0/8(seS_@x!",
    ).also { _searchBoxClear = it }

private var _searchBoxClear: VariableSymbol? = null
