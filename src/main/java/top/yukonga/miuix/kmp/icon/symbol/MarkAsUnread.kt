/*
 * Offers MarkAsUnread, a Core-category VariableSymbol, as a lazily initialised extension property
 * on MiuixIcons.Symbol. A file-private nullable field acts as the cache; the getter fills it on
 * first access and returns it as-is on every later access.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _markAsUnread: VariableSymbol? = null

public val MiuixIcons.Symbol.MarkAsUnread: VariableSymbol
    get() {
        // A non-null field means the symbol was already built; returning early avoids building a
        // second object.
        if (_markAsUnread != null) return _markAsUnread!!
        _markAsUnread = VariableSymbol(
            name = "MarkAsUnread",
            category = SymbolCategory.Core,
            data = "`ULQu(Q<3k*ZZ^r=?kqX8@W9}%]/(4f=+//!J>FJ]V(#Q+E^I!_#'hN2V1S!=5<[o=:'-EhWa#_BsY#h(#N+`=U064#P*!7=#PI-:2x-U{t>u87bzPW!:T#PX!eFm(d|;tT94~8P.!X!gB%~:!5?TP.%kBbzL+3Rh)-|WWvRo.:3g&}8n%v%g:p%V#c,>*%Eg~(*8@BwpR/kC3o]F-^#jgG#`(+!I#ya.RA.j~xW|o:.3#)1!!i#)1`:m!(*d[%~E+:.Z!lKA[C6E_u;Z^b?lTX515%~I%;[G#Aj1PJ7Ugb,cnTH,6ngGR/#U[>!`/2!&J!!W'9Qp6JRt,~J}iWZ#!J6!!S)aP52Kpyh1!qM>k`->#E-)wcF18yr&~d(9E9#2![pEi@3J@6~KJCh)*H_0<,81mRQf4GK{TY<JR'7AjR9;%t)cYsk_Fc5Xjqhr!<)5UbIX@7aN[&Qk/amh'pKVg%&q@U^731:FU!NFV#)+1ttw3!V+&C:<y:T0&uuW:6pS>pWVmiP)7u#r+IS[l5MRgg!l(X]v-)!Fm}Qk2r^i7{otg71jhA,?fsF&6ImQ#<%@#U-Hxj9-*Ds8TI<[hr,Qxcg*!B!95wZPx4#52X_1<]2(FE-!w##j7k<ml8MRgq%.beP*!J8u0S2`P4(PL|U9W)wiD38UgGh}.xUjT0wFF^:v.5U,KD4aUjgZ:().,](#P!!E!I)om-UtD{s6-Qx<PO#-Ynl)#Mn']g1CJF6-eT;W#n/g-Vqy]8&#Q9)I7_mRV#Ih[2%C:rAK>bb,+0mAQ83jxS#_)u0sg!!vAed1pCRp7{oulR035?RW2!/M%uullCMRg6!./2cRYRj`;b5[j-i|%>#E-#wB._'`_n=c;tb^X^nnr+~>!e:a,_nO/T2@b'R>,W/U-Ix}#"
        )
        // Reads back the freshly stored field rather than a local value, which is why a second !!
        // is needed.
        return _markAsUnread!!
    }
