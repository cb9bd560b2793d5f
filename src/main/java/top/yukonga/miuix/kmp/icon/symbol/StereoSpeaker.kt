/*
 * Publishes the stereo speaker symbol on MiuixIcons.Symbol with the same build-once flow as its
 * neighbours. The getter tests a private nullable variable and, when it is empty, constructs a
 * VariableSymbol from the name, the Content category and a long encoded data string. It then
 * stores the symbol and hands back the stored instance. Construction is deferred to the first
 * read, so code that never touches this property never builds it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.StereoSpeaker: VariableSymbol
    get() {
        if (_stereoSpeaker == null) {
            // Only name, category and data are passed, so viewport width and horizontal offset are
            // not set here, unlike the half-speed playback symbol. The multi-line data literal is
            // joined into one string before it reaches the constructor.
            _stereoSpeaker = VariableSymbol(
                name = "StereoSpeaker",
                category = SymbolCategory.Content,
                data = "S+`gS+0#.%z3TP8@k4f<9W:YK=]>%Sh/KVe<r/D[L%v-z5F*]M==*=Z43V'I~r.~Q!{<#P{+*kQ,g<hnHCP" +
                    ".>P+PSg.!?%eP<')n2&'-EEI1#PSg[#GxM!b'.&Qm(4t~uHN2;%9bpMA[)~0!cm=P?f<[2~;%a#0,jrGGf=I%pp" +
                    ",1+Ex~{yD]b3!,F;L)Q+#P9%iDJ%dd0P/%lDx*Z`J_V29Pr#7/SKE^Dj@.)D;['PO'!!1!K+ua#P(!20#P*&+/0," +
                    "Zg_:m*')?UX2EQV--~cgf!)&;[*!.!ACuq~A9h70AwvE7,9*1j3#jrGm@<B[]NJ!##++'8)L33d%]8T@,~^87!S" +
                    "!-%N?=-s&c!A3+;P+'&S3oRYm8D]('P~(R9)!u(Y<)!/(#PC;5MR9:R,*'P;!}:)~/!k.4V/!Kb<~C;5MR9:R,*" +
                    "'P;!}:)~/!k.4V/!j*#PeSGx&P>*fu*~;!}:)~/!k.4V/!K_*je4MKRV;T:.0%'4}P.%jU*Qi(W!9Qg6|hA/y6L" +
                    ";W2SE7*Z`8]?'T7^nH^J4MTa'HHO?gGU;%@w4:WAWY^b5T+0#0,<mjQh6Kh[.-pGh='Y!Ijj1{adSY@)Ep%kUDP" +
                    "+*&:8'rDb~!&|,'/](c(,i)1oD_%88@]L+^gl!631bmQM3UgwjzACk<&#2+A)#cc;!qiyyuY[mo&<G3Sch(#<V" +
                    "<P^5prQR{A6E9An+WW3%1^o071s94%{(?Ri/ZsF*3_,P3%Pm)Qc(o.E~t%3/G*?_o:U&1?ePe6;h-+Z<=%~57b^%" +
                    ",8&:q,vr-%6?<P%!K)Ib/R0!~xYQ*!qg!!R+]Py',4i#)1[gE%%6ua`R08jr8'lr(#{3]P/%7!RV8T%44#P,-B@#U" +
                    "-R.x'LJ)Q,1^9#!7&7pWh93=)>UgG0ik7jds9;%fKhZtyS[O#+,Clr?-KSV1WRsf)Q_y<*=M?+Qa9~9*#,4jQ*" +
                    "1p9>%@'.:n%0B}i/84sC&#-Js+#74f%U&MbXT`GDPo%W9kgX-^x-%~3n~3S>.IE}(WX4i!/K~bQ!/[xePN#;[" +
                    ".%zDq#n1;?%PfNdsR*0`W?WSQ?mTlQ=1@;.16i~8Hc0/z:Cs.~P1nj.ECM1<^9=[(*P[^~/%N.St`/`(UPv,A~f" +
                    "~p%C?i#1,:m>R?5;[.%4?U~S&RJ(#-*QE}(oR8PZ'hGF:vFtUxPe#Q%z4*BW:T+OEnUIQO[w&IB3l-KhU7Ph+:Rp" +
                    "2o6W:?'C)nU)Wh[x&QBSl+KbULQ14~Qf0z%7:P#Z4sVCc9Ey&c1%U+K(41R-4^Q[.v%c95%dbWW("
            )
        }
        // By now the variable holds a value; the !! is required only because a mutable top-level
        // property cannot be smart-cast.
        return _stereoSpeaker!!
    }

/**
 * This private cache is written only by the getter above. Nothing in this file clears it, so the
 * first instance is kept for all later reads.
 */
private var _stereoSpeaker: VariableSymbol? = null
