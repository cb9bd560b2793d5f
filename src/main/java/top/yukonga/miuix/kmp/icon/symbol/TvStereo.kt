/*
 * Exposes MiuixIcons.Symbol.TvStereo as a Content-category VariableSymbol built lazily by hand.
 * The getter constructs the symbol from a fixed name and an encoded data string only while its
 * file-private field is null, keeps the result in that field, and returns the field's value on
 * later calls.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * TvStereo symbol, created on first access and cached.
 */
public val MiuixIcons.Symbol.TvStereo: VariableSymbol
    get() {
        // Checking the field first is what limits construction to the first read after the field
        // is null.
        if (_tvStereo != null) {
            // The null check alone does not narrow the type of a mutable top-level var, hence
            // `!!`.
            return _tvStereo!!
        }
        // The name given here is the same as the property name; the data string is passed through
        // without any processing in this getter.
        _tvStereo = VariableSymbol(name = "TvStereo",
            category = SymbolCategory.Content,
            data = ">[^936wsz=@W3kz=;w#Y0=vXYp_C@W>vMJ/!N2Rgnd!!!#.*I7~U|TfuaPP%v!/'LX'!/'0?WxNRzKFso%d.''Dq,!/'p?qr@#g4UbQR61.&;;{o0!1!J8%~(~6#Q[=PwrqiNI>e};.#vU>!cw2!YI!!R'Oh/6SADYWI3GnX#!F6%~l&:.Z!'I*Pa52H6CM<a.d%n#I5a}XGa#&6W!iD!!=!>:&Plr9~T!#PFPI%%~*!LXIm)%8u-!)%y4V!)%@](!*R!5S!0L!!*_Q9W#g.XT=T>si*IpWR{'IEB&DCqD+P^*@.Y%4SG?>:,*oU^NjD3~J%:.|%dVv%mPa@NXU+%P%~tC@.=(XXX#xhiD&~=.|+vn](2!lla]Xg=(9!?'A)iD;;<.(R<!#!d!]i^;K~H<}.e('P?!t'%~[%tSP<wRf/o(dN.E3~y)#P]-2:ll1!+,c>/Kf?ZWknK/()M&4(PLuaGP]<BR12Kp:>pKXg&!2!w.=UpKEE.+4p9QH)w.ll8M}V,[9iY%o7|op:f4/nJT5;;Gh7{oSgV#U/&-cn=^'6ImQ#<%@#U-Gxb9H)Ds(Tn64#R,+sqT/D<4*'LM8i|#s@Hu@5's-(DMnh&!'4'h&!2!Dell&4>#E-~vksj7{omlCMVgn.-z]093{9QT2D1bVSV[qiJ6hpdg|%m:&-dncF'6Kmb#<%@#U-GxY9H)gm8TG54#7ZZu@<N7vxX'zKD]H~;%wVQY[uz9d(AE,(mK6]_+bq'G93rmfP-/wVRYA_p;*71pdg1!_!CG'7=_viCAf?FSS'Y%h7{o&U,K^UX-GxDPn*Hsh'*Bdh6-QxDP*!A!{V6Z)pdht2F_L;k(>#E-~v)Ei)Xp2>WE(c'ZuymD/#Ise!48:sI#F'k:Q,&bK;%6Dm6~*!A!55VZbu[h42V_m;71U/E-~viDL~&>+G12Jp3l0D0*Qc:Im/{2ypNnk(V]F-QcvE#5Zpml_L4cIZ?wZRo7[pmlCMnhX-fx_R38[pml:8U/E-%w6sQ+As[Sd4)5sYJx8PJ!A!55VZaudh42V_};n/U/E-~viD/#LS2>P>,cBY?f1vp>67k<PH5WEY?;7Sa<3p^i1!|<%UCV:V`[S?7&)5&20p^glEu)dn[t(6ImQ#<%@#U-GxY9H)Dss&n6K/6-Hx#P*!A",
        )
        // After the assignment above, the field is non-null, so `!!` here cannot fail on this
        // path.
        return _tvStereo!!
    }

/**
 * Holds the built symbol for the rest of the program's run, since nothing in this file clears it.
 */
private var _tvStereo: VariableSymbol? = null
