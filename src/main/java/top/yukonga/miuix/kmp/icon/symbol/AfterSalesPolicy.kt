/*
 * Supplies the AfterSalesPolicy symbol through a getter on MiuixIcons.Symbol that caches its
 * result in a private field. This way the VariableSymbol, with its name, Content category and
 * string data, is built just once.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _afterSalesPolicy: VariableSymbol? = null

val MiuixIcons.Symbol.AfterSalesPolicy: VariableSymbol
    get() {
        // A null field means no read has happened yet, and that is the only case where a new
        // VariableSymbol is made.
        if (_afterSalesPolicy == null) {
            _afterSalesPolicy = VariableSymbol(
                "AfterSalesPolicy", SymbolCategory.Content,
                "yaD&>.r9@Wb4|F!5#Y#l?t[.xQ.1prZ4wxVXYE6V;!9:&!v5#!X'Q9*#s(KTLiA^6+OBUE!!X'RgD(](=!D)'P]+Jc,H<3sU7R*#P.=!ua,!hG!!A')QI5jEE03E%%[4;?/!|[#!}ya}=[#j)!<!##l+:p5%hW0!5%~5[!=%t3;[y'fG#PF%0mEfc6Y!5%33^UjT?FiDF%AjRgi6;[#!)!(sNR)!.6Rg!%U3yT0!U!%%X4ObH'T@2!G'}H8#0,Rg#Pi6t[&~c%FJ6Pa2l/x-.SYj'=HJ&P6!-/r)-WUE>.U.RQp*Q)&*;[%~G~T+'/~()B!;b/#44!(!7!Q)'WQXiPJ*4&Mih/Ahr)sYjr)~{YNFg0c6Sg21JP%!-!d[R&31t!R&/?x9s)rYjrf).75i,!J!fQd)K!i#)1f9S&4?#P%!N0oJ&P6!g4tVy=e#e0c6=i3?#P%!31uPT&7!t!&k-1r!J&J>F:&*eU?ht,L.:Qw%t!R&/?&P?%.;q]t,%VKSM>NJ&P6!O)sV>T!//+M{#i8,K)r)rYjrL#nJ;S`;xx!ViUj~?%]#i#)1jrR&m6_s'WA[-Qh0q6ahb49KJTP58if0^j%=2?@Pz'O[8#}'#H%=i6]ssVxYssi0|6ahz,EhH'Q5<i*1n9S&6?@P?%FF!t|'!Hy<P>PVtVxYFsu,k91#{,t!"
            )
        }
        return _afterSalesPolicy!!
    }
