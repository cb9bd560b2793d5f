/*
 * Exposes the Th13 symbol as an extension property on MiuixIcons.Symbol and builds its
 * VariableSymbol lazily. The first read creates the object from its name, the Core category and an
 * encoded data string, then stores it in a private file-level field. Later reads return that
 * stored instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * The receiver only places Th13 under MiuixIcons.Symbol, and the getter never reads it, so the
 * unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
public val MiuixIcons.Symbol.Th13: VariableSymbol
    get() {
        if (_th13 != null) {
            // The field is a mutable top-level var, so Kotlin cannot smart-cast it after the null
            // check, which is why the !! is required here and at the final return.
            return _th13!!
        }
        _th13 = VariableSymbol(
            name = "Th13",
            category = SymbolCategory.Core,
            data = "bU0PI</)EVvXs<XFO^2k!GvN#Y@=rWh!#9z5SSjD8TIC!hH0pdV:='A'#P0#Q91#^UoDTSedwk8fF0>+l/*PA]#!qy%~=%iDV~2fks_3h{U;s*^+#P>%iD?%n%2~4SSg?'.D;WPX]g-QV~tR)!Pm&!VTIr[|S[T&^mbQq*D4:.)1%P'%/?U!Z&/bs&Y2h[:.,1&~V#t3Sg/#4B6kA5:]c&_|:..~4+:.1#^BDi>AAKeSryuD.~R/Rg]!_&Nsy'ua&P&!4P#P&!q0#PX-Pm#PE!M!phy'2?hS(!Q!_*{.Abn%Ej_%StaUPPN%l+19k6Rg%!E!dxoR)!A3#P)!fx#P)!_#=%48[!Ns!!b+Ghf=B:H*njx:B5V.I#/!Y)1Y;!z!==ZEz!T(p?lKNRf(:s193e@#63/Kgd'7R90!0%T(2FjrQTKa}47PHx::W,&,w=';bh&-+wyD,~@!35&Z^nzE32E_#;;%>#E-~vqDH)Gs`'DA*c7ZOx0P*!A!o:5-(pg:f/&VORm/S/U-Gx#P/#,YSlyF]VCYPqQE/#_!Y%h7Ej,;J5MhI'6;?G,8jr&~k!_<|;%6qJX'sK{g+#A!@#VZkr;hV,JB};m/M/E-~viD)6G?3&H<<:y*Et?/!(#K#(`B&4:#},Kt=5Sg<!6%bbBVtUU^*70bu;06|%V;idOEr(kQs.L#x6OhL+wD9#n(#i|.M)XW}hR.M7OBdhw&u(mP>3!W3Yc(MP'/SEO%[#(LdV74SG59;eM=u8v?-({%Tia/hx~%E<f9:#[Q{.j~(4%j?B9{tQPL&V|TxU`;E/Up[l9MXg&!2!w.,(&I/hi*-p>:k!A!@#VZHx::W,TBF=p6i:F-#wiD,~T';G`5PMI<UEf?&SS'Y%h7{oz#o/lhQ,A_t;J7|rj#2!`!v^I7*b6%DAd?6S:BY%h7{oEi-/uVBYRc+G*70pEi1!_!ZR)7<_~i(BCE%&r@^%,8jr'Ry'{DYQb/Z.L+Xgi#)!_JePY&IE=U9M=Q4&T{Li4%cPMUc/yPW'6p%%KJl[c&5*@#W-Hx)Qf6Rg3&k(~E8'y%}Pi*W9B&o=wF%!SCl[s&.!J.9'vD1QV-MxCSf=-E(*`(UPV2::k#+Bsg+#.40<P+hUuP'!!Ey#U2g:q,rrd!;'f[iT)",
        )
        return _th13!!
    }

private var _th13: VariableSymbol? = null
