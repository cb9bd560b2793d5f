/*
 * Lazily creates the IcReference symbol, in the Content category, the first time the
 * MiuixIcons.Symbol extension property is read. It caches the instance in a private variable and
 * returns it on every subsequent read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Backing cache for IcReference. It is null until the first read and is set only by the getter
 * below.
 */
private var _icReference: VariableSymbol? = null

/**
 * **IcReference**
 */
val MiuixIcons.Symbol.IcReference: VariableSymbol
    get() {
        // Constructs the symbol only when the cache is null. The also block writes the instance
        // into the cache and returns it unchanged.
        return _icReference ?: VariableSymbol(
            name = "IcReference",
            category = SymbolCategory.Content,
            data = "kr=(s/(l#uN1WP<#)Iui*!D!&6%~-%J.a!@5.E*/F'Aj/I@R>PA%x`28fJ_g4f`9?#v&#PE#fdn9R%8VEP~DSh8-|dtS=5W!H!]#*s!!Z,iXHP7&sP8*ZN]]X'3&dgp=Ah]P|'wNE~J!/1#Ph.~jAI8BL;C?M+sga]EvX@#b^9(W@.A!n%&!mH!!ApAj+!R!St-8rr3&s!N&=U5MZg+#K?l;w3}(9T^GLPK#z((<G70mCFlK)n^[0~cgz'9_{gM*ZBsj88Y/hZrk7t;-%&H:v=)/8*o2gRW-XP^92!a!y0L8^u?:S0yVcYwkoF}4:pah*(J@FZ~vmDg/1:zjD),s_Rj(|RY:L+]g=%Z@l[:'a[W,M&DlT>Kn,[B'+s0#k!]<|;_'h?tDzh1];f#u~4Y<2<jG]:!,4La<@5l[9TQQNP?+EfD0^-gp_k1=T9G!Y#!;{.a(UP8,?)=(QJ*F<.I.V~h!Z#X#a]:.*~|'m(-Pl!E",
        ).also { _icReference = it }
    }
