/*
 * Supplies the Security2 glyph, a second Content-category security symbol next to Security1. It
 * has a longer data string and gives no explicit size, crcH or crcL. The getter returns the cached
 * instance from the private field when one is present and otherwise builds and stores a new
 * VariableSymbol.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Each symbol keeps its own backing field, so reading Security2 never builds or caches Security1
 * or any other glyph.
 */
public val MiuixIcons.Symbol.Security2: VariableSymbol
    get() = _security2 ?: VariableSymbol(
        name = "Security2",
        category = SymbolCategory.Content,
        data = "mrm&q1(@4`T1)@:@c4#55FsUR~@'EEP,SJ/PX!T%<8sF*c-NK+VRW{@<0L-%HH|lYG6]e&R#i/|'`0@]BVp?KQ?180%0G<;jH&?1>R.8?Fo+j<ahM)7)*.@cVs<#+S4~LK[=3PSo1-xxFJtDX!MFP]sg=[ig6#5-z1>LC6M%!`vMj1L85~h/JsN%z*)A{.yD%P^-gBe@6MXP7-7{3;b%0VBPi=sv[~KIO6ll{Aig0#aJ''w:r9D#]>M~0+u6~i?.&@_RS#I[[#i'bID0Eb&Po=>Ff)6!nQH*:*y]N2}gh~A5D8Wh%!{VVZ`u[hk0NB&=L<:#F-%w-EO#+,R>?H}JYW>fD]1+=e3lRLtU'P64RRi7B_];%4I/^+e`T0K7{r1#W#o:U-Kxj9d(m.t&9?@]Q,auLPb.OBz<B:_yFZ#w1EL~L?/;1+@e;lnKW[:'(EM%^4x[k>lKagy~d-f)jWN[O;a5-pPhg4'5SY=?wg7',~ChC(K)7hWVlUKT>F_.S&:m>RLJO[|'E1%v^;'Vr#5!k?5UTLd?*W/be#a.MSk>mKagV!}%'tq,J[Lix3qJ/R%4{s5-_u#Pz&6H[l&I;E*'vNT0S2l.&U/K1bWPT'<uh7Fj%iA:AKuVHFX0j7(p?R,Bv~#SH.*FwZC{;hb.h1hkg(Y/+[[|W[v2Lpz<k;fK,[-wR.d(0)l&f;O/{.o%_9K!:4.~w&TMLP+!kCyup8NxlQ6*;W%^.~u:q/e/;si)XMqhs6vh8*&0!",
    ).also { _security2 = it }

/**
 * Declared after the getter that uses it, which is fine because Kotlin top-level declarations can
 * be referenced regardless of their order in the file.
 */
private var _security2: VariableSymbol? = null
