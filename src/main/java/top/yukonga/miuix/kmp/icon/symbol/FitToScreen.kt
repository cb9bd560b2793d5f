/*
 * Lazily builds and memoizes the FitToScreen VariableSymbol behind an extension property on
 * MiuixIcons.Symbol. Control goes from the cached field either to an early return or to
 * constructing, storing and returning a new instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts as null; after the first read of FitToScreen it refers to the built symbol, since nothing
 * in this file resets it.
 */
private var _fitToScreen: VariableSymbol? = null

public val MiuixIcons.Symbol.FitToScreen: VariableSymbol
    get() {
        val symbol = _fitToScreen
        // Any non-null cached value skips construction entirely.
        if (symbol != null) return symbol
        val built = VariableSymbol(
            name = "FitToScreen",
            category = SymbolCategory.Content,
            paths = "Xg5&T+kg-%O^2kz=@WvX!Y#l!G!5AB2maG7G~5D@Fd4vJR9ZjDzI!!I6Q96#Gx=PIq{s471Hw;t*z+#PM%iDb#n%3~-Xkrp'Ho(XuY1PoDIe#!eq!!K%RgV!prhhT7EEP%!-0,%~6#RgqPB%emM%5N8<WL?5OU9F*E2~*/:.2~h.D#t9}ullT9ag*~=!p3%~{%!QoR<M{:_(NJs90!+/#P0!B-3t7:kx4(q8nU)PX!_Dl;jdX.S,LXQ94#Gx7Z)B}PY!G%Oh-+q{Rg4#Rg^E6t##v-LX0!b)[ji#WG&!n%t3H@uSF%26O`-!U.t,6!.6%~2!0VwS:moDY!`@U%&!3!T,#PF,Q%I*bX`g4#Y?9T@P#PY!/?Q93,;[%~[~T'i0`59BOkBH(VWP@!>#E-!w//x,BE}S/615WZHx#P*!{((<#6)Et&(Id[F!2!`!GG,8CmGRFA,@|TK?,<h7{o&~/#MS:>oDIhA,=tqD,~@!35FZ<tL]Y3S_e;-/35E-~viDm~]<p;V3Ip;lpKXg&!2!=)<(qKEEN+4p_:H)=)<(5M/?YZ+sY%n7P'c>0#Lc=Pu@XgU!hJ+~TmGx%5,8;s:)/#U/>PuGoDv2f_4lmBV]=P0SoDyYd6eFeP4F<!UJdh.+PF*Pc[kr0G^Uv+Z.v@+~?lGxA5,8P'<(AM4,`/;%IjW~7%[GX~mQoDtX|oWk/InhC,]c0<V!0&VR#6)Et&(I`[F!2!`!GG,8AmGRFA,@|T]<,<h7{oSgr!LS3l?ApbBY;tuD,~@!U/E-<tP]T2DbGR-/55U-GxiDm~n9p;12Ip:>pK]g&!2!w.=UpKEEj*4p_:d(=)<(5MRgX~d-oViWZJp;)7!pSg1!e1c>/Kf?ZWjnC/C(+,4(PLjr,(^2@#U-Gx,ix:7Ed&CT-E7-XuQ9!(Ps!&2!`!_Rt,`!^%,84s3VW@4]H*;B_:*!@!=Q7-v9zQS2PP~UN<<#5-XuP#8:[?uShU@PW-Gx#P7,mmOR1!^!!"
        )
        // The assignment comes before the return, so the second read finds the cache filled.
        _fitToScreen = built
        return built
    }
