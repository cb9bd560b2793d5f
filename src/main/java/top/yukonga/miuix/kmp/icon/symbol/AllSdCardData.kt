/*
 * Defines AllSdCardData as a cached VariableSymbol in the Content category. The first read
 * constructs the symbol from its name, category and data string and saves it in a file-private
 * variable. Later reads skip construction and return the saved object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.AllSdCardData: VariableSymbol
    get() {
        // After a first access stores a non-null value, this test succeeds on every later access.
        // The !! only satisfies the compiler, since a mutable top-level var cannot be smart-cast.
        if (_allSdCardData != null) return _allSdCardData!!
        _allSdCardData = VariableSymbol(
            name = "AllSdCardData",
            category = SymbolCategory.Content,
            data = "nrzht,Uh!GWY;6l4p>@Wu+9f,yKJ4#P,dd8!++Zj%%m8FJ%PdG%~#!w#Rg=(fG#P'~S)0PS,{oRgv#FJITOC:.)~;!:.&!w#Rg=(fGRg%!r&#PS,{oRgv#](_+IQ:.)!Aj%~N!c63hX'zA!!&QY6s>k1Q[e&Z`h[k#a!l+!!W':.W!l&qmVZju::a5G7sj-1~++lw:(]-1rm6%@H,yrRI.DTr9{oA!XT#!W3/2bX?=O^,V[Q`!j+#PI/jrT!8t8/S2WV]&u1@X}i!!aH#P9Fu]#051`:w%BPD!)!vU-%x%%n&*A[7!H'2FB.e)|6|gT+:yr)g=?/K+SgB&l=+E/%9*s.H~T#C/n+P1J&M>eJ9'iD%~'*G[b~/%:*{.(~/!J4VZbudh42X_};71m:E-~viD,~1-j^_5hX9<B:XV9Wu](0N1j</k@:Ny~XLqo.9&_!Y%h7{oHhn/nhA,g`/GJ7}r>~*!A!o:5-)p9QS25bY#5*@#U-GxQj4?FP{#D,_c][VjG;12*Blg3%24tSpRsg+*%hWk{A+!F~J#I.(<aBcm_XB8itE(/]z)6RCKkW~aAQo1O?kQ`-)n0Re280t2_MZ&u?qmiW}amPM#w[#(CH)nSYfuqP/#`!^%,8lrUP!-dh1,Qj+;.1Y?eS_@yPi*,bX#@.6V-UoKcg:'A!@#VZHxB:W,2HV=p6i:F-#wiD,~T';G`59B?kBH(VWP@!>#E-",
        )
        return _allSdCardData!!
    }

private var _allSdCardData: VariableSymbol? = null
