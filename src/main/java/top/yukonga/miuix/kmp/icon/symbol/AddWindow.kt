/*
 * Makes the AddWindow symbol available as MiuixIcons.Symbol.AddWindow. A file-private variable
 * caches the Content-category VariableSymbol built from the masks string. The getter constructs it
 * on the first read and hands back the stored instance on later ones.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Starts null; set only by the also call in the AddWindow getter.
 */
private var _addWindow: VariableSymbol? = null

public val MiuixIcons.Symbol.AddWindow: VariableSymbol
    get() {
        return _addWindow ?: VariableSymbol(
            name = "AddWindow",
            category = SymbolCategory.Content,
            masks = "'PO%D<D8iM%/oX:705/4ZbaF*~7!N>#P-bu#*~a'!!]Hx'0!II!!s'.J!!o'Rgb)/?>!7#g,#q!!]X%~5#Rg>!7#iD>!WG&b=!!!36Q9!`P*)Pf0#P%&zOc__B3m>Pf&jrX!-fXgZ~f&u@p`%P0!ua#!u@4aGJ0!y!Rg)!{o>c+~NPf&v5Ta#![Gw!9?t!0,/?#Pd)LXRgm#Q1!!(!aXRg'!V!YEd)6!|?!!w:-!CSo=p!|+f=iD(*;[#Pm#K1#P,!x9#!(!W!uP(*7!x?!!/?sDD6(Yp'cINJ|T.~+!?%M5e:a,Sq*_S9'!4!|'3~+!%!3+`p~i|%nhV-Ux4Pi)|dSg{%6#F-f`Hu-8jrI#)Bsg&!e-6cjWo9Y%h7-B?kSLua)*)P#P'~,!^!KSL>oJt)|Y6s)~1!I!i#Q98PT&*ZStf).7U%D0Q9#!+!/7&k3?i4(W>[!!%!(!6!S/f0v6'k8?LP=.gxf%t8wxP'pIWK@UPM@<Q98!SR*7Ejs9x1qJGPU.I%F6o_}(pRO5t]'s:RZ3_B_U1PmgY*8wEE,~Z5_F]'_!-ji7JBl>8MRgP%/b]P*!4ZVsk1/?%PD.yP4&&&;;(!g9q#F)))SS/??~:&%=#@(*<[W!R)'W;[@(,7ahQ#~?&P>8Gt['()KSJ>lxF**_7;j0%!"
        ).also { _addWindow = it }
    }
