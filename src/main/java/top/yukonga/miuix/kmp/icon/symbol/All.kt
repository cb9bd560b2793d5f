/*
 * Provides the All symbol in the Core category through a getter that builds its VariableSymbol at
 * most once while the cache stays set. The file-private _all acts as the cache, so the getter and
 * that variable must change together.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.All: VariableSymbol
    get() {
        if (_all != null) return _all!!
        // This runs only while _all is still null. The new object is stored before being returned,
        // so the next read takes the early return at the check above.
        _all = VariableSymbol(
            name = "All",
            category = SymbolCategory.Core,
            data = "(P1~d/_.b<r/KVe<r/KVe<r/KVe<r/ulKq*Pz%HPW'@[;;1,fUDP/!^!}LYbeUqPq>AYMiB.4R77UnjDY%XM~=[Zs@~X?T)E1~^!TRH4@TfE5?/]b#_-XLh7~v>!84PXeP,*uPk#G.mPX40mSg[%>Nbj[Gg#%,2W{.z%=#=-]i&4aRo@9vk)/HX<^i/?+P),sk@/aXf@kG|9`%G-4(PLA9[+h=r9v&/7vPc(v9l+~viD?#_8BF?5tPQ'*=}(/Q^!W%Ib:TIEL*MH6i<,v?H4Un<[;%NK*&xFzn5YhUaPY%>#77%!Z:2&[GQ~t)]Gr9J#U!Y%ieaUbPf)jMWn51l~eXut/?+PW*?tz4HMN@xF64;QT!W%W7<TNEk*WP|)Q04yYb~o<[j1]9RQs1M)ZT.BT#&031G:/*<:m(IQO[>(#SOhV&Y?dSV@iDJ#@?@#W&O!-%>5O[j#61(#i*/b>Rh=qD%!]&(@F*1_E~h~,!FB|;Q2C~QQ}.q(kQd(W!zQ%!t9~%j=t[z'[Jq#I05)_U|a0Pi!t(S;43PJvPE.N:h*BM+;G0f9:Q{,css&3?b9E!V2[[&~>'!/~(xR?hX-I?{Q0![Er)f]s.}'pJZ&u?d??U*b-Qg)dMU=EC|rZ#N'40N2)~.:D)O[9Qv,[?tS4?::H*|%s9+!o+i<'=A?[Q=8e]].E_i<)=tUwP:*)^I1@<s9f(D:i'`@os1,9mmPG)H4s&zAb9^(bU%~k#?1zQULYbEVE_:RO1(,ml<M}gE&9;u0d6>[5P{,n~n%S2z9S&8?LPJ#~%WhJ#64CSj=QEd)=_4i]-wm7WgkzrX&=V4(UL;b<QT'x;^5*Byh114:d&p=//(*-P=~e!d6/!9#%;^E(*P[U%a;~UPR,&j^h7(p%iR0J@GZAte]O1U_ZjT7J@GZ+wQEO%_+AQU-04n%1?LPC)O[jQ.1b~2&}AmDy~O)v)WZPxyP<-*,LlPJJ]'-3w*Fn*w[5UTLrU,Qc#1^@/hu3;I0>4uS-PqP@(&H*>FJZgl#_<_R.8#s_%N<`hH*yUM%K7#sj#o/X]5-lrVgy&bMbj083EC&p=UET&I._:d!E.AQF0<4TS,",
        )
        // The getter reads the variable back instead of returning the constructor result directly,
        // which is why a second !! appears. The value was assigned just above.
        return _all!!
    }

private var _all: VariableSymbol? = null
