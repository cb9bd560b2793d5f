/*
 * Lazily creates the SharedMembers symbol, in the Content category, and keeps it in a file-private
 * field so each read after the first returns one shared VariableSymbol.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.SharedMembers: VariableSymbol
    get() {
        // Read once into a local because a mutable top-level property cannot be smart-cast to
        // non-null.
        val current = _sharedMembers
        if (current != null) return current
        return VariableSymbol(
            name = "SharedMembers",
            category = SymbolCategory.Content,
            blobB64 = "sRSj>.R./kt/VE3)#S!;;[tDsPq&(a%.]'br[Z.4wPQ!3%T0J#?s2,8E&%m*X@D0/?Q!e0n%lg9'!h=%V+&:Z.c6%Pu#}Ba<cUz+sgN2H/W!~].!No!!iXiT`%-^|%O'?W+#N,GW]%N.Z!D!N*^52?{g5,j9%!+!k(w2MQ{AQBo@>aAj_NA.U~-%(8%~.%iDS!.%(8jro%1~S!]()!Gxn%W9S!^%#PS!](@.S!^%(8ePL+/!0m>{pg,#%-]y@<P3&6@QWO1Yx-{_U!IJj=edJ6Un#!y4n%O[.Rj6ws7-xu!Sc;2:>UDM*F~.W<:QL)B]l+AjQ9i&M;)IFC/Vb'bL6czZX[ZR/7*k}lOCz[C&88fE&*;[}quWV4JTQF3`HDyunlIM>u-oGx66~5%(6k<#`?@!l_&!XLx'/-nU@%a0V~n9DT9@Deml>M%hf!-1Q9_%Y`yD2+B7elFA7zH48TQ8F*}'s>+#C5!XE-xS4@r%M;WT'-wZb%Z.a!Q9)Q2,!b%~)#K+ZgR&5?S!e!?!v~(#.!h?'W>[W[P%~6#iA)#Pi#4?]PD)fULP4,}(M%)1k.K+9mLP)!04]i~3j+^Ua%nES!?fJ.j0,v[9T5!%`2`@Dt}3)]v(oITyjWQJ_gg~jr;hU,=pLiw,!)4PP+!ht&.&SS2?PP>(rd^~+#5bbQ!6*EK&O7L49T;??;w-<?5%L)Oh!",
        )
            .also { _sharedMembers = it }
    }

/**
 * Written only by the getter's also block and never reset to null here.
 */
private var _sharedMembers: VariableSymbol? = null
