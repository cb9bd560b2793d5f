/*
 * Supplies SmallWindowFold as a Content-category VariableSymbol that is created on first access
 * and kept in _smallWindowFold for all later accesses.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts empty and is assigned once the getter has built the symbol.
 */
private var _smallWindowFold: VariableSymbol? = null

val MiuixIcons.Symbol.SmallWindowFold: VariableSymbol
    get() {
        // Because of this early return, the VariableSymbol constructor runs only while the cache
        // is still null.
        _smallWindowFold?.let { return it }
        return VariableSymbol(
            "SmallWindowFold",
            SymbolCategory.Content,
            "'PI#>.!l!G!5#YR)BFzIlK2?>!|[6!II!!s'.J!!o'Rgu)/?>!7#g,#q!!:Z%~5#Rg>!7#iD>!O`qUU%DEl&-!q1Q9-!#A;./~q1jr~@kSS9I*Gx(P8E#!(!J*QfzQN[e#rz&!]#I1J!e#vn(!/;N1I!`O!!7!0]'~,!I3Sl93^/*.]|!tt8cx-Ps!Wb>RV#S/6Zcu%j)7BjZ9]2f[H~V#T]6-=B}0m8HxGR|M4mGPs@y0W,K&R>5MQEs,trv~&!R0]4pR8?p!#P8?qPd)sX<(5M{gq%=B_:k!/&f^e6u[R>+K`UlTwyC[m~vG5jW,P&{>ZN;Qi-,zI^e5!kS>JHQ/(-pnm0M7gmzTiNwso+unDuo7_pU(DOpxVSN?kR(*O[i#.1AbVSL?ZRj73pU(",
        ).also { _smallWindowFold = it }
    }
