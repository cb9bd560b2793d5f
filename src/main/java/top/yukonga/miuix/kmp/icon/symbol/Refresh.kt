/*
 * Builds the Refresh symbol in the Core category lazily from its name, category and path string.
 * The extension getter consults a file-private cache first. It builds and stores a new
 * VariableSymbol only when that cache is null, so repeated reads share one object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

public val MiuixIcons.Symbol.Refresh: VariableSymbol
    get() {
        // Copying the field into a local val is required for the smart cast to non-null on the
        // following line.
        val symbol = _refresh
        if (symbol != null) return symbol
        // The path string is handed to VariableSymbol unchanged; the getter does no decoding of
        // its own.
        return VariableSymbol(
            name = "Refresh",
            category = SymbolCategory.Core,
            pathData = "Tgu&!4Rj!/|4&Ssk3;V6Lel[&~p*zUSYV9Rg{'BmkGUnc6w*}'S'[~]~w3S~F#b7*_Z%3GP%kGW:V9bh''n/)Q>cR9TdSSn1dtWG25T@F'5=y#w@OP.}!s}(c6Gh6?#s1)_NZsP,Hvf943L4Y'0m/~U=ECXgZ4&bf%*(%)PR3*r5v-v*4@n#)->29%*kV~K{]gGclrkD](O[#!C)}m0RuR_gD)bUr)p#N.)'%L?[|~i=;[n+o%8hB<qs~%mK`[;NV'xp,%1n[!hEUg{qFJF[b!-(pS^!h`u[x#4'nqJ}`b>W;^~1b<Zu[gw17nXWVCa029?{G:K5e.vPFJO!/(Gf{FI7Dm)T+IJsP%K8!t)).'VE%=j+7W1%j^F4N`%EH#]R(4/I2F8'71hh+-X.O(Y@7!Q)jkW/D5Nbtl/KXV_X0wAER+#E0R[<4<Tg*_EUhI!h[#K%QAuaQJs:<(54E%967dNf8{o~_'KEs>#I/b-!V%=)-U&Ib~TSJJ%!gP2P(sW&V~C;=4][N%61(#dV:M@Pv&PM]i08]m>(V[St9-q((hU%TeTqf(2?'^h#euW3.vc>yM(@i7vD*PkW&~i4{.G'h'aCb%edV9jPi)[pn%W-}m'WT2{^;-a!kR~;~G>l(#%5!/r%'R'6fxJQ#@{JJS8%bEW~M5@.xSed,C6yPJ?TdM^j!<e<%PH7<mfP+&PH&CAHDoVOnWrc9i>1y2Ae!lRESb4V@feucHg!"
        ).also { _refresh = it }
    }

/**
 * Holds the cached Refresh symbol, which stays null until the first read of the getter.
 */
private var _refresh: VariableSymbol? = null
