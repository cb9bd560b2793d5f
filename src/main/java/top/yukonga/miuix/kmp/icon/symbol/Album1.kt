/*
 * Exposes Album1 as a VariableSymbol in the Core category. It is built once, on first access. The
 * extension getter checks a file-private cache, constructs the symbol only when that cache is
 * empty, stores it, and returns whatever the cache holds.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * This extension property has no backing field of its own, so all of its state lives in _album1
 * below. Callers reach it as MiuixIcons.Symbol.Album1.
 */
public val MiuixIcons.Symbol.Album1: VariableSymbol
    get() {
        // On the first read _album1 is null, so control falls through to the construction below.
        // On the second read the stored object is found and returned here, so the constructor is
        // not called again.
        if (_album1 != null) return _album1!!
        _album1 = VariableSymbol(
            name = "Album1",
            category = SymbolCategory.Core,
            data = "nr1PI<uV)kqX8@XFO^2k}4PKJT07EF+^.nU1i)^v5=*1*PY4w(J'9fk.0%2%#PW!^UA!qmN2@4++8eVk_X!Q]+l/*P][#!?d%~=%:.V~}h<]0+jBU;>3xb,i!!6,#Pg-iDW!f/+~]+(LW2_4H?_gy:&!bI#!E6+|?O7?/R!EqPx&?1]('Wjr3#t3lg>'Q[tS!4!h:.+1%PL%iD&P<%Eb,X:?vQG*_uSg5!{5Q9e&<cdSX`htH*dulg5!^6!!{!EE%~(#Q+6:d(?h}XIJ{.M+id)#>'fbTPM+EbtSv3,<~;71`i3*b!~Pf4QAyTya::9&i6'h(!21N:V-cy0]}Y3s%)3&%i%(ZLQ]:tx[s&5_V:<'xrE&w/8]sFEm}!u8vU;T(:.&)751swoRsr!!o%F.-%]+`hh=6mX#A5cgw&W+QQI#z3F:L+sDc&{:&sf~q%?S-+uR+;O2i.B%|/yDH#0!uDM%8MCllWPJDS;F)Ek)u%.:{.9?:Q(*}D.%C.LP~'S?NRu3K:P%'S'h.1HFG'OQR.C!9;?G%68Ea'2K=bhP@!>#FZ4t#]V,C&I<.6l)'Z~viD,~z(,<)7F_b<>FOEk'8;GG,8jr&~O#<Vh'%BOhQ,bu4P*!A!55FZLqL]42U_u;-/J@E-~viDO#u[`'@ArbRYrr0P*!A!W/U-srhhT2EbOR71o:U-Gx#Pp#MS;l#BMhA,MqqD,~@!(F7'jD-~D!N#O!H#K+=[U~S&jU(#;.iP}(sRb9L#E!0#A)/?4PI#mD%~%!9!o:-%a(EPv%Chb)uR'h;'BPy#u,d[7'IJ,Pg!5!|!7'WGY9g!j()Q7'A[DP;')Ei#-1E~-%U9kg/%04]i0%Q?!Sy:}Dk#v64iF0I??RG5ssm+hu!;&/;).UtKQE#)hXei]4U?DSp=,]d)bXd;q8Rm#S:8't6-huo:6,ZmdSk=9EO%<13;E0g(vP.*QE}(tR{gU&M?_R/8h[t&eGN:j*eJ_R.8~rj#rRHhk/1/N(B8|t=5C[w~8&;7HT{ADP9'YX>:W&|+v=3FF.+#y/D0l114K&?A}(,Q.-P0z4VX7:((BynU*;(0T3uR':_&qsf0(4MiY9l?USv6)^J1C<!:e.a&%@/Pzh60+;+Fx%Z7nnL^?)]W%}-1x2`&^@(]s(.Q#HGSd<_{mlBT5hP(<-J&K>jDU~S&TJH#d/r9o%l6/h-%<.%~A)D.d!8'G[ePt%`!n%w:'!fPx,U~i#d/`[M%s6N:L+6m,PX&wJSSV9~9u&T<K;>5%!4!L#4&@<c6=[u!i!z%7h(*Y9d!I#|3IQx3~9u&T<xh;.trYQV#k:5-%p7h+*JPc&5Fjr+#J1X<6:GxEPX+J:s&D<Y9.%g(9Q(*G[%~N+Y~~%k=.sg~M#g.t&+BDiG0>4#SE5:sM%.1z9z'=?YQ.8`[t&;_`h6,Wb2V;T}DQ%?B8<]4U?DS#;S/R,fu!",
        )
        return _album1!!
    }

/**
 * This variable is private at top level, so only this file can touch it. Only the getter above
 * assigns it, and nothing here resets it to null.
 */
private var _album1: VariableSymbol? = null
