/*
 * Builds the BankCards symbol, category Core, on first access through the MiuixIcons.Symbol
 * extension and caches it in a private field. Every later access returns that instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The receiver only scopes the property under MiuixIcons.Symbol and is never read.
 */
@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.BankCards: VariableSymbol
    get() {
        // Once cached, returns the stored object; the non-null assertion is needed because the
        // field is a mutable var.
        if (_bankCards != null) return _bankCards!!
        _bankCards = VariableSymbol(
            name = "BankCards",
            category = SymbolCategory.Core,
            path = "xaj#d/^M}F!59@2ygGGZV@c.l*V<G:W&>#nE!!T08}&!5MI!tS0?=-u?Y)O_?_Ch@&C\'!!/&@<8PC#xE&!3!z!AjC5b!W7!!B!)5\'PB!s#+[pnb%5n#!jbBV&B!Cj=5/>1v]0]a&B\'Rg:)ua;!=vpUES-^00+)CBH,]iq}%~.8Tgz#>Fk.)~r/}]g0x6_%68#@(WVXv9\'!%4U~D!H)Ub<(;Mw:::]((Rz1qy`Uc.WSP?zRak3Drx*T:!P./%K.h/7&]MYj_4lb}XDqc.>\'WBR>-KJJ1RqGnQT,^M5=1?AKYWS`B.W&UmVR8,7Kb)LXkgC/q+<S&=/?;QM5D]5&7&[S;A1b|Q%LptC(5:UU@Omm<[(~9!*#SCJs*#Q.lt8\'MB_k)Di4&*%P.:t,~35PK)rbg*{aLPH!u/x/t,fJKSJ>5?z\'YJ!"
        )
        // Returns the freshly stored value, so callers share one instance.
        return _bankCards!!
    }

/**
 * Null means the symbol has not been built yet.
 */
private var _bankCards: VariableSymbol? = null
