/*
 * Supplies the Report symbol in the Core category through a getter backed by a file-private cache
 * field. The first read constructs the VariableSymbol and stores it. Each later read finds the
 * field non-null and returns the stored object.
 */
package top.yukonga.miuix.kmp.icon.symbol

import top.yukonga.miuix.kmp.icon.MiuixIcons
import top.yukonga.miuix.kmp.symbol.SymbolCategory
import top.yukonga.miuix.kmp.symbol.VariableSymbol

/**
 * Report
 */
val MiuixIcons.Symbol.Report: VariableSymbol
    get() {
        if (_report != null) {
            // Short-circuits construction, so reads after the first return the identical object.
            return _report!!
        }
        _report = VariableSymbol(
            name = "Report",
            category = SymbolCategory.Core,
            data = "3?q=R+[[.=H`T1~@:@k<DF!5>Bk=^g1%44!Su,G[=!u/(!3~MO6@jZC#j9z&Z%F:A#'~VgU%-S+l8?].W*hNFs.%l0a]~5G?;Tj(Xi.2h60h~8T>0<>5~r~-Zjzj_-iVHT3tqDF)(-mil#04peb%h`5D^:gg8#%-i4[CP]sgwah96#1-*oXupr5a+_vMj1T83!h/3h.%z*)A{.4P,!&)o2c_=5d9.U}H>.J~)-I5F*.+>:^0J,En3t@.]~R%kBf^XG{g&!'4BV,%/t(~.!+v0?.!N!]u,~9!z!WU.!em:Pj6;[&~v&#Pi'{Kjr+~/!&y%P-!8B#P0Pc:&!?!Vg[#9;m0%62bV%2=vb)WuU#<j7%p(hV#U/FZ8tQE|-j<j<A:QKcYOq<]L*3Hc>RLuamQuGA%a5|d^ib@:]8*uN8u-8sro~k!A!*F5-IjQQ.1[?pRI54#6-Lxl/42/efia&J@FZ~v{.830b'Rt*+tU-+pWhp1<s9#<%H@WZNxXPp#f1Z>#B[E^+cnEEz&Ce3l:MV]F-~v;/k7{o^iCM%h&!'4+h&!4=Ab'P'>ZRi7h6vi%6=bdVTx0P>'-Y<(@<M~;;-18m1R44,<a5D_~i;?Mht)QT@u-8or>~J!640<H7pU#S_@Zsz''EM%f61bz#Y+T]U-GxHPb.:e;lKJRPO(|]-^[-;V%URLwa7P@!J@&Z!i6Fj0GB:je4Vy&Z&wH#U2{gN%F'~)XZUx8iO1LB];j(75gZrk)^G6&v*jd-cyFZ)w)E>'S4p'@A%n6-^(Z9K!D!e]F-bC^%,85b<(5M%hH-.wiDM*8pSg&4wgS,%7w^08=my#N2iD('-wAE+0&K7U@3G!X#`/!",
        )
        // The !! is required because the property cannot be smart-cast, yet the value is non-null
        // since this call just assigned it.
        return _report!!
    }

/**
 * Private to this file, so only the Report getter ever writes it.
 */
private var _report: VariableSymbol? = null
