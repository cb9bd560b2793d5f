/*
 * Gives access to the AnnotationSettings symbol, grouped under Content, through a lazily
 * initialised extension getter. A private top-level variable holds the built VariableSymbol, and
 * the getter fills it on first use before returning it.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.AnnotationSettings: VariableSymbol
    get() {
        if (_annotationSettings != null) return _annotationSettings!!
        // The category here is Content, and the name string equals the property name. The long
        // data string is handed to the constructor without any processing in this file.
        _annotationSettings = VariableSymbol(
            name = "AnnotationSettings",
            category = SymbolCategory.Content,
            data = ">.1~g(4PYAXF>@d5mbs<hj!G!5#)4!w9>#2Rf6Wm,iu,q.>%lDh[*#W+X<t3:.H!He#!557'FsbYTJuir,+P)!eq!!F2%~C)RJTP}NmuW'&!W!;K#!cL#abN't891&p:2(?%cg%!>#?`lK}D9&sj-=>ok@A_!LT#%!5!eT!!x(}#^(}%Jj=.zrgP=!O3#P&!HJ)Q,;';IQ+1G!pp%!c,#P<%BsV,uj}@76(ccYqK)!Tq!!)O#P.:Q=x-/pO?7?VgS#9,IQ&!4!0#^UhGL#3S(!T#v-<!T#S3n%BjF<;[|!DqUg^!k6:.'~/!V{l;+!;6Rg*!>pQ9*!T!{:T,A!,q!!'(y4IQjDd))#jr)~{WO+'ht3G&E=K+_gzWM+#PI!6i+h](oDo=n%sjp(b+nU)S?;p+@&6=oDa.a%>*sFt3,PT!.#LB6kk=%/s)f]>.J~=1n#n0M7CVEjbQk0<7<lL!+0Y1_;Qm&UIOX4sRK1lG;;,1d9!&%;l.R#Oso*!k2rpwAW[^m5][Q#Ws))#N{VB]71bP;&YEe)gX^^}4C.9im0+=q?&(=K6*tY=Ea(ixa#p*#@&*;[=~/5;W#iU-|rl;T@JPn+uG3;U&OMl;bG>#KZKw+G<-&vN:-*GEB,'>V%Q77)aR782s9#XQ/Gv?iM#>#G&y.UoK(]638)}Vq]qyVZ.bY%j7{oqhCA7b'P#7ZR32rM<(5Msgi*Nx#P&/`Pq'6D]ySYS[#<,7Cp=i#-y:J.J#W.q#q?D(0K<y3YeuaP*!0&Hu18:~1~_R'I00gCruY?`#nt!3c@-0#;SPx%k-WWN2kD6~8!i&)Al_^9FQd.7KzD'Wx+S35%/'S!D-uHEC:b2TzWy4GV~9Y=eCFvv;p4+n`Rf(og.+OS=(7M_g[#'>U^63R~iiD6+plga&nhFZWn;/{-[<s971bK.[:F::}(oR|;VQ&022zuIjs,9!N:g*'sVUTO3zIZx@e]k#x6q#ULH@:-(v0<n*+b]PW&txsYABG_*</p6=?Mqg&!I.Khp%A!eyVZ-bY%j7{op:z?7b'P@",
        )
        return _annotationSettings!!
    }

/**
 * This variable stays null until the getter's first call.
 */
private var _annotationSettings: VariableSymbol? = null
