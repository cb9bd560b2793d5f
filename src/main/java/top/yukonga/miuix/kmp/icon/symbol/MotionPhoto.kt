/*
 * Lazily builds the MotionPhoto symbol in the Content category and exposes it as an extension
 * property on MiuixIcons.Symbol. The getter and the file-private nullable field work as a pair.
 * The field acts as the cache. The getter checks it, fills it once from the name, category and
 * encoded string, and returns whatever the field then holds. Every read after the first skips
 * construction and yields the same VariableSymbol object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * An extension property cannot have a backing field, so this private top-level var holds the built
 * symbol instead. It stays null until the getter first runs, and nothing outside this file can
 * reset it.
 */
private var _motionPhoto: VariableSymbol? = null

/**
 * Miuix symbol `MotionPhoto`.
 * Category: Content
 */
public val MiuixIcons.Symbol.MotionPhoto: VariableSymbol
    get() {
        // The !! is needed even after the null check, because Kotlin does not smart-cast a mutable
        // top-level property.
        if (_motionPhoto != null) return _motionPhoto!!
        // Reached only while the field is still null. The encoded text is handed over unchanged,
        // so editing it affects only this symbol.
        _motionPhoto = VariableSymbol(
            name = "MotionPhoto",
            category = SymbolCategory.Content,
            encoded = "gg4~8'uD(#O+kg-%z3TP8'uD(#=.JVe<r/KV7S!;r/KVe<r/KVe<r/KVe<r/KVe<!/r?7ZXG0'6:](NX;PQ9'!kgQ9'!>fD0)~/(-Qk7>B1j]Nt[](<M<#=-@{g:V7^x%qNX't!(L?gR163h](LJu0;.0~5jy-61iPU'g]C&c@Qj&*3bl;JQ?Ei'B'~Dn+s>N:fP.VTSi(9Pj*1bf~N*eXmiG'f?et#!M.AP:vD7%~a!BXpuw:A.IN{oUg;#Wd#v!!f%L8!=X9^!;v<[a%-8o:J.[~FR//b~NRd/&*>U<Mr%7-I.dhH.1t!&;8H<_(@P}iLQq.-(P#Ks6-{K(e%=a:m(LQ8u>.e(T!'6b(^PDHQ):#r7C'c5K1AjGJ^E}(qR0i|-t%7:W>k(~l&p]gb5I1Qj~HuP}('Pe#b.<{sg2=QxJrNxOt3%q9+S2=iP](OX/G{.*~yiz-8M@QG#}(}T=M2:I)WxYQ&/>c4S`9-1>(AP6QX-^/-(tK11W-zrX#MQqg_%W#)]?(bDvMR&8FH'NC:_0,DmzQJQ}gC&D'&EI*c>;SfPd?YTf(lgM+Fm^~3+5pLic&(VDtmroDk7@{WhbN^!:Q-*`!3QH)qm|T]2.Z*>T{1<S9(s?(*PK!j'yNl[:']p?hQ>?.CX;!f!f%4Dd!~%iD##}(oRW;a.zA`gY%p1*oO`oDx!O`)!*ouaA[x!e&b5O`#!v5!!e&f5k_;.8!4a#!n5J_;.g9r#H,*o!!gJeVSXRga(`9#!A(/7yh,!]Mph,!y94!~.Y9MP@:!KPR9!&y#SX#vQ8-~Gl;]@Q9O%VJQ9]'Cp0<R#{mMUV#Hi@/#H2&z3iPGWiU{:12o65i(6]JUS6P[hf)5E_RT2}m'WSJ/;K1E{d;*=ZJ:T`9_RS2'K<(5MY[8**wiD_'YB?kd->#E-W`dt-8jrA<5?;!.%}:M[)'9WvE-#4St;?'`E2);*+;)*<45=38%/7*LQD]A/G<^iY93E2):*3;|.04Fk0??EX*wY}DJ*'B8h^@}DB)=[HP)0w6tgJ)B4;Q<1G;/+O1CS+1UE'WzaT#h0#B0ha;PJKQqU;h,#A17kg=F.9'yaI~)'s]&s6&M_/h@'sPU!k65E*#HFp/**C4X<p11K6*zK;tE0H?D!E)w(_~0+8&};K)r?ITJ.@iA/9SR&08s.dVA[,#i0V<@h`4^?0RkGc:7&?b>RR+i4dVVJm#A/VjH<r?D4`UdG<#H!u6ph&!B8BF~.N!u][.-&Z&_;|!M%B.h!E=38]s7W2Fd/f0D<Bjl=(sr)P53;D0VJR&/?BPt){Yrr['r6SgC.nhX*J8^%,8yD('9MRga%n`cFd(_!Dup2aM4(PL%hH-.wiD2+6pSg&4nh*'A!AQ8'A!z)8PCfcsl~'eu#M*A)(TY2r);[0bJRq2e{dgw1tb6P=ByiX3T&x'nD7/;[trkR)7F1OkCO>V/X7~b[?(wdGhW,6Hr<:875yW~KRR39~G[>bN2sd)guCh+0dMdlz?cyE-~vMES2yr&~d(l?t&I.@#VZ0_@ii7{oP'IO&40Uzk6s]-o[;&6*ws'*.-*_@55:okP7iV*.{kU^T9B[TS_G3!MS!GT4SY&7q0C6?BT(.Kx?>[^u'hf//!!:89V+4l-K`xuYWxG!Q%1p&:z&k_b<Y+Sn2Vi2RR29&,]l&PR.s,LxW!e,3wc.g6LESl>H`b*.9tq]W9wru!&/1!IP89TXz<zFUx*WHm<#:&L4_%j(lKoXNM1%69SX*jVEWx@UIme#v%|xSS((Un2Y@Py0q2~u%UCO}m8ZD{GhI0Nmb#5=1nVS,Lu]&)+y%U0=956-[X&RS9Mm}ShBb)HP%>oFJ~=Byit2R&yTHC7/;[tr%1o2W_qT?OzbtYw%[gy3ig,!w24eMi:M?QF-~vksj7{o^iCM%h&!'4'h&!?,{VIW#7Y%h7/B?kSLuaQRG_nQ_'`!^%P2.V<(5M!"
        )
        // Returns the instance just stored, so the first caller and all later callers get the same
        // object.
        return _motionPhoto!!
    }
