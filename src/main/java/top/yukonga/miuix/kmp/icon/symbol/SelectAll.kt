/*
 * Supplies the SelectAll symbol in the Core category as an extension property on
 * MiuixIcons.Symbol. The first read constructs a VariableSymbol from a fixed name, category and
 * embedded blob, then stores it in a file-private field. Every later read returns that same
 * instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.SelectAll: VariableSymbol
    get() {
        // Copied to a local because a mutable top-level property cannot be smart-cast after the
        // null check.
        val current = _selectAll
        if (current != null) return current
        return VariableSymbol(
            name = "SelectAll",
            category = SymbolCategory.Core,
            blobB64 = "Xg0%>.DP8'!5#Y#l!G!5#Y#l!G!5TzBV+B|gH0|-+|`/_.G~y3j=H(P<(hH0TVfSg(e#>(^'#Hf=*]G!`@22>B0?F:t3qUJ&31EmG#iGRg&!A!=)ZT0!bO#P/!`b%P/!>#,(2I8#,y*!g:}#Rm#P*!`!W/4,>!D}%~/!`b%P/!>#,(2I8#,y*!P]k&Rm#P*!`!W/4,>!D}%~/!`b%P/!>#,(2I8#,y*!d?iW&B|gH0|-+|`/_.G~y3j=H(P<(hH0TVfSg(e#>(^'#Hf=*]G!`@22>B0?F:t3qUJ&t1@BWWh=YEd~h%_.~({AV:4iC~[SE0(V9W_@zra('4_91#|?&0vaC;z!l&uPf!~=Vs-1euFkqKA?%aKCi[s#*`q:46W)kTP#C!X'%pQ98,|9llcNR]I'*^m0+*m9z9N+MnGWF<o.Y'6E5UXL0cUV}/|/c)-Pl!D/~j>U=Mkg@%R5(]~(M<Xh);yVIZ4w2s6&S<w:1?=h(-1S_RH7_91#4,VmV*syi].7g1t>r?A?Y#g/JFK7jm#SY+9hj'Z5cs,)zBAAofh5r]_`FFI*;.IQP+,#v-YXE~4)Ptx/_;Bb[&&67?~%OQcFJ77_rA'dtUzP(A,/!.T1u;i!(Py#5FjrZ'M.7GK7Q47R%@oVqRj(N.M+~jk>_@/~M!-!<&[So1*s6%!@VVIW*EDuK1j</k1KamJW>_nQ2+mmc&`@}PF-PF^%,8jr>%;MRgo++Eu01,,!G!YQdG,<n7{o^iCM)h&!2!mm-%2!>V=(;MM[Y#`/:.m+9pxk1!2h4(h4@#U-Gx0#/8jrH''4{VXT'!5!>:C5U/H-~v)Qr+u<Q<_U.P'![#0i!)>m-QO1c<RjH.cy8Wy]wFu9A17=a@YhO(_<rQn1wgJ>LJ`Ev!f&a#)1d6Miu,zjJ>p=`EG-,wK/t2%Hu;'4c]y*ScGG/8E?TS9?!",
        )
            .also { _selectAll = it }
    }

/**
 * Null until SelectAll is first read, and only its getter assigns it.
 */
private var _selectAll: VariableSymbol? = null
