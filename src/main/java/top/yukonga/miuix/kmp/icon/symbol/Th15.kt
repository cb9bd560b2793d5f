/*
 * Declares Th15 as a lazily built VariableSymbol under MiuixIcons.Symbol. A private nullable field
 * serves as the cache. The getter fills it on first use with the name, the Core category and
 * encoded data, and afterwards returns the same object on every read.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The getter never uses the MiuixIcons.Symbol receiver, which serves only to scope the property
 * name, so the warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Th15: VariableSymbol
    get() {
        // A non-null field means the symbol was already built, so this branch skips construction
        // and hands back the existing instance.
        if (_th15 != null) {
            return _th15!!
        }
        _th15 = VariableSymbol(
            name = "Th15",
            category = SymbolCategory.Core,
            data = "PX0PI<i.EVvXs<XFO^2k!G1Z#Y2=x=Z#%OuH&*UgK+qd}Po=_J/RW+`+%~0#Q91#^UoDTSedwk8fF0>+l/*PA]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/Rg]!_&Nsy'ua&P&!4P#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%St(~fg;#QBDiM+K+V{!!?!H#'!1!2&x'3P0#He(!0#0,w(>RxysDl+Z<#@S+[9)#x3xhA5#P#!#5WGSglIRy&P2!qs!&n/EEJ#n6HmK)TJB&@5a]1Kk?'~1!0%L(}Ht3AZ{it3VZaudhE/ESQ<p6Q/F-#wiD,~T'i0`59B?kBH#VWP@!>#E-!w'/x,BEmS/6v)WZHx#P*!{((<#6zU3&;FEE5&/&^%,8jrlgR00c~Xw]X0E60plg1!_!ZR'7<_ni(B?E%&T'^%,8jr6~H)imiTMC`h6-Qx<P*!A!55rY'p5Q32F_-iU#>#E-~vE%m1I~BFd/h.%(1KzUQRy(ht?/Yg]P%(j)rY;.>~w&|G3&T7^KRY@t{siTo]Otn7wx8Rs;MzL_Q.YiT3O+/:~'3K,XmrY9>'^!9jl1tG+lKJWEY*|=~%x:Z.o(PQ:.K'W#[.D(2Y/kR0;ntV|Kc:0%/ECS}:ChB)fULPf)BB=in!aM8<&/u.E-<tP]f/3V,S/615WZHx#P*!{(VR#6)Et&(I`[F!2!`!GG,8AmGRFA,@|TK?ZRh7{oSg;%/5BY:fd/<4E_#;;%>#E-~v}PH)HsiT`@L]6-PxuP*!A!L@7Z'p-Q32D_,;]2>#E-~vbE(){j2>iB(c'Z*wbE,~@!m:&-_n~ES24bRQx1@#U-GxShM%}3>:B)nU7'lDv~#!w,zrw~>'>V=U=?wgy-L{kgd()KYQg(BsR,R[9QD5VsG*';+/'~`Gr9t,-S>R!!iXM%i6Zg('ECIE<.:1Ghn15?y#>'#iK+l(o:V-Q!&R53*V}(pR.:>.L.V~_(Yg6RN+3K8TU2iDK#O.N:g*-b7'iDM~3&=Mkg&",
        )
        // !! is needed because a top-level var cannot be smart-cast. Once the assignment above has
        // run, the field holds the new object.
        return _th15!!
    }

private var _th15: VariableSymbol? = null
