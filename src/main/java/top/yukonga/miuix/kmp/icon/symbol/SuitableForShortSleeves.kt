package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Lazily created: the first call stores the instance and every later call returns that stored one.
 */
val MiuixIcons.Symbol.SuitableForShortSleeves: VariableSymbol
    get() {
        if (_suitableForShortSleeves != null) {
            return _suitableForShortSleeves!!
        }
        // The first argument matches the property name, SuitableForShortSleeves.
        _suitableForShortSleeves = VariableSymbol(
            "SuitableForShortSleeves",
            category = SymbolCategory.Content,
            symbolString = "'~{Q-W.-:GMW=7#Y/ZOVO&.D)Y2=q49Tpd##)C#HT;n#n+FZ0Id2u9>';dJ>R0Mu^U+Ra~>>NVE~P154.R6M(*%~)!R&.R%PS)*#'~dQ6&Q-~5tjSS_~N[54)rCj@m}k>#7=A<A[P+c7Ui;,.ySV&Oy3!!2%j5Hekr|T;*A~K!`~q.1iH=;'Fc:.[)b`{=T4|;4?^9N2LseS[|?['~iNC[W--6cgNVS5'P@+iD+~<4-P@..6#PL7p?%P1&J:v-/&Dix'`(>~JA))q2md|3qmIxb)x=9-B6`(MEH#*!k=_~hm<[i7}GOkhBc4lTAfqDy,Cs`'1D=nsYtrJ:l!1b`hs84s.~d(;EY#2!`!u0.8:E5(TL2mEV+p*R69fdEiw1;n3V8I+Ga5L+Hk,IW~,S0=Qb'P/&Hu/?.b7%]7DiQ,0b}ie6s(-!O1D_DlhL0VvV}yQER+1:6Uk;55V-HxR:k7{oSgg44c+T/&CGj7L1d>UL=b%VwufQ2+7vf;5DS)(P9Byiq2Kph'1_.:x&Y?c&&=jr&~!(2:)T:?jE2,ZX(uQ94bGR2=}4@U9ByiX:mdz<BHN@G-nyIE32.pSg1!`P4(DAiyU-7{';a5.,P?HJPPv&OM3;w,Dsh'&PH:C,bnP]I0)s&~L~W.6&m>4B_i56Vy9Wp@b^N8}AV='I8#[-mx''yF84y%0G>o2`j+r0h7zd<(5MRg:'fx}PJ!k+Bjm6y40pGjL:g,rqQ1/D3b8'/P#Pf&q@D0v,`_L@5YRmcRL*=1h7{o#",
        )
        return _suitableForShortSleeves!!
    }

/**
 * Private to this file, so only this getter fills it.
 */
private var _suitableForShortSleeves: VariableSymbol? = null
