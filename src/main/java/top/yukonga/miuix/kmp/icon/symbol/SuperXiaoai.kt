package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Same lazy pattern as the other symbols: constructed on first access, then served from the
 * file-private cache.
 */
val MiuixIcons.Symbol.SuperXiaoai: VariableSymbol
    get() {
        if (_superXiaoai != null) {
            return _superXiaoai!!
        }
        // The name passed here is "SuperXiaoai", kept identical to the property name.
        _superXiaoai = VariableSymbol(
            "SuperXiaoai",
            category = SymbolCategory.Content,
            symbolString = "ya0P.=WEb/y/SV)=j/y/b4)]?;s<&0i/IC*Nwtb(d?P`pD&cXG>-7hT9:1UC+~APT&P4B691n%:'.s)7f6wgZ'TX};4Iy.k4l'f@t3?'s&*#=-Dq@<[95RXGMi>5#PJ~O,95kQu3_sn%NbrD;[o]bL0f9sY!W%#<v!c++~s&WG_gg(_]]('*yg9QAcH39So%KI#PU3rz'W.P[~@pv#`!/?w~<!@')P@!!-lDoR;Mb~R6T5S[5&_Gt;IH@*OUZWb@r9>'(T<(%Yswn%PH.X*1e[4aIJOi&*3hw-91Dq|,trj#g6hh(6O)o%%lr1Z.1%}#V~#soD^!8;E[oQd6q#X47?dRH>SG2&2Bd!cIyV_EIQ],*.0'a8E^NX2~UEf0HL7'5m;!d-<m?R?5@0w#<?VR{'*cg^>P|hCG2,hg'(xajhf=qr[~Z&j^S!l@Z.(~t##mM8T<sgF0VJrY,&@.f;0b_9Ct(!]_DqT9dpdd4(jr+_u@m85b9TNJG!W~u%]PW'U+p/a/E.RQ'/E);Q%-?tw-huphI0U?ITsKqDq%`J1QN#x[x'7MRgE6`jIk.#Qn;!@,>[?lQ9,?c5K<t;[4zx,(~Hd[K#@!{s42uv0G?Of+q]3%8HV!x:P/V-Hx)QA5ggg~4%!KyTaGUQ#0T+Ph&/R4JQK.T#&0~%x:g/;EC&:F?[P%g+VRH7)bTSjU0PV&1E!SU9kJBVaU2:@(xG0<x3|9_%{%@#r,>m=%08TgY#W#@#q,EEhZ;8&!4F'Wl+)1<%Q9[,cub9n*#VZQ?F+/#0W+ihh/}.n(L.X#|.5~7h{'vUjQB5.s4!!(emNRT#S/Q,YuQ9MJv[^*<%b%W~&7@.{Y6MZDbGW[x'6M!ho+1pGhu%R4iTq%,0+1tg;SM>VJwPr/l/R,9BJ&OEP4DVB[7!P%#SLPl*Rm^%j6>:HWLX~9/+b<,Cgw`?~T!V?Sq+;7G'kD5~nPZ+>:B)SXV:**N<#i-=c4SVwY{s0+DS/'ME8m]Q;10iJ1O+%i;:I?;Q`+7;%091];7?G~4!5,q(:Q[&5nCVv6';7-;p|;E<(P/%M.[tD0C.BQ<3/KqRN'|/e){G;S)DT4)WdU;hS,;pLil!EBjj;:Vmi#gU4ik*3ER&pDk.5&;!}4v-QXwg['v+3Sx3Rsb)A?AQ{'Q1wkl=l~;S`BbxoUR`3/p+<puiL0H:Q)OQ)Qn1sV9rzaCE5)w`~EX&Z1^=)DHm}Qw=6F%0A<<;#;;E?%)-4iD0-!",
        )
        // !! is required because a mutable top-level property is never smart-cast to non-null.
        return _superXiaoai!!
    }

/**
 * Stays null until the getter first runs.
 */
private var _superXiaoai: VariableSymbol? = null
