/*
 * Lazily provides the charging battery symbol through an extension property on MiuixIcons.Symbol.
 * On the first read the getter passes the name, the Content category, an encoded path string and a
 * width of 1995 to VariableSymbol, then stores the result in a private variable. Later reads skip
 * construction and return the stored object, so one instance is shared.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Control flows one way: check the cache, build on a miss, then return the cached value.
 */
public val MiuixIcons.Symbol.BatteryNew80Charging: VariableSymbol
    get() {
        if (_batteryNew80Charging != null) {
            // This early return serves every read after the first. The !! compensates for Kotlin
            // refusing a smart cast on a var declared at top level.
            return _batteryNew80Charging!!
        }
        // Construction runs only while the cache is null. Its arguments are all constants, so
        // every build produces a symbol with the same name, category, data and width.
        _batteryNew80Charging = VariableSymbol(
            name = "BatteryNew80Charging",
            category = SymbolCategory.Content,
            encryptedPathData = "^u2~N8e{f%'j|/#lfjU_Gvj@6ze<x^2kFtijvXd9V#/,>P.U>5Rs+%l89jl6Q/&!)%0m@P6+O[z''sDPc/OC`p8MRFJ7T!fA!!U%Ef4a:M=QA#_.g)GbX4^UjD-X!Bh[.#J!)Eo%*!`!L(>cy#v-#P.!VZ9EdR5-WGY9?.jrv~}1MAiW[JU4^U|oG=z=`-3SY&;[]!-fb5@}#!W?!!P*Bwc6v(iR?kA)]TU.'l4@@<7!3S+1nnLlyJPUGWd2~-yjWpF^hUK!Kl,!PD2#4D#PM6f54@i6:hJ5J#k42O11f6X9P~-!W&Q9u!2?F~^'@PIj!Gh~|;ZGC[VPk#%~O!.R0?_9]'0mK!Kl`(;_3IatV~4%_F/0eS^M!!5*Q9l#kJC~)]rbFj,8*P92|1wM{.E1%~j#jrxngk-!`?{Ae.Y%4SG?>:,*oULQjD3~&'iD|%dVwR6R.*#VwRAP1!P)#P&p|oTg-#](;!J7am9T{%EPV&|9G-/iS3=vJQ9!2F(!bK@!8#iD)!W)xx8TpD@0l+|o^=>K.L`Pf)dK!!J!2F7'5m(#538md!,!D!B>%~,(#LXT|a9%.+B{s96!!H[jm4w@U0-LY1n8N.j#-1aPa(nJlSV@4P8Rw?-bDSf=rE&07,k>pK?E4)Efq]6,Csp'lIa@_[hx'S*!bCGG7,_!Y%h7{dc>PLDc.['l&_]:XpR>AHzx4V>fD]')),4(PLqcd,A!W/U-IxLP7,q.ITL<L]V-Lx4Pk!A!z)VZHxwgr+D&b<I5J]E-#wqD,~3ZoDr>`!u0h7~o@hg4l)_XbQX0k7(plgr!_!,<h7!pG:J5X:o(KF]0-8mr.~*!%7*P:3_!,<h7Sjm;M<=/4)MFm0.8mr&~k!^<t;[4_.9T'I`[F!2!IE>([Lua6!./2cRY.bBR*71ptg1!_!q0'7;_viCAf?&Se#Y%h71p('2!mm<(vKsss,8~kg(~,/y4NXXx_%,8;s>n1!B7c>gIC){W6w1E4%=VaT.D3KL-~vqDH)jm`'FA-5WZNx8P*!A!*FU-rrGhS23bY#V#@#U-,SIQK!)>StC(+k(mVEg4vVe2,uC/H)fUt?D#@/C{;;/1*:eSI#>#&-cnh/_4:b6%f4]ysYquqim7Ip=iN<nhT)J80<.8e._U:MGh.+xuE%`4q.YT(Io.#)Rj`hc(;)<(5MChhP@!x)FZ!w1Es+G&`kA:mVGZ&wuDL~@!U/E-#wd[6,j.xRe4oVVZHx(P*!0&w^j7{o6~O#l?=U'I'/o+1p1QY&w.=U5MRg6!<%{VQYMjMQW3D_Hh|%U/E-~v8H>'`!GG,8?m7RC:f)%VrGQ%j7}oSg;%_yAY(id/<4C_p:;%>#FZ6wHP*!{(8i%0^+1<G</E?%]#i#)1Q9EPz,'/=(O<,iE0U9#!:-R_K&J>NJVPO5/tR,d<J&_B@mKQxDAv)~HMfQ/1Q9D!b(?bn%E5yP'WMX~9/+(e&*9?0]'*H[}P1%u()Q&*:.!!!!!!b9i#WGRgT2Tss){YSt'",
            intrinsicWidth = 1995,
        )
        // The variable was assigned just above, so this returns the freshly built symbol.
        return _batteryNew80Charging!!
    }

/**
 * It holds the BatteryNew80Charging symbol once built. Because it is private, no code outside this
 * file can read or reset it.
 */
private var _batteryNew80Charging: VariableSymbol? = null
