/*
 * Exposes the charging battery symbol as an extension property on MiuixIcons.Symbol and builds it
 * lazily. The getter checks a private cache, creates the VariableSymbol from a name, a category,
 * an encoded path string and a width only when the cache is null, and then returns the cached
 * value. Callers therefore share one instance per process once it exists.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * A read returns the cached symbol when one exists. Otherwise it constructs one, caches it, and
 * returns it.
 */
public val MiuixIcons.Symbol.BatteryNew70Charging: VariableSymbol
    get() {
        if (_batteryNew70Charging != null) {
            // Kotlin does not smart-cast this var because it is a top-level mutable property, so
            // !! is required even though the null check has passed.
            return _batteryNew70Charging!!
        }
        // The name string repeats the property name. The category is Content, and intrinsicWidth
        // is fixed at 1995. The path data string is handed to the constructor exactly as written
        // here.
        _batteryNew70Charging = VariableSymbol(
            name = "BatteryNew70Charging",
            category = SymbolCategory.Content,
            encryptedPathData = "RX2~N8e{V:v3{tfjP01D~@_a~1z0KVYFaZdOT>V9V#/,>P.U>5Rs+%l89jl6Q/&!)%0m@P6+O[z''sDPc/OC`p8MRFJ7T!fA!!U%Ef4a:M=QA#_.g)GbX4^UjD-X!Bh[.#J!)Eo%*!`!L(>cy#v-#P.!VZ9EdR5-WGY9?.jrv~}1MAiW[JU4^U|oG=z=`-3SY&;[]!-fb5@}#!W?!!P*Bwc6v(iR?kA)]TU.'l4@@<7!3S+1nnLlyJPUGWd2~-yjWpF^hUK!Kl,!PD2#4D#PM6f54@i6:hJ5J#k42O11f6X9P~-!W&Q9u!2?F~^'@PIj!Gh~|;ZGC[VPk#%~O!.R0?_9]'0mK!Kl`(;_3IatV~4%_F/0eS^M!!5*Q9l#kJC~)]rbFj,8*P92|1wM{.E1%~j#jrxngk-!`?{Ae.Y%4SG?>:,*oULQjD3~&'iD|%dVwR6R.*#VwRAP1!P)#P&p|oTg-#](;!J7am9T{%EPV&|9G-/iS3=vJQ9!,y2f#s|~+(f%K+!!R94%C?HTf/8]7'N+SgcoHxJ!_!!!@@rY~A##423phh-!!H[jm4w@U0-LY1n8N.j#-1aPa(nJlSV@4P8Rw?-bDSf=rE&07,k>pK?E4)Efq]6,Csp'lIa@_[hx'S*!bCGG7,_!Y%h7{dc>PLDc.['l&_]:XpR>AHzx4V>fD]')),4(PLqcd,A!W/U-IxLP7,q.ITL<L]V-Lx4Pk!A!z)VZHxwgr+D&b<I5J]E-#wqD,~3ZoDr>`!u0h7~o@hg4l)_XbQX0k7(plgr!_!,<h7!pG:J5X:o(KF]0-8mr.~*!%7*P:3_!,<h7Sjm;M<=/4)MFm0.8mr&~k!^<t;[4_.9T'I`[F!2!IE>([Lua6!./2cRY.bBR*71ptg1!_!q0'7;_viCAf?&Se#Y%h71p('2!mm<(vKsss,8~kg(~,/y4NXXx_%,8x[`gnLuahP54ZRj7F_hkPJf[a%D*^%r9Is5(?,phP,7_S;%6`(iR@Fh!P?ZNJP-[-*tsl087#lhBE?vV&-C.I)qxJQN5EQn+Dm;;2%}ox:K5I/^+cQ]0@5lgg%[EH@/XG_ZRj7Cpl>>Mqg5&H_X#o*2:>UfN&Ft,8pYQ[-gmHT!;D]Q,au,P*!kX_Rh7{o[g;%yVFZbn7tX3K_fiO)35FZ~viDm~z(,<_5OMb<:F?E[#U'u0,8jrn(y1>#E-Hx4PY&mmh';FZ:R,TxLPO#=)<(5MTgV!P)oVnXnUW;a5)ptgV#>#FZIwTP*!U'HuH72bxRYEt?[Tn9,<h7{ok9d-mV^XYQH0a5Pjlg1!|<d>7MRghPv6/;A/wua<j=>P5!-!K!jQD0H.ZQ38v9O%p(i#)1o94l,!b.zj%=bx)TET2s)~P.}#w-+SL&J>%K>(t/St)1Z9RQM07K!VSJk:8-mui#N#e.dSZ@bEn+}%@h+!pJ:&",
            intrinsicWidth = 1995,
        )
        // This reads the variable assigned just above, so it is non-null on this path. The !! is
        // there only because no smart cast is possible.
        return _batteryNew70Charging!!
    }

/**
 * The cache behind BatteryNew70Charging. It holds null until the first read, and only that getter
 * writes to it.
 */
private var _batteryNew70Charging: VariableSymbol? = null
