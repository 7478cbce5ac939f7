/*
 * Gives the RoundFunction implementations one shared set of mutable 64-bit words and nothing more:
 * no methods, no constructor and no copying. A round reads the words that earlier rounds left and
 * overwrites them in place. So running the same rounds on one instance in another order, or
 * reusing an instance without resetting it, gives different values. The class is package-private
 * and its fields have default access, so only code in this package can read or write them.
 */
package unnamed;

/**
 * The words that the three RoundFunction classes read and rewrite in place.
 */
final class CipherState {
    /**
     * A new instance starts with every word at zero, Java's default for long fields. Nothing here
     * clears the words again between uses.
     */
    long A, B, D, E, F, G, H, I, J, K, L, M;
    long N, O, P, Q, R, S, T, U, V, W, Y, Z;
    long a, b, c, d, e, g, h, i, j, k, l, m;
    long n, o, p, q, r, s, t, v, w, x, y, z;
    /**
     * The field names only tell the words apart. The class gives them no meaning or order, and
     * code reaches each one by its name, not by an index.
     */
    long aA, aB, aC, aD, aE, aF, aH, aI, aJ, aK, aL, aM;
    long aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY;
    long aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak;
    long al, am, an, ao, ap, aq, ar, as, at, au, av, aw;
    long ax, ay, az, bA, bB, bC, bD, bE, bG, bH, bI, bJ;
    long bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV;
    long bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh;
    long bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bu;
    long bv, bw, bx, by, bz, cA, cB, cC, cD, cE, cF, cG;
    long ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl;
    long cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx;
    /**
     * Arithmetic on these longs wraps around at 64 bits without raising an error, so overflow in a
     * round never throws here.
     */
    long cy, cz, slice0, slice1, slice2, slice3, slice4, slice6, slice7, slice8, slice9, slice10;
    long slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19, slice20, slice21, slice22;
    long slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30, slice31, slice32, slice33, slice34;
    long slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice42, slice43, slice44, slice45, slice46;
    long slice47, slice48, slice49, slice50, slice51, slice52, slice54, slice55, slice56, slice57, slice58, slice59;
    long slice60, slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70, slice71;
    long slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice83, slice84;
    long slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93, slice94, slice95, slice96;
    long slice97, slice98, slice99, slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108;
    long slice109, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice118, slice119, slice120, slice121;
    long slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132, slice133;
    long slice134, slice135, slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144, slice145;
    long slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153, slice154, slice155, slice156, slice157;
    long slice158, slice159, slice161, slice162, slice163, slice164, slice165, slice166, slice168, slice169, slice170, slice171;
    long slice172, slice173, slice175, slice176, slice177, slice179, slice180, slice181, slice182, slice183, slice184, slice185;
    /**
     * Every group has the same type and access, from the one-letter names through slice and x. How
     * the fields are split across lines has no effect on behaviour.
     */
    long slice186, slice187, slice188, slice189, slice190, slice191, slice192, slice193, slice194, x0, x1, x2;
    long x3, x4, x5, x6, x7, x8, x9, x10, x11, x12, x13, x14;
    long x15, x16, x17, x18, x19, x20, x22, x23, x25, x26, x27, x28;
    long x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40;
    long x41, x43, x45, x46, x47, x48, x49, x50, x51, x52, x53, x54;
    long x55, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66;
    long x67, x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78;
    long x79, x80, x81, x82, x85, x86, x87, x88, x89, x91, x92, x93;
    long x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105;
    long x106, x107, x108, x110, x111, x112, x113, x114, x115, x116, x118, x119;
    long x120, x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131;
    long x132, x133, x134, x135, x136, x137, x138, x139, x140, x141, x142, x143;
    long x144, x145, x146, x147, x149, x150, x151, x152, x153, x154, x155, x157;
    long x158, x159, x160, x161, x162, x163, x164;
}
