/*
 * Supplies the Slideshow icon, a Content-category VariableSymbol, through an extension getter
 * backed by a file-private cache. On the first read the getter builds the symbol and stores it,
 * and on every later read it returns that stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _slideshow: VariableSymbol? = null

/**
 * The getter never uses its MiuixIcons.Symbol receiver; it serves as a namespace for the property.
 */
public val MiuixIcons.Symbol.Slideshow: VariableSymbol
    get() {
        if (_slideshow != null) return _slideshow!!
        // Construction happens only while the cache is null. The long path literal is handed to
        // VariableSymbol unchanged, and any change to it alters only this one icon.
        _slideshow = VariableSymbol(
            name = "Slideshow",
            category = SymbolCategory.Content,
            path = "Dj=&`Ga49@XFN=jB:]cb9^/>>~,,(_<!#I9Ev&.7u!v&|6y4!!7%!!_!N23m&kCC|t7FPKP'J0Ugam!!)C#P8%;[X~mkcsU167V;s*f+#P:%jr=#dd0PG0lD]+.Zp2'6!s^9w3&!AI#!96]H(D8m-Q')pg1#Q!55!!4(#PV!fdj9o=JVf!N#['%~!%:.0!X4'P`~j<i6t9.!R'RgX%0m=P?c*sN==H|99%6,#P#+#PO'Z>-~4&A`)JvMlDY6Y@qD.~/+jrW!,8oD94LMT;UV_mVPL+wg!!.%Rg&!%E{g)1-~Y9N#['#P#';[(!3%jz+lCCW9_HhdRg_#E7#P;%vrJ~#-e]2&PjRg(!F'Rg'*sDd!XC@]]'04H4!!>%!!`PJxqPs+b1,l(;?Q+.e|&s,~B!;5gZ;tsst2E_4;O)35FZ!wiD>'=Vp'2DgVRYrr9~&!1!P4h'6FTPM+srLP*!U'GG,8&p0h060c0UE*SG196{Sg}%0Ff-hNu0-8qr>~/#`!0<,8#sjTLJ0Pg!1![!7Gc6zaWR0Kua'PT'CGh7%,3lsFeJ4V5fV.S%}+okME_(mQW<u#`.p1J>IJ/E%&7;|/j7:1K<r/Xs:#.-{FX4aU5Pz%Z:,+!E%%43LJ%P.!z+VkzAf[cYHCW.V%F7;lXGwDw!A3my:Tk9A%_5*_SgaLTV5VMFQ^Z.edQ9L#@.%~J>a(&PA'p[.%hJ[S@H*VVS7?yP].u6x:F'dn5^G5n]n0q!0HE=r6U;7D9KqUq@q0j7mp1#?,*F6-+bDij13?%PT>nbIWQ[~jJDV+ch7/nWLbVTTG9EsS?@|BMdZein<[V#25y,BhInYZfxRR()>VvSWC)^^.T_HT5FT.|#h2L0Y4qR`g6+hSF=Z2I/nUW2Chd){X5=W@T.?%<8LHi*,ba#H004vPQQl[Y-&);&/=#@jWudUQE/`1xk)IkP3)9TQE%0>{wk-W=~|QT<nQK17"
        )
        return _slideshow!!
    }
