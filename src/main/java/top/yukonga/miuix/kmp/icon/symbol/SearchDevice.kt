/*
 * Exposes the SearchDevice glyph in the Core category. When the private field is null, the getter
 * constructs a VariableSymbol from the fixed name, category and data string and stores it. This
 * way the constructor call happens once rather than on every access.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * If the constructor throws, also never runs and the field stays null, so the next read tries the
 * construction again.
 */
public val MiuixIcons.Symbol.SearchDevice: VariableSymbol
    get() = _searchDevice ?: VariableSymbol(
        name = "SearchDevice",
        category = SymbolCategory.Core,
        data = "7{U(oX!;G;CY#SA%_'O/B)mrn~*#y,NsiD+~>~.#'7^%3(DT^~nDai}(/B.=Y-g(+Q{3R5R&&+qD?O5m)g>%I5_crR=w3t6,qm8T*PY~Wp`9Lc=.2~W!:%y4hWUgKuVZ8,hhT@J[B#DMQQU-KxDP:!3z>XK!&#p/[W;&%=t3!,'W%~=~*#0PH#>&E=n%+!fboRRJo6xhXGG!V~G)44WhL+ag8#w,,i=5d9V~G)s6Wh&~E%m86b]S}F^b1RB!^/AY~:bEM%:P2&[@vE<.hXOG=5P?[&DH0mPU{])^|-a!A%M12eMUPQx/P2u36&=;*&y:1!`P4(DAeyU-Gx0#/8jr&%`LIb'PF1<<N8?1jh81*iP]:'JEN1I_Z9;8J]8*+Lf%~5O?d&[Z2cM_]9R9[&.:@man>ud2u2!_K)f,5ER&n+#PD%#ub:W+0?*Wvrk*~(Y#%(v1/?%;5t0]}:uGyLlu.;vK}.l';;Pu,8GmAT~M}a}QRT:s>'t.a'Q)+tU-KxRg/#0Ht!K+egnUb]>.G&]t}0U+R)^nTLYKw^,8#",
    ).also { _searchDevice = it }

private var _searchDevice: VariableSymbol? = null
