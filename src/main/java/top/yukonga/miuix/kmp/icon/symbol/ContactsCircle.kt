/*
 * Supplies the ContactsCircle symbol through a getter that checks a file-private cache. On a miss
 * it builds a Core-category VariableSymbol; on a hit it returns the cached value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts null, so the first access always takes the construction path.
 */
private var _contactsCircle: VariableSymbol? = null

public val MiuixIcons.Symbol.ContactsCircle: VariableSymbol
    get() {
        if (_contactsCircle != null) return _contactsCircle!!
        _contactsCircle = VariableSymbol(
            name = "ContactsCircle",
            category = SymbolCategory.Core,
            encodedData = """D<y:@.DP!;r/n4!)#S+!O'S(LyK+WgM~`%jrK!:.zaM~`%B8[;>5-!l;#!B8K;O2D.A#5M7!XTkDf9`%D8K;d6-!4@u3W9Z!u%%i&/C/rRW#e(.R](m4`p|o;PD#3-#PT%iD'#M(ZFYbw38#7'qD%~o%Y(U~3&|:]~^G*!gk!!x1mX/'h7?p_U:!Dq#!x7`p_U;P)%I-cw!!M-%~)%G-Bwxh.!Rw!!K-2wxhE.&#3(iL!!o4W!U!Y?b4!!M!j5Fj,8*P!A*_Tg+#d56j!!s#Y1E;)!=PGB<[>5=4QTvFt3AR9WAE+~|6ii(00HW'WG)Ed)7m#PfOQ&ng5*vhV*jk,]x&94wR!6iJm(IQR.**jg]P3%5n[[h(Th7%t?++q,Jx7P1&Tu[Av{2A9aFJySD~NP(!e2y#>.JBs&zA8!k%]Add_P&/wJ/RV+;/}(n6P#{.m(4SnD)~)##4n~I#2!Js[+JTM^Y4^U)#I<V.(~<,}4DV041%84X+Y<PE](WP(!L.X#b/5E7'FJd!i*trf~K#C!2F:.qrn~Z'rGV::'9!.:e!,!HPs&|AZgv3Diy-7Ec&T@%s5(K^t3-TKwCG5+w!_&k7FeF**_%bpRrDQ~u!)!yDTP'!;1,iN+Q!S;43^xCS!IiD&""",
        )
        // Reads back the field just assigned; the !! cannot fail here because the assignment above
        // stores a non-null constructor result.
        return _contactsCircle!!
    }
