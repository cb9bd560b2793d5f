/*
 * Exposes the Financial symbol as a read-only extension property on MiuixIcons.Symbol. The
 * VariableSymbol is created on the first read and cached in a private file-level variable, so
 * later reads return that same instance.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Holds the cached symbol; null means the getter has not built it yet.
 */
private var _financial: VariableSymbol? = null

public val MiuixIcons.Symbol.Financial: VariableSymbol
    get() {
        // Copied into a local val because a mutable top-level var cannot be smart-cast, which lets
        // the null check below return it as non-null.
        val symbol = _financial
        if (symbol != null) return symbol
        val built = VariableSymbol(
            name = "Financial",
            category = SymbolCategory.Content,
            paths = "e6_gnde4Vv95Y<QHn<LVi`GFyk^[):a~:0JB}(%&FR)!7!f~X'x%)Ag*))iT1!I!x/28^.RNN2S^5^gkH[T1S<3;o8#VESm@F_z4)12!%~_)lCN2f5*&E%],D0].SNw{w3r<2mv!w%]Z](JTA(`CStx3U:(%?-Mv>c.!nv!!?j%zK+ETf!b9uP'*D.DP+*fEN%`U<;7#4,QjWGc(DUOM,hM+o()'f/=bYTM.0;)!@!i]'~+!r+tj~,d9X#9T5E-*&EO'jPu#{.)1#l,B5!5%x'4P8#LXjr!!Y-0m#PHm&Q4E8_S;COAK?R%B9%<@5MSg#@0m%PWx/;D(C1P<nKf[Y#_CGG/~C!h5{d#3-52&v1`p+&*iS~n#Wh;!K+&!PLk_mrRP-'`7?p#!mi~3Fyw*Dc>sw&T?jj8:w(*Te@L#M+:_IQn1uD*Qy,wgA)B[?h+*-h=UoD6sT&E?+;b/|rY#k|,]H)cP|l7MK[1*bb`?IP]'>_'7QX-PMcWx6S)E}#L1X<~ip=tE=+?t[t<:T?x%!@e4kWcX}#p2zAni~3Mh^+r|(uL0l4Wp*r{(DR!,}ThJ'S9kj@o]B,WQME`(bJ6R&6amzT~REQj0?SGkuDR#x0)zE^11s~0H*>cG5;U075w^3*cEW,gMKSH0,ycVcGogN%d6Ti;3MK1]FCvDt#K,RoYblU(SoCAv~;M{Z9V+*@V*T`mD{-D7YmjP0V*T1;j^198{sQ2,N..Ru3r~C&v=40c6Tgm!O#%KXT8Mn9,#|/m0H7ag~P*(P@sY*~NP*'q@e0I7Nx~P3=(@zWf]o.R%*);S7:i(PR:?<P8'dUbQ#6}afPZuaPL*T_P<Y@KEz*fq2_;:R!bil0US0?TQA/X0VTl_U!AZ*Pmj^(w+0NzU&V5b)%|-+Y5=S9A[V~)!=!l!-%)1Q9)#U+Gh&*g]S6<w(`NC%:2T3Dz)h^;?]hu+2N.Byh>.3%OBFkL>/bp%C?p/S,*b`h;',&s&/?&Pv!n!@&U=iDQ~ZQi(G/E)a1/x|A=P]!G)IbjDa]u,U-U{y#,*~~J>qKtU|QV2z~XTmK?[&"
        )
        // Stored before returning so the next read takes the early return.
        _financial = built
        return built
    }
