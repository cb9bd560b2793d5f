/*
 * Returns a single cached VariableSymbol for this Content icon, creating it from its name,
 * category and id the first time the extension property is read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: XiaomiListen.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.XiaomiListen: VariableSymbol
    get() {
        // Fast path for every read after the first.
        _xiaomiListen?.let { return it }

        // Slow path, taken only while the field is still null.
        return VariableSymbol(
            name = "XiaomiListen",
            category = SymbolCategory.Content,
            id = "2md&PX:Fb;DT!;NsaG&~g.xG7qtDB],~3!rbTF)1lDS2iD%PW~HBf4%~N!(*@fDf(ah.D!j=_.4&TC)EnDGxQ9*!0m!!/!PLE^UgRP+'W7Zo#![7%~,'S75n{A:!Zo#!7!|l#Pqr]!l&/!j6#S77@}}a/!)BM'#P9!aeeFj1'Pd2CCkrW~oCn4%~N!|Q;kiDpr(B)1;>}3)hG'bN0]!/w9<S.6/We0c6|gz,]4IT8?+/_(bG.:{'VmCSJ5e][.j6YP-0b1&=8?Xsi'T2+!E~J#/hb)[X<i-1?bI#i-CW][z%`.P,41)<S>K)lT%0F&*>bG!jv=pEt)4I~ES&#!VgN1;SbjiDZg6!36Fc~[qg3'MKMX7i3GNLkZs`E1O8qRs94%r?yWNTi0>;oGegO5F]n(VQvED)G.z9R&A?CS'IzE^.-&vi((n/P/yy+tX&H~%QH!?1Li<.Y?:>}H'Ep(Sc@]W&?&Ij5,G)1)",
        ).also { _xiaomiListen = it }
    }

/**
 * Written only inside the getter's also block; stays null until then.
 */
private var _xiaomiListen: VariableSymbol? = null
