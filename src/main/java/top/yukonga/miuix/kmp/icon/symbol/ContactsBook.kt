/*
 * Lazily creates the ContactsBook symbol in the Core category and keeps it in a file-private
 * field. Every read of the extension property after the first returns the same VariableSymbol.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

private var _contactsBook: VariableSymbol? = null

public val MiuixIcons.Symbol.ContactsBook: VariableSymbol
    get() {
        if (_contactsBook != null) return _contactsBook!!
        // Runs only when the cache is empty. The name string matches the property name, and the
        // raw triple-quoted string passes the encoded data through with no backslash escape
        // processing.
        _contactsBook = VariableSymbol(
            name = "ContactsBook",
            category = SymbolCategory.Core,
            encodedData = """)PJ#,1E~{.c<-;e<!/!)7kdG9~B#8*a]O`*!%^!!<*i]*_{3a!n#S1#P]&iDB#9*y]E^*!-^!!9*a]E^pDbP[&4@%~:%f56ZkD}Yqu4,/?va+~<!t3&!*_9A=.Gmxh&Iy~VI)!+|ZuwDzR%!X4!!b%<8.Rw3A~`!b%Rg`!K+wD`!a%ZJ%~a%jrV~B-sDgH<'1I!dnD@PL%:.[!2FF[^~/%&6.R@.BP2#d;|n!!5%Yb[_@.X!kTjD1~A%-IV_#!C'nEI=1P2#b;*PImprG5Jb'~)![jk&H5W!=%9Ao[O*sFt3#Y!A#G+~OxvQm7-pSgd-XVaR@!>#F-v]Hu-8jrI#`@sg&!B335QU+0Uj-+`!^%/8^bD@:TcPF-~vrEr7<pSg!-2]?%A!@#V-@_1j-8jrV%q_c(*PJ!>#E-~vrrQ#;N/?NCF#+.[|x[t2E{SgI.1ty*L8n%Q9VJ('(P!!&inBFybRB!F#x*2;n%Q93!UiV93!#!b%UcNs,~q9ZRN1rM<(5Msgi*Ox#PC(ZBGkH.>#FZV`00j7{oj#RJ*:L#7;gs*~l@pt')7:aTJ0(#K+y%.%w3#P1#e;dx&Pf2@0C/+H/'(D{J][Q9g9K!;!?/K+p%#!-#A<E~S&dG(#E)D4G'2FD.%&YC3t2,R[P#T&'!4PuYt!Y'bG*:0%c2s.(~I5D]w&@EPTyF#@=[i6Sg,""",
        )
        return _contactsBook!!
    }
