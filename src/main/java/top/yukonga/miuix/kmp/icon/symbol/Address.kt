/*
 * Lazily creates and caches the Address symbol in the Content category. The first read of the
 * extension property constructs it, and each later read returns the stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _address: VariableSymbol? = null

val MiuixIcons.Symbol.Address: VariableSymbol
    get() {
        if (_address == null) {
            _address = VariableSymbol(
                "Address", SymbolCategory.Content,
                "|oE%ci!GxGb|+PD(d~LPqyIJ7#S9n[(-hNW[u'-.X<o8-tk.v=1Y.slrAQW#*:8h&P3PS&@_?hpf6?}PKCvrd(S.jgE&uDJ'unD0]-T?.kG7R46*,WO/U2fm7Rz%Vsk_/1o98&^M.R+1uDR&nDI~8~3!`7mX2?_4LQqg(i^'2H=UU@bEVZ%p3hk0e{(h1=&y@2f/'sr%=P)jp1F4eSgN>sf~h(Y%};Np!"
            )
        }
        // The assertion holds because the branch above has just assigned the field if it was
        // empty.
        return _address!!
    }
