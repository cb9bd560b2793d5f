/*
 * Supplies the WlanTechnicalStandard symbol on MiuixIcons.Symbol so that it is built only once.
 * The getter checks a private nullable field, constructs the VariableSymbol only when that field
 * is null, and saves the result there.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Symbol: WlanTechnicalStandard.
 *
 * Content icon for Miuix icon library.
 *
 * @see MiuixIcons.Symbol
 */
@Suppress("UnusedReceiverParameter")
val MiuixIcons.Symbol.WlanTechnicalStandard: VariableSymbol
    get() {
        _wlanTechnicalStandard?.let { return it }

        // Because also runs before the value leaves the getter, the field is already set by the
        // time the first caller receives the symbol.
        return VariableSymbol(
            name = "WlanTechnicalStandard",
            category = SymbolCategory.Content,
            id = ",1>iB5-nKWz/y/y/axiPF#~3bUs6@.U!pn?/y'Jx#Pq%l[0,[<XgU!!S8Pm0aXm;#7>#A9>c<G%#L(iTwy5^K!j9&!v^!!&*9I5MEhn+!S)Q+#UpLi*#YAP!oL&!.J!!&+1r+#]o)TUnG/c/Bp@PU%j)x'51*!>!m%y,a<#!I1!!j%s,os>cW9I*9)-%F<(]X'{o4#ynHx`g=&j-GG#!D2#P^)(8osA<`9931?;T{R0i~-3KXT&BcsQ,trz99&+YJ>(I6]~+%-m[~-KBY<M)>#E--wcF2%)|U=^Geg&!o/@#NXh6H;=4n+jhh4XV4VU5Y%h7-pr<*B-/+'t9d;R2Ab{>'PTsj'z/^%,8vr`Rs=V:<[A{8iX38&-;z1.@TVS5Y%h75pGka@=h%&=By#.1>&e9=*vtWW;WwFD6duW:81|E^+w]ok)Dg('P,&u#>(A!MnYZ%,F.s#A,XmPLuamQF1OS4@PXjWP`C[H!`#8iy'A!MnWZ!H+'>Bfd(:M'v39P)%PaqLcGm9:!</4X;o7?lP'%O3qLUv*o|a~[6)x2!;&!?FG/V%j&2As_}Jm'3t#",
        ).also { _wlanTechnicalStandard = it }
    }

/**
 * Starts null and is assigned by the getter's first construction.
 */
private var _wlanTechnicalStandard: VariableSymbol? = null
