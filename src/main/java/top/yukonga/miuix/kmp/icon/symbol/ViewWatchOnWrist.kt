/*
 * Exposes ViewWatchOnWrist on MiuixIcons.Symbol as a lazily built, cached VariableSymbol. Control
 * enters the getter, which checks the private cache first and returns from it when filled. On an
 * empty cache it constructs the symbol from a fixed name, the Content category and a long encoded
 * data string, and stores the result before returning it. The property and the cache variable work
 * as a pair: nothing else in the file writes the cache.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * File-private so only this getter reads or assigns it; null means the symbol has not been built
 * yet.
 */
private var cachedViewWatchOnWrist: VariableSymbol? = null

/**
 * An extension property cannot have a backing field in Kotlin, so the cached value lives in the
 * separate top-level variable above.
 */
public val MiuixIcons.Symbol.ViewWatchOnWrist: VariableSymbol
    get() {
        cachedViewWatchOnWrist?.let { return it }
        // Reached only while the cache is null. also assigns the new symbol to the cache and still
        // yields that same object, so the first caller receives the instance later callers get.
        // The name argument repeats the property name exactly.
        return VariableSymbol(
            name = "ViewWatchOnWrist",
            category = SymbolCategory.Content,
            data = "&B1!_(J.3&::;h!G!5#Y@WvX[1l49@XF!5xXAWy`2kz=2~5Qd)d!%P(!d!gs=.8!^b%~-!*y%P-!F#c&kN|!bj%!EbO!Y9iD#!3!L{@<(!`2Q9(!U{Q9(!c!x!N(.!BB%~mW(!o%N2!!&Pr8p?%Po*;['~jN;['~B!M!hR(!a2Q9W(u6jQ-%@]83js~S>3O+X#:%!!Q!=5&!yD&*%Q43{d''63g(/!1Y#!C|!!:%v9U~od~Q.C*H];(#rU<!nf(!{F!!8'>:>30ozWqC80EP#!}4%~&.n5,y|3nUv3Y~)Ty3j9,#J!19!!7!l1]iECf[<+HCR.-~J!/U#PL*51,+NMN=83s(yPJ!/9#PI!8F''Dc7/w3[gM~+!J!1UAI^|F!_(zA!!)~r8p?%P%(;['~jN;['~B!M!hR(!)-RgF(.ZFZ.I2^9@W<?:A!D'Rg&%0m=~.y2V.XpJwQ~-7/!!X~u%^QX'uR^iX@!Ew~2!n!/O!!q+gRh*!E9TB5S[J#WGXgL'X'mikD7EW*Z@S[,~G!'9#PJ*KGG*S<pk5,9?|QO#jrU!]#.k|.zrvS5_l[k#a!h+!!'%jr<P]uS:t2tpHkq6B0#P9%(#+!7!S!P#6:2V*W2Z<u)7n%R9'!;!StS9J!j#S+^!P#A)ddRg}3GQ-[o|ks,~6!Q!X#w:j[u)X[U%J7](%P'!:!e#49_{{jB3F#r)CCQ9%!TC@uK7Xm=(mK1E{'/bhhG)u.<(5MRgV!./2cRY.bBR*71ptg1!_!CG'7;_fiCAf?&SS'Y%h7{otgn/jhA,g`]0J7{r>~*!A!m:%-_nvE832bRQ;%@#U-Gx,PH)kmh'NCL]6-Px4P*!A!L@6Z'p-Qt2D_,;V#>#E-~vuD(){j3liBmV'Z*w}D,~@!'h&!,!7!x!Q)yy%^l0EeD(%=/?#!(!,ell>MGh6S(Ep;X3Sp[l9MXg&!2!w.,(]Gt[-+,pkg*!<!B@bYNqD]O1W_u;R0J@E-~viD4%u[`'Q>cVRYauQ9,~Y<S;m1c.i'pKcgw!v*6cVZauthk0ljm;_28Fk.7'SgQ%`MU=Z@1/~+;t-ET%YBdlRL|UPU/ZVF2+l_u(?OjrR]g|Bsm~fJ=j%<xjj'8IJF^.)&h:l!_5-vECXjVi~8R@,[^|_sK02KqWodSh/+nXwR8:b(s##9Iza`#-Pt<-;HT(BO'KgVyXVkj=')aR[+Yn[[&4gQp0a75i{.VmiTP`l[,*t.5(ZLhb5V'>;G_5~Aihf/x9T!(!7!uPA)XJ>R{A!EE&UTHu086s3&81lhQYwa*:#)_Xsg'!6!2wOEXx8RsBX@uYdxY%m7FpulpIt)EYgcB20E]+Wi;!+#eX<hTm^T0eEjH67vml>MGhX-,s(<*6=K=X~hv9y&U!5%(TB8?tc)'4@#93BV_(RPB&::u(VPT0A5G^]J90t2!sxR#G5n|Ta<'S;;)1S9>%(*hZtkoFb52p0h*(dKv-nr7h@.;EN%l/Z:m+AjQ9h)CS6kW9&#A,6t)ET%f1Sl?H*y9WKc!/h)T!1%84IM-im6Ls`%0-M%n8rr8hY+nhb,hn(ur8x(SQ>%T#?/K+c9I)LsW'';zEV-Kx-E*",
        ).also { cachedViewWatchOnWrist = it }
    }
