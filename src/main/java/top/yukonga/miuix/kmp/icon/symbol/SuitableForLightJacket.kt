package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Built on first read and reused afterwards, so every later read returns the same VariableSymbol
 * instance.
 */
val MiuixIcons.Symbol.SuitableForLightJacket: VariableSymbol
    get() {
        if (_suitableForLightJacket != null) {
            // The !! is needed because Kotlin will not smart-cast a mutable top-level var, even
            // right after the null check.
            return _suitableForLightJacket!!
        }
        _suitableForLightJacket = VariableSymbol(
            "SuitableForLightJacket",
            category = SymbolCategory.Content,
            symbolString = "O+1~<.UMIT?WoIG@Ytt7k`!Gw0#Y/~%#s+[+c&C';[!)M<T>FAPc{W|=rE2,tJJ)KHZV:Zk6RgM+U90Pa|;[bPB7%~8#^&[7`/z(KSPOG.RVgnu]hJH!Hm!!@w:.+~@!ua'Pf-:.S8!kSgx#!!rz#!'/xW>5n9`(h9N:`4^bBI&*w3#QG%pGd(:~Hiz4Gjr99!k!G|2g%!Q%L8b!U%|[*!GG,~;!>##P@!bGs6:WEE&6v32)h'(PC)xD]g^!?.[!IQDj@.T!OmwDW~:*#/b.mj_J{.xaJZ>Wj^m752h?T0kU<8UI*P20K'/'SSY5=~m;q4?cO+R9%!x)Q9%!G!Q^g*D.cQnP#!+SU!Hmb#dZA<9rp/<?a]V[.j=4g<^l6#l+|+1w:FI)H'6k?#Q9;!#-lDtgzA|3q,A'~%{?sJ1RVMQ%7G:pO:0/35>X1%p/S!5*Xg.X<[%E5MRg8~v!_&cVLC'tV-Ixcg_'`M=i^LecAR?wAE!(Is5(?,@#VZtDY%h7Zp5(PLua1Rn9I%V3|G'kLCl~-Px=ksd)vUM%J7zr)#2!`!GG,~aCCG2+_!r^i77H5USL6cYZMxHHD6_Mt>SL}ahPQM0iH!o#Y1f=jDD&2*>#&-Oq*F@.l.0'1D4y.XluqP/#f1L(j=G/6-6b(<s%yBUnMQ}gw!2!`!v^,8{r%P?,hK}[V[RR&)d1+>I.J@FZ5tRsj0XMZjg;`)_Xuk!/C(WB4(PLtbafe2@.SR7{Qrp_VJ%VQxog,!i.zj.8`~Fk?Oi9_gR+aUpfzdY%h7XG]gv!u1N=U735FZ!wc.T2&Ko~:&i<k><MwifgGxx3)18'Q9(#am[Zjx_R38jr-PO)ayrY^g(ij0[1sjo!w1_=U>w4dY>tw.9&M&4(PL*FY-xx|3K+9'#P(#//;!Sq+tV-LxM~k#dj]iS2l?ll5MA[/(QciDN~n#F&*>ZM}!e-157Z>mEQa.~+hkqD>]'-+wyD4%!kei./%ta,m=WsH)w[5UZL:cC]3ZCGm7Hp5i-/35L[l=CsG)jmUU16o:v-Ix?ho1HPC&';1Qr,?mN:d(j?<(5M!",
        )
        return _suitableForLightJacket!!
    }

/**
 * File-private cache for the getter above; nothing shown ever resets it to null.
 */
private var _suitableForLightJacket: VariableSymbol? = null
