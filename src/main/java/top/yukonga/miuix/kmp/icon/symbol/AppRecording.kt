/*
 * Supplies the AppRecording symbol through an extension getter that constructs a Core-category
 * VariableSymbol from its name and encoded data on the first call, stores it in a file-private
 * nullable field, and hands back that stored object on every later call.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.AppRecording: VariableSymbol
    get() {
        // Once the field is set, no new VariableSymbol is created, so callers comparing by
        // reference see one object.
        if (_appRecording != null) {
            return _appRecording!!
        }
        // The data string is passed through unchanged; how it is read is up to VariableSymbol.
        _appRecording = VariableSymbol(
            name = "AppRecording",
            category = top.yukonga.miuix.kmp.symbol.SymbolCategory.Core,
            data = "%p_gL.E~H#D<#cz`9`N09@!5#Y#l!G!5#Y>~HRj%{6](%/~(_nA%].^+8h[!;[*!a}!!)n>U7!'%r)lK<#I1Xu2!Ir*1G?CVxUSVl#]/v&P7G?of&!+d!!?(Q9G'<FL(ty3tD<4~0Pq#h!,8!!#'Q9`!`(5Pe(r9dVr6Ns?/q%=P]!5MRg3,Gx#PB!;p}i)!7(Q98#646V1%>_;SL+YmVS&!~M!!#+RgA#O??!]S3W=~*#%;5)Q%2:a!WG.!^%,29Q&!-!K7!!L7`?%P1!M!ui(!6!pK%~bG-Q%!7!Q-#0TJ#P%!Y&#P7-B_Q9*!8!{s'~,!C1#PbG-Q%!7!M-dtFJ8#&*0mP!&*pgq#G7/?%PPCiD'~'+;[2,T[!!(![%|3q,?!t!Pm#!Xm9T-!^!q#~5Q!a#6:*!rQ_4K!R&-fmr~'1!K!gJ!!mu[;(!@!x!iT.!I!_J!!Em5%(!K!qPb.XB<luDb/1/m/VEQ#o!V_F=Jpd>WLwa|T6bvQx&O!40N2V9sQ+6MblQc#q0i7,pqhd-x)GZ,wWtO1wj_=36&L5^O2nD.~H!v/40P2}[y,#KLS/6L@WZNxqP+0Dehkp6+5dY,ZCGk70ps9Y+bhW*4I,0P2lD&~(!s(C;F0*ss&#IC[|#J8Hu-8cx{&bB0mVPB8D]v&0S)jG7dxNRd6Rgy'Hx1Q&/Ub>U.4}#o2ZGp:M7Fm#SE'lh=(Y+8#q,y(=U;M;hS,vGW:.!y+Nk[4Sb-UtKG[{'UJ<P&!TJ,P7,=)>UBM~Qp2WGk9a-cm{Q);&F5-CMhhq,jrNR5M+h#)=p0<V+~!xW?cw.8-du!;4%Hs^%>'[!M%O#X]V-Xxhhq6#FB,2iGGU9S.SQu!j!qu`;G.kQ+1f9>%&io.k0T!`;84;Myhm6Ps`%R'NR,8rrw~Y&IE<(9Mt[D):py#y,>:1)9TmD)~4!X&am8TA!G%lBt?VSp9ZRi7<p|g:8<s&~*!Nm=~<-N&llmK/Ep(f`!tF)l.?'ME](7P2;_F^.>S3l,K%bmQF1q0b)J<t!R&/?6:)1d9Y#%;0]q%@!<#5-SX3;F0*4JQ8?HP%!-!LPH#-!K!<i*1JPB&f=iDO%UXRg'!qUbQH)`!^%,8J.S&4?LPf!j/Z.&~'!XJ#P21B:c)iX%=1?#P%!g(.:S&9?uP'*Q9!!!!!!I[B&p=^EF0qUnP/!U!5%E0[xjQ01~9j#-1Q9#!v,^EW-Zxa#"
        )
        // Reading the field back rather than keeping the constructor result in a local lets both
        // paths return the cached value.
        return _appRecording!!
    }

private var _appRecording: VariableSymbol? = null
