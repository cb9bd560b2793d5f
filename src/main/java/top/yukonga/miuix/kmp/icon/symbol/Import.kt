/*
 * Lazily provides the Import symbol as a Core-category VariableSymbol, keeping the single built
 * instance in a file-private nullable field. Reading the extension property checks that field,
 * creates the symbol from its name and encoded data only when the field is null, and returns the
 * stored value.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Import: VariableSymbol
    get() {
        if (_import != null) {
            return _import!!
        }
        _import = VariableSymbol(
            name = "Import",
            category = SymbolCategory.Core,
            data = "Tg{W01EFyk2kz=@W!>#l'lh2gRR&M5x'&y1Y/I|t6-eU)!jr!!'C!!8#l9>Pxr-QU?dSm;:86,NRL%:.##6{0!@]XGR>TEzxz^tk't^'N'Rg/#/?'P0Pc:&!@!W!^%*!=!H4!!c.k&<.0s.U~:wgM#[!m<!!?!d7P<JJ,:h-cN.s0~Y!pI#PK-zvw-|uDl<:;b>QZ!k<#PZ!#Rm(<tW/084~og-!K!h+!!(6mm%P?!U!)j*!8!1%[[GJ{F,8#FK4htn^d]XGgJ!!)+#Pq9l([[DMhK;[8Mw:A'>48Wz=B:e0CM%^j1y3c#T@jry-*_Rg2!:~lh%!W0jrw~Z&Jsj#e[bQd;2VL+R9eP;#3-M%Z+S/1Y{a%QS,kur9*!@!S/P,=_ui`;QxFP24RRk7=p2j);>#(-snauO>%VG%5/Z*o2WG8;m)f!%%7'c6Q9K0%K.(lK%E)*!s0#S#H]5-UxAQ]-=)>UxK&F'0V<9#1*s4w*>c;[y!Z0cc&^nup;-7Ap2j:8nhF-8tqD^'U_uiJ0j?,(lK%^j*,![!K+](R9V+P:x*>c,P7&qJ;SL7XP.U=M3h?(EW{.f)K{y<%6m.L(58K;-8Jmy'UQL,FZ&w%E]-kxbQU2IE*#~/1jX!7b.&S8;vU=f60PyTwD8iG*Z.5U/KP4kW5pc:(),,<(5MRgi~n/`hL+oU6R%6BmF~*!A!55VZaudhE/ESRjo6e:F-.w<H<Ma~&Q*!A!AQV-BP_%;8~r%PR0&c-X]Jh;)7%pSg1!+,c>/Kf?:W}k{sh)+,4(PLuahPJ?:RL1Mp:>pKXg&!2!T4=UpK.:.+Gmg:-*`!GG.8*tEXVLua'PaCCGODCegldL0VgS;I1^U,FSR>PLua'P+s[h-*Y?9T78&*<[ud(ic5&eD;.=Y+U-Gx%Qo77pSg1!CeTi1!B7_gj;|?VS;Iu])0U_UUFO5nIW7",
        )
        return _import!!
    }

/**
 * Null until the first read of Import. Afterwards it holds the instance that every read returns,
 * since nothing else in the file writes it.
 */
private var _import: VariableSymbol? = null
