/*
 * Runs a fixed network of bitwise AND, OR, XOR and NOT assignments over the slice fields of one
 * CipherState, rewriting those fields in place. The constructor binds the state object, and
 * process reads and writes only that object's fields, so any other holder of the same object sees
 * the new values. The network is straight-line code with no loops or branches, and nearly every
 * step reads values written by earlier steps, so results depend strictly on statement order. A
 * second call starts from the values the first call left behind, not from the original ones.
 */
package unnamed;

/**
 * The CipherState reference is its only field and it keeps no per-call buffers, so its whole
 * effect is through the slices of that state.
 */
final class BitslicedRound implements RoundFunction {

    /**
     * Stores the reference as given, so process mutates the caller's CipherState object itself;
     * nothing checks it for null, and a null here fails with a NullPointerException on the first
     * slice access in process.
     */
    BitslicedRound(CipherState state) {
        this.state = state;
    }

    /**
     * Each slice is a word of independent one-bit lanes: every operator acts on all bit positions
     * at once, so the same boolean function is evaluated for every lane in one pass. Some slices
     * receive a computed term by XOR and keep it; others are overwritten as scratch once their
     * earlier value has been consumed, and one slice can play both roles at different points. No
     * operation here depends on slice contents for control flow. Below, a group is named after the
     * freshly updated slice that selects in it.
     */
    @Override
    public final void process(byte[] dest, byte[] src) {
        // Fixed boolean network over the bit-sliced words of the shared state;
        // the byte arrays are not read.
        state.slice91 = state.slice95 ^ state.slice91;
        // Together with the XOR before and after, slice91 becomes ((slice95 ^ slice91) &
        // ~slice121) ^ slice28 per bit; a lane with slice95 = 1, slice91 = 0, slice121 = 0 and
        // slice28 = 1 gives (1 & 1) ^ 1 = 0. That value is read only by the slice66 chain that
        // follows.
        state.slice91 = state.slice91 & (~state.slice121);
        state.slice91 = state.slice28 ^ state.slice91;
        // slice66 becomes slice177 ^ (slice123 & ~(slice91 ^ slice66)) and is XORed into slice46.
        // The updated slice46, with slice164, slice38, slice76, slice30 and slice54, drives the
        // long first block, whose four results are folded into slice129, slice121, slice9 and
        // slice61.
        state.slice66 = state.slice91 ^ state.slice66;
        state.slice66 = state.slice123 & (~state.slice66);
        state.slice66 = state.slice177 ^ state.slice66;
        state.slice46 = state.slice66 ^ state.slice46;
        // slice66, slice177, slice123, slice91 and slice28 are now recomputed as products of
        // slice46, slice164 and slice38; their earlier values were consumed by the steps above, so
        // overwriting them here loses nothing.
        state.slice66 = state.slice46 & (~state.slice164);
        state.slice177 = state.slice38 & state.slice66;
        state.slice123 = state.slice38 & (~state.slice46);
        state.slice91 = state.slice38 & state.slice46;
        state.slice28 = state.slice46 & state.slice164;
        // Because slice28 now holds slice46 & slice164, this reduces per bit to slice164 &
        // ~slice46: slice164 = 1 with slice46 = 1 gives 1 & ~1 = 0, and slice164 = 1 with slice46
        // = 0 gives 1.
        state.slice95 = state.slice164 & (~state.slice28);
        // The incoming slice131, and below it slice173 and slice58, are mixed in by XOR before
        // each is overwritten, so their prior contents reach the results; moving a later overwrite
        // above these reads would drop them.
        state.slice131 = state.slice28 ^ state.slice131;
        state.slice91 = state.slice28 ^ state.slice91;
        // slice33 is taken before slice91 is widened by OR with slice76; in the other order it
        // would be slice76 & (slice91 | slice76), which is simply slice76.
        state.slice33 = state.slice76 & state.slice91;
        state.slice91 = state.slice91 | state.slice76;
        state.slice185 = state.slice38 & state.slice28;
        state.slice185 = state.slice46 ^ state.slice185;
        state.slice185 = state.slice185 | state.slice76;
        state.slice173 = state.slice28 ^ state.slice173;
        state.slice74 = state.slice76 & state.slice173;
        state.slice74 = state.slice131 ^ state.slice74;
        state.slice85 = state.slice173 | state.slice76;
        state.slice85 = state.slice131 ^ state.slice85;
        state.slice58 = state.slice46 ^ state.slice58;
        state.slice58 = state.slice76 & state.slice58;
        state.slice58 = state.slice173 ^ state.slice58;
        // slice30 gates this block: terms are cleared where slice30 is 1 (x & ~slice30) or forced
        // to 1 there (slice30 | x) before being combined, so a lane with slice30 = 1 makes slice58
        // 0 here whatever its value.
        state.slice58 = state.slice58 & (~state.slice30);
        // slice173 takes several meanings in this block: here slice46 | slice164, after clearing
        // slice164 below slice46 & ~slice164, and later slice46 ^ slice164; each read has to be
        // matched to the assignment nearest above it.
        state.slice173 = state.slice46 | state.slice164;
        state.slice131 = state.slice38 & (~state.slice173);
        state.slice131 = state.slice164 ^ state.slice131;
        state.slice131 = state.slice76 & state.slice131;
        state.slice187 = state.slice38 & state.slice173;
        state.slice187 = state.slice95 ^ state.slice187;
        state.slice94 = state.slice76 | state.slice187;
        state.slice94 = state.slice119 ^ state.slice94;
        state.slice131 = state.slice187 ^ state.slice131;
        state.slice131 = state.slice131 & (~state.slice30);
        state.slice187 = state.slice38 & state.slice173;
        // With slice173 = slice46 | slice164, clearing slice164 leaves slice46 & ~slice164:
        // slice46 = 1 with slice164 = 1 gives 1 & 0 = 0, and slice46 = 1 with slice164 = 0 gives
        // 1.
        state.slice173 = state.slice173 & (~state.slice164);
        state.slice187 = state.slice173 ^ state.slice187;
        state.slice187 = state.slice76 | state.slice187;
        state.slice119 = state.slice38 & (~state.slice173);
        state.slice119 = state.slice66 ^ state.slice119;
        state.slice119 = state.slice119 & (~state.slice76);
        // slice99 keeps slice164 & ~slice46 and, after its XOR into slice6, is read again for
        // slice123 just below and for the slice173 chain that ends in the slice9 fold, so nothing
        // may overwrite it in between.
        state.slice99 = state.slice164 & (~state.slice46);
        state.slice6 = state.slice99 ^ state.slice6;
        // slice73 and the slice94 rebuilt just below come from the updated slice6, slice76 and
        // slice30; slice73 also absorbs the slice94 built from slice119 earlier. Both stay
        // untouched until the last first-block result reads them.
        state.slice73 = state.slice6 & (~state.slice76);
        state.slice73 = state.slice123 ^ state.slice73;
        state.slice73 = state.slice30 | state.slice73;
        state.slice73 = state.slice94 ^ state.slice73;
        state.slice94 = state.slice6 & (~state.slice76);
        state.slice94 = state.slice46 ^ state.slice94;
        state.slice94 = state.slice30 | state.slice94;
        state.slice123 = state.slice38 & state.slice99;
        state.slice123 = state.slice173 ^ state.slice123;
        state.slice119 = state.slice123 ^ state.slice119;
        state.slice119 = state.slice30 | state.slice119;
        // From here slice173 holds slice46 ^ slice164 and keeps that meaning for every first-block
        // read up to the start of the slice9 chain, including the slice185, slice187, slice74 and
        // slice165 terms.
        state.slice173 = state.slice46 ^ state.slice164;
        state.slice177 = state.slice173 ^ state.slice177;
        state.slice185 = state.slice177 ^ state.slice185;
        // slice58 is finished here; together with slice85 and slice131 it waits to be combined
        // into later results of this block.
        state.slice58 = state.slice185 ^ state.slice58;
        state.slice185 = state.slice38 & (~state.slice173);
        state.slice185 = state.slice95 ^ state.slice185;
        state.slice187 = state.slice185 ^ state.slice187;
        state.slice119 = state.slice187 ^ state.slice119;
        state.slice187 = state.slice38 & (~state.slice173);
        state.slice187 = state.slice66 ^ state.slice187;
        state.slice187 = state.slice76 & state.slice187;
        state.slice187 = state.slice6 ^ state.slice187;
        state.slice187 = state.slice187 & (~state.slice30);
        state.slice187 = state.slice74 ^ state.slice187;
        // slice54 gates each of the four first-block results: here a lane keeps slice187 only
        // where slice54 is 1 and slice187 is 0, and slice54 terms likewise precede the slice129,
        // slice9 and slice61 folds.
        state.slice187 = state.slice54 & (~state.slice187);
        state.slice74 = state.slice38 & state.slice173;
        state.slice74 = state.slice66 ^ state.slice74;
        state.slice74 = state.slice74 & (~state.slice76);
        state.slice74 = state.slice28 ^ state.slice74;
        state.slice74 = state.slice74 & (~state.slice30);
        state.slice74 = state.slice85 ^ state.slice74;
        state.slice74 = state.slice74 & state.slice54;
        state.slice74 = state.slice119 ^ state.slice74;
        state.slice129 = state.slice74 ^ state.slice129;
        // slice74 was folded into slice129 just above. slice143, slice126, slice49, slice60,
        // slice128, slice150, slice65 and slice146 are each combined with the new slice129 by AND,
        // AND-NOT or OR before further mixing, so using the slice129 from before the fold would
        // change all of them.
        state.slice143 = state.slice143 & state.slice129;
        state.slice143 = state.slice52 ^ state.slice143;
        state.slice52 = state.slice129 & state.slice126;
        state.slice52 = state.slice90 ^ state.slice52;
        state.slice49 = state.slice129 & state.slice49;
        state.slice49 = state.slice8 ^ state.slice49;
        // slice161 gates this term, as it does the slice128, slice150 and slice146 terms below,
        // and is itself updated only much later, so all these reads see its incoming value.
        state.slice49 = state.slice161 & state.slice49;
        state.slice60 = state.slice129 | state.slice60;
        state.slice60 = state.slice126 ^ state.slice60;
        state.slice49 = state.slice60 ^ state.slice49;
        // The finished slice49 also takes the incoming slice38 by XOR; slice38 is first rewritten
        // in the slice9 group, so this read has to stay ahead of that.
        state.slice49 = state.slice49 ^ state.slice38;
        // The next steps store combinations of slice49 and slice64 that the slice132 group reads:
        // AND, AND-NOT both ways, XOR, OR, and slice14 & slice49. slice126 reduces to slice64 &
        // ~slice49 because slice60 is slice49 & slice64; slice64 = 1 with slice49 = 1 gives
        // slice60 = 1 and slice126 = 0.
        state.slice60 = state.slice49 & state.slice64;
        state.slice126 = state.slice64 & (~state.slice60);
        state.slice8 = state.slice49 & (~state.slice64);
        state.slice90 = state.slice14 & state.slice49;
        state.slice74 = state.slice49 ^ state.slice64;
        state.slice119 = state.slice64 | state.slice49;
        state.slice85 = state.slice64 & (~state.slice49);
        state.slice128 = state.slice129 & (~state.slice128);
        state.slice128 = state.slice3 ^ state.slice128;
        state.slice128 = state.slice161 & (~state.slice128);
        state.slice128 = state.slice143 ^ state.slice128;
        state.slice24 = state.slice128 ^ state.slice24;
        // (slice24 | slice86) ^ slice86 equals slice24 & ~slice86: (1, 0) gives 1 ^ 0 = 1, (1, 1)
        // gives 1 ^ 1 = 0, and (0, 1) gives 1 ^ 1 = 0. After the AND-NOT with slice44, slice128 is
        // 1 only where slice24 is 1 and slice86 and slice44 are both 0.
        state.slice128 = state.slice24 | state.slice86;
        state.slice128 = state.slice86 ^ state.slice128;
        state.slice128 = state.slice128 & (~state.slice44);
        // slice143 receives the complement of the just-folded slice24. slice24 is overwritten with
        // other intermediates in the slice2 group, and from then on slice143 holds this folded
        // value, inverted.
        state.slice143 = ~state.slice24;
        // slice3, slice66, slice6 and slice185 store slice24, slice86 and slice44 combinations
        // that stay untouched until the slice159 group reads them.
        state.slice3 = state.slice86 & (~state.slice24);
        state.slice3 = state.slice44 | state.slice3;
        state.slice66 = state.slice86 ^ state.slice24;
        state.slice6 = state.slice66 & state.slice44;
        state.slice185 = state.slice24 | state.slice86;
        state.slice150 = state.slice150 & state.slice129;
        state.slice150 = state.slice168 ^ state.slice150;
        state.slice150 = state.slice161 & (~state.slice150);
        state.slice65 = state.slice129 & (~state.slice65);
        state.slice65 = state.slice17 ^ state.slice65;
        // slice150 ends as slice65 ^ (slice161 & ~(slice168 ^ (slice150 & slice129))), with
        // slice65 = slice17 ^ (slice129 & ~slice65); that sum is folded into slice93, and slice93
        // & ~slice122 is then stored in both slice150 and slice65.
        state.slice150 = state.slice65 ^ state.slice150;
        state.slice93 = state.slice150 ^ state.slice93;
        state.slice150 = state.slice93 & (~state.slice122);
        state.slice65 = state.slice93 & (~state.slice122);
        state.slice146 = state.slice146 & state.slice129;
        state.slice146 = state.slice165 ^ state.slice146;
        state.slice146 = state.slice161 & (~state.slice146);
        // The slice146 term takes the slice52 built just above from slice129 & slice126 and
        // slice90, then folds into slice42; slice146 is reused at once for slice124 & ~slice42.
        state.slice146 = state.slice52 ^ state.slice146;
        state.slice42 = state.slice146 ^ state.slice42;
        state.slice146 = state.slice124 & (~state.slice42);
        // slice52 keeps the complement of the folded slice42. slice42 is rewritten in the slice26
        // group, so after that rewrite its readers see the new intermediate, not this fold.
        state.slice52 = ~state.slice42;
        // slice173 is still slice46 ^ slice164, so this term is slice38 & ~(slice46 ^ slice164).
        // After the XOR with slice164, OR with slice76 and XOR with slice123, it joins slice131
        // and the slice54-gated slice187 to form the second first-block result, folded into
        // slice121.
        state.slice165 = state.slice38 & (~state.slice173);
        state.slice165 = state.slice164 ^ state.slice165;
        state.slice165 = state.slice165 | state.slice76;
        state.slice165 = state.slice123 ^ state.slice165;
        state.slice131 = state.slice165 ^ state.slice131;
        state.slice187 = state.slice131 ^ state.slice187;
        state.slice121 = state.slice187 ^ state.slice121;
        // The updated slice121 now selects in the same way slice129 did: each incoming slice is
        // ANDed, AND-NOTed or ORed with it, XORed with a partner, and mostly gated by slice97 and
        // slice83.
        state.slice183 = state.slice183 & (~state.slice121);
        state.slice183 = state.slice179 ^ state.slice183;
        // slice179 is built as ((slice97 & ~(slice125 ^ (slice121 | slice88))) ^ slice0) |
        // slice83, so every lane where slice83 is 1 ends as 1 before slice157 is XORed in later.
        state.slice179 = state.slice121 | state.slice88;
        state.slice179 = state.slice125 ^ state.slice179;
        state.slice179 = state.slice97 & (~state.slice179);
        state.slice179 = state.slice0 ^ state.slice179;
        state.slice179 = state.slice179 | state.slice83;
        state.slice96 = state.slice96 & (~state.slice121);
        state.slice96 = state.slice138 ^ state.slice96;
        state.slice96 = state.slice97 & (~state.slice96);
        state.slice142 = state.slice121 & (~state.slice142);
        state.slice142 = state.slice163 ^ state.slice142;
        state.slice138 = state.slice88 & (~state.slice121);
        state.slice138 = state.slice163 ^ state.slice138;
        state.slice92 = state.slice121 | state.slice92;
        state.slice92 = state.slice180 ^ state.slice92;
        state.slice92 = state.slice97 & (~state.slice92);
        state.slice92 = state.slice142 ^ state.slice92;
        state.slice48 = state.slice121 | state.slice48;
        state.slice48 = state.slice43 ^ state.slice48;
        state.slice48 = state.slice48 & state.slice97;
        state.slice48 = state.slice138 ^ state.slice48;
        state.slice48 = state.slice48 | state.slice83;
        state.slice48 = state.slice92 ^ state.slice48;
        // slice132 absorbs the result built from slice92, slice48 and slice138; slice92 and
        // slice48 are reused right after, so the fold must come before those reuses.
        state.slice132 = state.slice48 ^ state.slice132;
        // slice132 is now combined with the slice49 and slice64 combinations and with slice14,
        // producing intermediates such as slice48, slice90, slice92, slice142, slice43, slice138,
        // slice163, slice74, slice125, slice187, slice131, slice180, slice126, slice119 and
        // slice60; these are left untouched until the slice22 group reads them.
        state.slice48 = state.slice132 & (~state.slice49);
        state.slice48 = state.slice85 ^ state.slice48;
        state.slice48 = state.slice14 & state.slice48;
        state.slice92 = state.slice132 & (~state.slice49);
        state.slice92 = state.slice49 ^ state.slice92;
        state.slice48 = state.slice92 ^ state.slice48;
        state.slice138 = state.slice132 & state.slice60;
        state.slice138 = state.slice74 ^ state.slice138;
        state.slice90 = state.slice138 ^ state.slice90;
        state.slice43 = state.slice132 & (~state.slice60);
        state.slice142 = state.slice43 & (~state.slice14);
        state.slice142 = state.slice138 ^ state.slice142;
        state.slice43 = state.slice14 | state.slice43;
        state.slice43 = state.slice92 ^ state.slice43;
        state.slice92 = state.slice132 & (~state.slice119);
        state.slice92 = state.slice119 ^ state.slice92;
        state.slice92 = state.slice92 | state.slice14;
        state.slice138 = state.slice132 & state.slice119;
        state.slice138 = state.slice8 ^ state.slice138;
        state.slice180 = state.slice132 & state.slice49;
        state.slice180 = state.slice74 ^ state.slice180;
        state.slice74 = state.slice132 & (~state.slice64);
        state.slice74 = state.slice64 ^ state.slice74;
        state.slice163 = state.slice132 & (~state.slice64);
        state.slice163 = state.slice163 & (~state.slice14);
        state.slice163 = state.slice74 ^ state.slice163;
        state.slice74 = state.slice132 & state.slice60;
        state.slice0 = state.slice132 & state.slice85;
        state.slice0 = state.slice64 ^ state.slice0;
        state.slice125 = state.slice132 & (~state.slice60);
        state.slice125 = state.slice85 ^ state.slice125;
        state.slice187 = state.slice132 & state.slice8;
        state.slice131 = state.slice132 & state.slice64;
        state.slice131 = state.slice8 ^ state.slice131;
        state.slice131 = state.slice131 & (~state.slice14);
        state.slice131 = state.slice180 ^ state.slice131;
        // slice180 becomes slice49 ^ slice132 ^ slice14; a lane with values 1, 1 and 0 gives 0.
        state.slice180 = state.slice49 ^ state.slice132;
        state.slice180 = state.slice180 ^ state.slice14;
        state.slice126 = state.slice126 ^ state.slice132;
        state.slice126 = state.slice14 & (~state.slice126);
        state.slice126 = state.slice74 ^ state.slice126;
        state.slice119 = state.slice132 & (~state.slice119);
        state.slice119 = state.slice14 | state.slice119;
        state.slice119 = state.slice0 ^ state.slice119;
        state.slice60 = state.slice132 & state.slice60;
        state.slice60 = state.slice64 ^ state.slice60;
        state.slice60 = state.slice14 & state.slice60;
        state.slice60 = state.slice74 ^ state.slice60;
        // slice88 takes slice121 by XOR and is folded into slice96, which was built above from
        // slice138 and slice97, before slice88 is reused for the slice181 and slice182 chains.
        state.slice88 = state.slice88 ^ state.slice121;
        state.slice96 = state.slice88 ^ state.slice96;
        state.slice88 = state.slice121 | state.slice181;
        state.slice88 = state.slice18 ^ state.slice88;
        state.slice141 = state.slice88 ^ state.slice141;
        state.slice141 = state.slice141 & (~state.slice83);
        state.slice88 = state.slice182 & (~state.slice121);
        state.slice88 = state.slice184 ^ state.slice88;
        // Every first-block read of slice164 comes before this fold of slice184 ^ (slice182 &
        // ~slice121). slice88 then keeps its complement, and slice164 itself is reused as scratch
        // in the slice32 and slice140 groups.
        state.slice164 = state.slice88 ^ state.slice164;
        state.slice88 = ~state.slice164;
        state.slice18 = state.slice87 & state.slice121;
        state.slice18 = state.slice57 ^ state.slice18;
        // slice34 folds slice57 ^ (slice87 & slice121); the next steps store its combinations with
        // slice124 for the slice26 group, and slice168 keeps its complement.
        state.slice34 = state.slice18 ^ state.slice34;
        state.slice18 = state.slice34 & (~state.slice124);
        state.slice0 = state.slice124 & (~state.slice34);
        state.slice8 = state.slice34 & state.slice124;
        // slice124 & ~(slice34 & slice124) reduces to slice124 & ~slice34, so slice124 = 1 with
        // slice34 = 1 gives 0; likewise slice177 = (slice34 | slice124) & ~slice124 reduces to
        // slice34 & ~slice124.
        state.slice165 = state.slice124 & (~state.slice8);
        state.slice123 = state.slice34 ^ state.slice124;
        state.slice17 = state.slice123 & state.slice42;
        state.slice168 = ~state.slice34;
        state.slice95 = state.slice34 | state.slice124;
        state.slice177 = state.slice95 & (~state.slice124);
        state.slice157 = state.slice121 | state.slice157;
        state.slice157 = state.slice114 ^ state.slice157;
        state.slice157 = state.slice157 & state.slice97;
        state.slice182 = state.slice121 & (~state.slice182);
        state.slice182 = state.slice184 ^ state.slice182;
        // slice108 folds slice184 ^ (slice121 & ~slice182); the slice184 read here is still its
        // incoming value, because slice184 is overwritten only on the next steps.
        state.slice108 = state.slice182 ^ state.slice108;
        state.slice182 = state.slice108 & state.slice122;
        state.slice184 = state.slice108 & (~state.slice93);
        state.slice166 = state.slice121 | state.slice166;
        state.slice166 = state.slice162 ^ state.slice166;
        state.slice144 = state.slice166 ^ state.slice144;
        // slice141, built earlier from its incoming value and gated by ~slice83, takes the folded
        // slice144 and is then folded into slice20.
        state.slice141 = state.slice144 ^ state.slice141;
        state.slice20 = state.slice141 ^ state.slice20;
        // slice19 collects slice183 and slice96 from earlier in this group and is folded into
        // slice135; slice19 is reused at once for slice135 & slice24, where slice24 is still the
        // value folded in the slice129 group.
        state.slice19 = state.slice19 & state.slice121;
        state.slice19 = state.slice181 ^ state.slice19;
        state.slice19 = state.slice97 & (~state.slice19);
        state.slice19 = state.slice183 ^ state.slice19;
        state.slice19 = state.slice19 & (~state.slice83);
        state.slice19 = state.slice96 ^ state.slice19;
        state.slice135 = state.slice19 ^ state.slice135;
        state.slice19 = state.slice135 & state.slice24;
        state.slice162 = state.slice162 & (~state.slice121);
        state.slice162 = state.slice70 ^ state.slice162;
        state.slice157 = state.slice162 ^ state.slice157;
        // slice179 takes slice157 and then slice46, which still holds its value from before the
        // first block and is rewritten a few steps later. slice157, slice162 and slice70 then
        // store the OR and AND of slice179 with slice44 and the complement of slice179.
        state.slice179 = state.slice157 ^ state.slice179;
        state.slice179 = state.slice179 ^ state.slice46;
        state.slice157 = state.slice179 | state.slice44;
        state.slice162 = state.slice179 & state.slice44;
        state.slice70 = ~state.slice179;
        // slice149 folds slice57 ^ (slice121 | slice87), and slice87 takes its complement at once;
        // slice149 is rewritten in the slice2 group, after which slice87 holds this folded value
        // inverted.
        state.slice87 = state.slice121 | state.slice87;
        state.slice87 = state.slice57 ^ state.slice87;
        state.slice149 = state.slice87 ^ state.slice149;
        state.slice87 = ~state.slice149;
        // The first block resumes for its third result: slice173 (still slice46 ^ slice164) is
        // rebuilt with slice99, slice76, the recomputed slice46, slice33, slice30 and slice54,
        // XORed with the slice58 left waiting earlier, and folded into slice9.
        state.slice173 = state.slice38 & state.slice173;
        state.slice173 = state.slice99 ^ state.slice173;
        state.slice173 = state.slice76 & state.slice173;
        state.slice46 = state.slice38 & (~state.slice46);
        state.slice46 = state.slice28 ^ state.slice46;
        state.slice173 = state.slice46 ^ state.slice173;
        state.slice173 = state.slice30 | state.slice173;
        state.slice33 = state.slice46 ^ state.slice33;
        state.slice173 = state.slice33 ^ state.slice173;
        state.slice173 = state.slice54 & (~state.slice173);
        state.slice173 = state.slice58 ^ state.slice173;
        state.slice9 = state.slice173 ^ state.slice9;
        // slice9 now drives a group with slice89, slice115, slice112, slice134 and slice63, whose
        // results are folded into slice35, slice26, slice30, slice40 and slice12.
        state.slice173 = state.slice9 | state.slice89;
        state.slice58 = state.slice115 | state.slice173;
        state.slice58 = state.slice9 ^ state.slice58;
        state.slice33 = state.slice173 & state.slice112;
        state.slice173 = state.slice112 & (~state.slice173);
        state.slice173 = state.slice58 ^ state.slice173;
        // slice58 = slice89 & ~slice9, and slice28 = slice89 & ~slice58 reduces to slice89 &
        // slice9: slice89 = 1 with slice9 = 0 gives slice58 = 1 and slice28 = 0, and with slice9 =
        // 1 gives slice58 = 0 and slice28 = 1.
        state.slice58 = state.slice89 & (~state.slice9);
        state.slice28 = state.slice89 & (~state.slice58);
        state.slice133 = state.slice58 ^ state.slice133;
        state.slice133 = state.slice133 & (~state.slice112);
        state.slice133 = state.slice158 ^ state.slice133;
        state.slice118 = state.slice58 ^ state.slice118;
        // slice38 is rewritten here for the first time, after its last first-block read. slice28 =
        // slice89 | slice38 below reduces to slice89 | slice9, so slice89 = 0 with slice9 = 1
        // gives slice38 = 1 and slice28 = 1.
        state.slice38 = state.slice9 & (~state.slice89);
        // slice76 first holds slice118 ^ (slice112 & ~slice38), which is folded into slice35; it
        // is then reused as slice9 ^ slice89 for the following steps.
        state.slice76 = state.slice112 & (~state.slice38);
        state.slice76 = state.slice118 ^ state.slice76;
        state.slice35 = state.slice76 ^ state.slice35;
        state.slice153 = state.slice38 ^ state.slice153;
        state.slice153 = state.slice112 & (~state.slice153);
        state.slice153 = state.slice28 ^ state.slice153;
        state.slice153 = state.slice134 & (~state.slice153);
        state.slice28 = state.slice89 | state.slice38;
        state.slice76 = state.slice9 ^ state.slice89;
        // slice76 ^ (slice76 & ~slice115) equals slice76 & slice115: with slice76 = 1 a lane gives
        // 1 ^ 1 = 0 when slice115 = 0 and 1 ^ 0 = 1 when slice115 = 1. The slice63 OR at the end
        // of this chain forces lanes to 1 wherever slice63 is 1 before the result joins slice153
        // and folds into slice26.
        state.slice118 = state.slice76 & (~state.slice115);
        state.slice118 = state.slice76 ^ state.slice118;
        state.slice118 = state.slice118 & state.slice112;
        state.slice118 = state.slice158 ^ state.slice118;
        state.slice118 = state.slice134 & (~state.slice118);
        state.slice118 = state.slice173 ^ state.slice118;
        state.slice118 = state.slice63 | state.slice118;
        state.slice109 = state.slice76 ^ state.slice109;
        state.slice173 = state.slice109 & (~state.slice112);
        state.slice173 = state.slice109 ^ state.slice173;
        state.slice158 = state.slice109 & state.slice112;
        state.slice109 = state.slice112 & (~state.slice109);
        state.slice109 = state.slice58 ^ state.slice109;
        state.slice58 = state.slice115 | state.slice76;
        state.slice58 = state.slice38 ^ state.slice58;
        state.slice58 = state.slice112 & (~state.slice58);
        state.slice38 = state.slice76 ^ state.slice115;
        state.slice33 = state.slice38 ^ state.slice33;
        state.slice153 = state.slice33 ^ state.slice153;
        state.slice118 = state.slice153 ^ state.slice118;
        state.slice26 = state.slice118 ^ state.slice26;
        // The folded slice26 now selects over slice135, slice95, slice18, slice34, slice124,
        // slice8, slice165, slice0 and slice42, leaving intermediates for the slice2 group
        // (slice118, slice57, slice175, slice71, slice127, slice139 and others) and for the slice4
        // group (slice156, slice17, slice114, slice144, slice99, slice141, slice181, slice183 and
        // others).
        state.slice118 = state.slice135 & (~state.slice26);
        state.slice33 = state.slice26 & state.slice95;
        state.slice38 = state.slice26 & state.slice18;
        state.slice38 = state.slice177 ^ state.slice38;
        state.slice99 = state.slice26 & state.slice34;
        state.slice99 = state.slice123 ^ state.slice99;
        state.slice99 = state.slice99 & state.slice42;
        state.slice57 = state.slice26 ^ state.slice135;
        state.slice96 = state.slice26 & state.slice124;
        state.slice96 = state.slice34 ^ state.slice96;
        state.slice183 = state.slice96 & (~state.slice42);
        state.slice181 = state.slice26 & (~state.slice34);
        state.slice181 = state.slice18 ^ state.slice181;
        state.slice181 = state.slice181 & (~state.slice42);
        state.slice177 = state.slice26 & (~state.slice177);
        state.slice177 = state.slice0 ^ state.slice177;
        state.slice177 = state.slice177 & (~state.slice42);
        state.slice18 = state.slice26 & (~state.slice8);
        state.slice18 = state.slice95 ^ state.slice18;
        state.slice141 = state.slice26 & state.slice124;
        state.slice183 = state.slice141 ^ state.slice183;
        state.slice141 = state.slice26 & (~state.slice165);
        state.slice141 = state.slice123 ^ state.slice141;
        state.slice144 = state.slice42 | state.slice141;
        state.slice166 = state.slice26 & (~state.slice34);
        state.slice166 = state.slice124 ^ state.slice166;
        state.slice114 = state.slice42 | state.slice166;
        state.slice166 = state.slice42 | state.slice166;
        state.slice0 = state.slice26 & state.slice0;
        state.slice0 = state.slice42 | state.slice0;
        state.slice175 = state.slice26 & state.slice135;
        // slice135 & ~(slice26 & slice135) reduces to slice135 & ~slice26, and (slice26 |
        // slice135) & ~slice135 reduces to slice26 & ~slice135, which is also slice139; slice26 =
        // 1 with slice135 = 0 gives slice127 = 1 and slice101 = 1.
        state.slice71 = state.slice135 & (~state.slice175);
        state.slice104 = state.slice105 & state.slice175;
        state.slice127 = state.slice26 | state.slice135;
        state.slice101 = state.slice127 & (~state.slice135);
        state.slice139 = state.slice26 & (~state.slice135);
        state.slice147 = state.slice105 & state.slice139;
        state.slice154 = state.slice105 & state.slice139;
        state.slice156 = state.slice26 & (~state.slice165);
        state.slice156 = state.slice95 ^ state.slice156;
        state.slice0 = state.slice156 ^ state.slice0;
        state.slice144 = state.slice156 ^ state.slice144;
        state.slice156 = state.slice26 & (~state.slice95);
        state.slice156 = state.slice95 ^ state.slice156;
        state.slice156 = state.slice42 | state.slice156;
        state.slice156 = state.slice33 ^ state.slice156;
        state.slice33 = state.slice26 & (~state.slice165);
        state.slice72 = state.slice42 | state.slice33;
        state.slice72 = state.slice141 ^ state.slice72;
        state.slice114 = state.slice33 ^ state.slice114;
        state.slice33 = state.slice26 & (~state.slice123);
        state.slice141 = state.slice33 & (~state.slice42);
        state.slice141 = state.slice18 ^ state.slice141;
        state.slice17 = state.slice33 ^ state.slice17;
        state.slice33 = state.slice26 & (~state.slice124);
        state.slice33 = state.slice124 ^ state.slice33;
        state.slice33 = state.slice33 & (~state.slice42);
        state.slice33 = state.slice96 ^ state.slice33;
        state.slice96 = state.slice26 & (~state.slice34);
        state.slice96 = state.slice123 ^ state.slice96;
        state.slice166 = state.slice96 ^ state.slice166;
        // Every read of the folded slice42 in this group comes before this step. From here slice42
        // holds slice38 ^ (slice96 & ~slice42), with slice38 as set from slice26 & slice18 above,
        // and that is the value slice17 reads later.
        state.slice42 = state.slice96 & (~state.slice42);
        state.slice42 = state.slice38 ^ state.slice42;
        state.slice177 = state.slice96 ^ state.slice177;
        state.slice95 = state.slice26 & state.slice95;
        state.slice95 = state.slice8 ^ state.slice95;
        state.slice146 = state.slice95 ^ state.slice146;
        // The slice9 group resumes: slice95, slice8, slice36 and slice58 combine slice9, slice89,
        // slice115, slice112, slice134 and slice63 into the term folded into slice30.
        state.slice95 = state.slice9 & (~state.slice115);
        state.slice8 = state.slice95 & state.slice112;
        state.slice8 = state.slice134 & state.slice8;
        state.slice8 = state.slice173 ^ state.slice8;
        state.slice8 = state.slice63 | state.slice8;
        state.slice173 = state.slice9 & state.slice89;
        state.slice36 = state.slice173 ^ state.slice36;
        state.slice36 = state.slice36 & state.slice112;
        state.slice173 = state.slice9 & (~state.slice115);
        state.slice173 = state.slice76 ^ state.slice173;
        state.slice58 = state.slice173 ^ state.slice58;
        state.slice58 = state.slice134 & (~state.slice58);
        state.slice58 = state.slice109 ^ state.slice58;
        state.slice58 = state.slice63 & state.slice58;
        state.slice58 = state.slice153 ^ state.slice58;
        // slice30 gated every first-block result and is updated only now. The next steps store its
        // combinations with slice44 and slice179 for the slice54 group, and slice111 keeps its
        // complement.
        state.slice30 = state.slice58 ^ state.slice30;
        state.slice58 = state.slice44 ^ state.slice30;
        state.slice153 = state.slice44 & state.slice30;
        state.slice109 = state.slice44 & (~state.slice30);
        // slice30 | (slice44 & ~slice30) is slice30 | slice44, and slice30 & ~(slice30 & ~slice44)
        // is slice30 & slice44; slice30 = 0 with slice44 = 1 gives slice109 = 1 and slice173 = 1
        // before the slice179 mask, while slice30 = 1 with slice44 = 0 gives slice76 = 1 and
        // slice96 = 0.
        state.slice173 = state.slice30 | state.slice109;
        state.slice173 = state.slice173 & (~state.slice179);
        state.slice76 = state.slice30 & (~state.slice44);
        state.slice96 = state.slice30 & (~state.slice76);
        state.slice38 = state.slice96 & (~state.slice179);
        state.slice123 = state.slice179 | state.slice96;
        state.slice18 = state.slice44 | state.slice30;
        state.slice111 = ~state.slice30;
        // slice69 = slice28 ^ (slice115 | slice9), where slice28 still holds slice89 | slice9;
        // slice69 feeds the slice40 fold and, through slice36 and slice158, the slice12 fold.
        state.slice69 = state.slice115 | state.slice9;
        state.slice69 = state.slice28 ^ state.slice69;
        state.slice28 = state.slice112 | state.slice69;
        state.slice28 = state.slice95 ^ state.slice28;
        state.slice28 = state.slice134 & state.slice28;
        state.slice28 = state.slice133 ^ state.slice28;
        state.slice8 = state.slice28 ^ state.slice8;
        // slice40 takes slice28 ^ slice8, and slice8 takes its complement at once; the slice8
        // built just above is read only to form this fold.
        state.slice40 = state.slice8 ^ state.slice40;
        state.slice8 = ~state.slice40;
        state.slice36 = state.slice69 ^ state.slice36;
        state.slice36 = state.slice134 & state.slice36;
        state.slice158 = state.slice69 ^ state.slice158;
        state.slice36 = state.slice158 ^ state.slice36;
        state.slice36 = state.slice36 & (~state.slice63);
        // slice36 takes the slice35 folded earlier from slice76, and the sum is folded into
        // slice12. The next steps store slice12 and slice20 combinations that the slice140 group
        // reads (slice36, slice158, slice69, slice28, slice95), and slice133 keeps the complement
        // of slice12.
        state.slice36 = state.slice35 ^ state.slice36;
        state.slice12 = state.slice36 ^ state.slice12;
        state.slice36 = state.slice20 & (~state.slice12);
        state.slice35 = state.slice36 & (~state.slice122);
        state.slice158 = state.slice12 ^ state.slice20;
        state.slice69 = state.slice12 & (~state.slice20);
        // (slice12 & ~slice20) | slice20 reduces to slice12 | slice20; slice12 = 1 with slice20 =
        // 0 gives 1, and slice12 = 0 with slice20 = 1 also gives 1.
        state.slice28 = state.slice69 | state.slice20;
        state.slice133 = ~state.slice12;
        state.slice95 = state.slice20 & state.slice12;
        // The last first-block result: slice91, slice94 and slice73, left waiting earlier, are
        // combined, gated by slice54, and folded into slice61; slice46 here is the value
        // recomputed in the slice9 chain.
        state.slice91 = state.slice46 ^ state.slice91;
        state.slice94 = state.slice91 ^ state.slice94;
        state.slice94 = state.slice54 & state.slice94;
        state.slice94 = state.slice73 ^ state.slice94;
        state.slice61 = state.slice94 ^ state.slice61;
        // slice61 now selects over slice100, slice136, slice39, slice1, slice171, slice155,
        // slice186, slice7 and others, gated by slice15, slice31 and slice23; its outputs reach
        // slice113, slice159, slice2, slice50, slice22, slice4, slice54, slice32 and slice140, and
        // slice61 itself is XORed into slice157.
        state.slice94 = state.slice61 & (~state.slice100);
        state.slice94 = state.slice136 ^ state.slice94;
        state.slice73 = state.slice61 & (~state.slice39);
        state.slice73 = state.slice1 ^ state.slice73;
        state.slice73 = state.slice73 & (~state.slice15);
        state.slice73 = state.slice81 ^ state.slice73;
        state.slice91 = state.slice61 & (~state.slice39);
        state.slice91 = state.slice39 ^ state.slice91;
        state.slice91 = state.slice31 | state.slice91;
        state.slice46 = state.slice61 & state.slice136;
        state.slice46 = state.slice39 ^ state.slice46;
        state.slice98 = state.slice61 & state.slice171;
        state.slice98 = state.slice155 ^ state.slice98;
        state.slice113 = state.slice98 ^ state.slice113;
        state.slice98 = state.slice61 & (~state.slice136);
        state.slice98 = state.slice1 ^ state.slice98;
        state.slice68 = state.slice61 & state.slice171;
        state.slice91 = state.slice68 ^ state.slice91;
        state.slice91 = state.slice23 & state.slice91;
        state.slice68 = state.slice61 & (~state.slice186);
        state.slice68 = state.slice15 | state.slice68;
        state.slice68 = state.slice46 ^ state.slice68;
        state.slice46 = state.slice61 & (~state.slice100);
        state.slice46 = state.slice155 ^ state.slice46;
        state.slice13 = state.slice61 & state.slice171;
        state.slice13 = state.slice100 ^ state.slice13;
        state.slice13 = state.slice31 | state.slice13;
        state.slice151 = state.slice61 & (~state.slice151);
        state.slice151 = state.slice130 ^ state.slice151;
        // slice159 folds slice130 ^ (slice61 & ~slice151). The following steps combine it with
        // slice86, slice44 and slice24, which is still the slice129-group fold, leaving slice151,
        // slice137, slice152, slice79, slice59, slice185, slice16, slice80, slice3, slice6,
        // slice128 and slice86 for the slice32 group.
        state.slice159 = state.slice151 ^ state.slice159;
        // slice151 = slice86 ^ ((slice159 & slice86) & ~slice24): slice86 = 1, slice159 = 1 and
        // slice24 = 0 give an inner term of 1 and slice151 = 0, while slice24 = 1 leaves slice151
        // = 1.
        state.slice151 = state.slice159 & state.slice86;
        state.slice151 = state.slice151 & (~state.slice24);
        state.slice151 = state.slice86 ^ state.slice151;
        state.slice6 = state.slice151 ^ state.slice6;
        state.slice130 = state.slice86 & (~state.slice159);
        state.slice130 = state.slice130 & (~state.slice24);
        state.slice130 = state.slice86 ^ state.slice130;
        state.slice137 = state.slice159 & (~state.slice86);
        state.slice116 = state.slice137 & (~state.slice24);
        state.slice116 = state.slice137 ^ state.slice116;
        state.slice128 = state.slice116 ^ state.slice128;
        state.slice116 = state.slice24 | state.slice137;
        state.slice116 = state.slice86 ^ state.slice116;
        state.slice137 = state.slice24 | state.slice137;
        state.slice79 = state.slice159 | state.slice86;
        state.slice79 = state.slice79 ^ state.slice24;
        state.slice79 = state.slice79 & state.slice44;
        state.slice106 = state.slice159 & (~state.slice24);
        state.slice106 = state.slice86 ^ state.slice106;
        state.slice152 = state.slice44 | state.slice106;
        state.slice152 = state.slice151 ^ state.slice152;
        state.slice151 = state.slice106 & (~state.slice44);
        state.slice151 = state.slice86 ^ state.slice151;
        state.slice79 = state.slice106 ^ state.slice79;
        state.slice106 = ~state.slice159;
        state.slice80 = state.slice159 ^ state.slice86;
        state.slice185 = state.slice80 ^ state.slice185;
        state.slice59 = state.slice44 | state.slice185;
        state.slice59 = state.slice137 ^ state.slice59;
        state.slice185 = state.slice185 & (~state.slice44);
        state.slice137 = state.slice24 | state.slice80;
        state.slice137 = state.slice159 ^ state.slice137;
        state.slice16 = state.slice44 | state.slice137;
        state.slice16 = state.slice86 ^ state.slice16;
        state.slice137 = state.slice44 | state.slice137;
        state.slice137 = state.slice116 ^ state.slice137;
        state.slice116 = state.slice24 | state.slice80;
        state.slice116 = state.slice86 ^ state.slice116;
        // slice86 is overwritten only after its last read as an incoming operand; slice116 ^
        // (slice116 & ~slice44) reduces to slice116 & slice44, so slice116 = 1 gives 1 ^ 1 = 0
        // when slice44 = 0 and 1 ^ 0 = 1 when slice44 = 1.
        state.slice86 = state.slice116 & (~state.slice44);
        state.slice86 = state.slice116 ^ state.slice86;
        state.slice116 = state.slice80 ^ state.slice24;
        state.slice3 = state.slice116 ^ state.slice3;
        state.slice116 = state.slice80 & (~state.slice24);
        state.slice116 = state.slice159 ^ state.slice116;
        state.slice185 = state.slice116 ^ state.slice185;
        state.slice80 = state.slice80 & state.slice44;
        state.slice80 = state.slice66 ^ state.slice80;
        state.slice159 = state.slice159 & (~state.slice44);
        state.slice159 = state.slice130 ^ state.slice159;
        // slice148 folds into slice2, which then selects over slice105, slice135, slice24,
        // slice127, slice149, slice40, slice10 and slice34; the results are folded into slice45,
        // slice56 and slice134, and slice147 is left holding a further result mixed with the
        // incoming slice39.
        state.slice148 = state.slice61 & (~state.slice148);
        state.slice148 = state.slice172 ^ state.slice148;
        state.slice2 = state.slice148 ^ state.slice2;
        state.slice148 = state.slice105 & state.slice2;
        state.slice148 = state.slice57 ^ state.slice148;
        state.slice172 = state.slice135 & state.slice2;
        state.slice101 = state.slice2 | state.slice101;
        state.slice101 = state.slice118 ^ state.slice101;
        state.slice130 = state.slice2 & (~state.slice24);
        state.slice66 = state.slice130 ^ state.slice135;
        state.slice116 = state.slice135 & state.slice130;
        state.slice116 = state.slice130 ^ state.slice116;
        state.slice116 = state.slice116 & state.slice149;
        state.slice130 = state.slice127 & (~state.slice2);
        state.slice130 = state.slice139 ^ state.slice130;
        state.slice75 = state.slice2 | state.slice71;
        state.slice75 = state.slice10 & (~state.slice75);
        state.slice175 = state.slice175 ^ state.slice2;
        state.slice104 = state.slice175 ^ state.slice104;
        state.slice104 = state.slice10 & (~state.slice104);
        state.slice104 = state.slice148 ^ state.slice104;
        state.slice148 = state.slice2 | state.slice127;
        state.slice148 = state.slice127 ^ state.slice148;
        state.slice147 = state.slice148 ^ state.slice147;
        state.slice147 = state.slice10 & state.slice147;
        // slice175 is reused: it now holds slice2 | slice24, and after the later AND-NOT with
        // slice24 it reduces to slice2 & ~slice24, so slice2 = 1 with slice24 = 1 gives 0.
        state.slice175 = state.slice2 | state.slice24;
        state.slice169 = state.slice135 & (~state.slice175);
        state.slice169 = state.slice175 ^ state.slice169;
        state.slice169 = state.slice149 | state.slice169;
        state.slice116 = state.slice175 ^ state.slice116;
        state.slice120 = state.slice135 & state.slice175;
        state.slice103 = state.slice149 | state.slice175;
        state.slice25 = state.slice135 & state.slice175;
        state.slice25 = state.slice24 ^ state.slice25;
        state.slice169 = state.slice25 ^ state.slice169;
        state.slice169 = state.slice169 & (~state.slice40);
        state.slice175 = state.slice175 & (~state.slice24);
        state.slice25 = state.slice118 & (~state.slice2);
        state.slice25 = state.slice57 ^ state.slice25;
        state.slice145 = state.slice105 & (~state.slice25);
        state.slice77 = state.slice105 & state.slice25;
        // slice107 takes the complement of the folded slice2 before slice2 is reused as scratch at
        // the end of this group and in the slice61 steps.
        state.slice107 = ~state.slice2;
        state.slice188 = state.slice2 | state.slice127;
        state.slice188 = state.slice71 ^ state.slice188;
        state.slice188 = state.slice105 & state.slice188;
        state.slice188 = state.slice101 ^ state.slice188;
        state.slice101 = state.slice2 | state.slice135;
        state.slice101 = state.slice127 ^ state.slice101;
        state.slice170 = state.slice105 & (~state.slice101);
        state.slice62 = state.slice24 & (~state.slice2);
        state.slice189 = state.slice135 & state.slice62;
        state.slice189 = state.slice189 & (~state.slice149);
        state.slice190 = state.slice149 | state.slice62;
        state.slice190 = state.slice66 ^ state.slice190;
        state.slice66 = state.slice135 & state.slice62;
        state.slice62 = state.slice62 & state.slice149;
        state.slice191 = state.slice139 & (~state.slice2);
        state.slice191 = state.slice10 & (~state.slice191);
        state.slice192 = state.slice2 ^ state.slice24;
        state.slice193 = state.slice192 & (~state.slice149);
        state.slice194 = state.slice135 & (~state.slice192);
        state.slice194 = state.slice24 ^ state.slice194;
        state.slice62 = state.slice194 ^ state.slice62;
        state.slice62 = state.slice40 | state.slice62;
        state.slice62 = state.slice116 ^ state.slice62;
        state.slice66 = state.slice192 ^ state.slice66;
        state.slice193 = state.slice66 ^ state.slice193;
        state.slice193 = state.slice193 & (~state.slice40);
        state.slice66 = state.slice127 & (~state.slice2);
        state.slice66 = state.slice57 ^ state.slice66;
        state.slice66 = state.slice105 & state.slice66;
        state.slice66 = state.slice25 ^ state.slice66;
        state.slice75 = state.slice66 ^ state.slice75;
        state.slice75 = state.slice34 | state.slice75;
        state.slice57 = state.slice57 & (~state.slice2);
        state.slice77 = state.slice57 ^ state.slice77;
        state.slice71 = state.slice2 | state.slice71;
        state.slice71 = state.slice135 ^ state.slice71;
        state.slice66 = state.slice71 | state.slice105;
        state.slice66 = state.slice25 ^ state.slice66;
        state.slice191 = state.slice66 ^ state.slice191;
        state.slice75 = state.slice191 ^ state.slice75;
        state.slice45 = state.slice75 ^ state.slice45;
        state.slice145 = state.slice71 ^ state.slice145;
        state.slice127 = state.slice127 & (~state.slice2);
        state.slice127 = state.slice135 ^ state.slice127;
        state.slice170 = state.slice127 ^ state.slice170;
        state.slice127 = state.slice127 & (~state.slice105);
        state.slice127 = state.slice101 ^ state.slice127;
        state.slice147 = state.slice127 ^ state.slice147;
        state.slice147 = state.slice34 | state.slice147;
        state.slice127 = state.slice2 & state.slice24;
        state.slice101 = state.slice149 | state.slice127;
        state.slice101 = state.slice19 ^ state.slice101;
        state.slice101 = state.slice40 | state.slice101;
        state.slice120 = state.slice127 ^ state.slice120;
        state.slice19 = state.slice135 & state.slice127;
        state.slice71 = state.slice40 | state.slice19;
        state.slice101 = state.slice19 ^ state.slice101;
        state.slice19 = state.slice135 & (~state.slice127);
        state.slice19 = state.slice2 ^ state.slice19;
        state.slice19 = state.slice19 & (~state.slice149);
        state.slice19 = state.slice120 ^ state.slice19;
        state.slice120 = state.slice135 & (~state.slice127);
        state.slice120 = state.slice149 | state.slice120;
        state.slice120 = state.slice192 ^ state.slice120;
        state.slice71 = state.slice120 ^ state.slice71;
        state.slice172 = state.slice127 ^ state.slice172;
        state.slice120 = state.slice135 & (~state.slice127);
        state.slice120 = state.slice24 ^ state.slice120;
        state.slice189 = state.slice120 ^ state.slice189;
        state.slice189 = state.slice189 & (~state.slice40);
        state.slice189 = state.slice190 ^ state.slice189;
        // slice24 & ~(slice2 & slice24) reduces to slice24 & ~slice2, so slice127 becomes slice135
        // & ~(slice24 & ~slice2); slice24 = 1 with slice2 = 0 makes the inner term 1 and slice127
        // = 0.
        state.slice127 = state.slice24 & (~state.slice127);
        state.slice127 = state.slice135 & (~state.slice127);
        state.slice127 = state.slice175 ^ state.slice127;
        state.slice127 = state.slice149 & (~state.slice127);
        state.slice175 = state.slice135 & state.slice2;
        state.slice175 = state.slice2 ^ state.slice175;
        state.slice175 = state.slice175 & (~state.slice149);
        state.slice175 = state.slice172 ^ state.slice175;
        state.slice172 = state.slice135 & (~state.slice2);
        state.slice172 = state.slice135 ^ state.slice172;
        // slice24 is overwritten here for the first time since its fold and now holds slice188 ^
        // (slice10 & ~(slice148 ^ (slice172 & ~slice105))), read at once for slice147; the folded
        // value remains only as its complement in slice143.
        state.slice24 = state.slice172 & (~state.slice105);
        state.slice24 = state.slice148 ^ state.slice24;
        state.slice24 = state.slice10 & (~state.slice24);
        state.slice24 = state.slice188 ^ state.slice24;
        state.slice147 = state.slice24 ^ state.slice147;
        // slice147 is left holding this sum XORed with the incoming slice39, which is rewritten
        // later in the slice61 steps.
        state.slice147 = state.slice147 ^ state.slice39;
        state.slice172 = state.slice105 & state.slice172;
        state.slice172 = state.slice130 ^ state.slice172;
        state.slice172 = state.slice10 & state.slice172;
        state.slice172 = state.slice170 ^ state.slice172;
        state.slice172 = state.slice172 & (~state.slice34);
        state.slice172 = state.slice104 ^ state.slice172;
        // slice56 takes slice172 and is then inverted in place, ending as ~(slice172 ^ its
        // previous value).
        state.slice56 = state.slice172 ^ state.slice56;
        state.slice56 = ~state.slice56;
        state.slice118 = state.slice118 & (~state.slice2);
        state.slice118 = state.slice26 ^ state.slice118;
        state.slice154 = state.slice118 ^ state.slice154;
        state.slice154 = state.slice10 & (~state.slice154);
        state.slice154 = state.slice145 ^ state.slice154;
        state.slice145 = state.slice135 & state.slice2;
        state.slice145 = state.slice192 ^ state.slice145;
        state.slice127 = state.slice145 ^ state.slice127;
        state.slice169 = state.slice127 ^ state.slice169;
        state.slice103 = state.slice145 ^ state.slice103;
        state.slice103 = state.slice103 & (~state.slice40);
        state.slice103 = state.slice175 ^ state.slice103;
        state.slice149 = state.slice145 & (~state.slice149);
        state.slice149 = state.slice194 ^ state.slice149;
        state.slice149 = state.slice40 | state.slice149;
        state.slice149 = state.slice19 ^ state.slice149;
        state.slice2 = state.slice139 ^ state.slice2;
        state.slice2 = state.slice105 & (~state.slice2);
        state.slice2 = state.slice57 ^ state.slice2;
        state.slice2 = state.slice10 & state.slice2;
        state.slice2 = state.slice77 ^ state.slice2;
        state.slice2 = state.slice34 | state.slice2;
        state.slice2 = state.slice154 ^ state.slice2;
        // slice134 is folded only here, after every read of it in the slice9 group used its
        // incoming value.
        state.slice134 = state.slice2 ^ state.slice134;
        // The slice61 steps resume with slice136, slice81, slice98, slice1 and slice39 to finish
        // slice50; slice2 is reused as scratch for (slice98 & ~slice15) ^ slice61, which feeds
        // slice13.
        state.slice136 = state.slice61 & (~state.slice136);
        state.slice81 = state.slice61 & (~state.slice81);
        state.slice81 = state.slice7 ^ state.slice81;
        state.slice81 = state.slice31 | state.slice81;
        state.slice81 = state.slice98 ^ state.slice81;
        state.slice81 = state.slice23 & (~state.slice81);
        state.slice98 = state.slice61 & (~state.slice7);
        state.slice2 = state.slice98 & (~state.slice15);
        state.slice2 = state.slice61 ^ state.slice2;
        state.slice13 = state.slice2 ^ state.slice13;
        state.slice13 = state.slice23 & (~state.slice13);
        state.slice98 = state.slice15 | state.slice98;
        state.slice1 = state.slice61 & state.slice1;
        state.slice1 = state.slice39 ^ state.slice1;
        state.slice1 = state.slice1 & state.slice15;
        state.slice39 = state.slice61 & (~state.slice155);
        state.slice39 = state.slice7 ^ state.slice39;
        state.slice39 = state.slice15 | state.slice39;
        state.slice39 = state.slice94 ^ state.slice39;
        state.slice39 = state.slice31 | state.slice39;
        state.slice39 = state.slice68 ^ state.slice39;
        state.slice81 = state.slice39 ^ state.slice81;
        // slice50 folds slice39 ^ slice81, and slice81 takes its complement at once; slice50 is
        // reused in the slice54 group, after which slice81 holds this folded value inverted.
        state.slice50 = state.slice81 ^ state.slice50;
        state.slice81 = ~state.slice50;
        state.slice155 = state.slice155 ^ state.slice61;
        state.slice98 = state.slice155 ^ state.slice98;
        state.slice110 = state.slice61 & (~state.slice110);
        state.slice110 = state.slice78 ^ state.slice110;
        // slice22 folds slice78 ^ (slice61 & ~slice110) and now selects over the slice132
        // intermediates left waiting, gated by the folded slice30; the outputs go into slice55,
        // slice29, slice112 and slice51, with slice55 and slice51 inverted in place.
        state.slice22 = state.slice110 ^ state.slice22;
        state.slice187 = state.slice22 & (~state.slice187);
        state.slice187 = state.slice142 ^ state.slice187;
        state.slice90 = state.slice22 & (~state.slice90);
        state.slice90 = state.slice92 ^ state.slice90;
        state.slice90 = state.slice30 & state.slice90;
        state.slice48 = state.slice22 & state.slice48;
        state.slice48 = state.slice126 ^ state.slice48;
        state.slice90 = state.slice48 ^ state.slice90;
        state.slice55 = state.slice90 ^ state.slice55;
        state.slice55 = ~state.slice55;
        state.slice125 = state.slice22 & state.slice125;
        state.slice125 = state.slice119 ^ state.slice125;
        state.slice85 = state.slice22 & state.slice85;
        state.slice85 = state.slice43 ^ state.slice85;
        state.slice85 = state.slice30 & (~state.slice85);
        state.slice85 = state.slice187 ^ state.slice85;
        state.slice29 = state.slice85 ^ state.slice29;
        state.slice163 = state.slice22 & (~state.slice163);
        state.slice163 = state.slice180 ^ state.slice163;
        state.slice74 = state.slice22 & (~state.slice74);
        state.slice74 = state.slice60 ^ state.slice74;
        state.slice74 = state.slice74 & state.slice30;
        state.slice74 = state.slice163 ^ state.slice74;
        // slice112 is folded only here; every slice9-group read of slice112 used its incoming
        // value.
        state.slice112 = state.slice74 ^ state.slice112;
        state.slice138 = state.slice22 & state.slice138;
        state.slice138 = state.slice131 ^ state.slice138;
        state.slice138 = state.slice30 & (~state.slice138);
        state.slice138 = state.slice125 ^ state.slice138;
        state.slice51 = state.slice138 ^ state.slice51;
        state.slice51 = ~state.slice51;
        state.slice102 = state.slice61 & state.slice102;
        state.slice102 = state.slice27 ^ state.slice102;
        // slice4 folds slice27 ^ (slice61 & slice102) and then selects over the slice26-group
        // intermediates, gated by the slice50 just folded; the outputs go into slice7 and
        // slice161, each inverted in place, and into slice47 and slice21.
        state.slice4 = state.slice102 ^ state.slice4;
        state.slice156 = state.slice4 & (~state.slice156);
        state.slice156 = state.slice72 ^ state.slice156;
        state.slice17 = state.slice4 & state.slice17;
        state.slice17 = state.slice42 ^ state.slice17;
        state.slice17 = state.slice50 | state.slice17;
        state.slice114 = state.slice4 & (~state.slice114);
        state.slice114 = state.slice146 ^ state.slice114;
        state.slice114 = state.slice114 & (~state.slice50);
        state.slice144 = state.slice4 & (~state.slice144);
        state.slice144 = state.slice177 ^ state.slice144;
        state.slice17 = state.slice144 ^ state.slice17;
        state.slice7 = state.slice17 ^ state.slice7;
        state.slice7 = ~state.slice7;
        state.slice99 = state.slice4 & (~state.slice99);
        state.slice99 = state.slice33 ^ state.slice99;
        state.slice141 = state.slice4 & state.slice141;
        state.slice141 = state.slice165 ^ state.slice141;
        state.slice141 = state.slice50 | state.slice141;
        state.slice141 = state.slice156 ^ state.slice141;
        state.slice161 = state.slice141 ^ state.slice161;
        state.slice161 = ~state.slice161;
        state.slice181 = state.slice4 & (~state.slice181);
        state.slice181 = state.slice0 ^ state.slice181;
        state.slice114 = state.slice181 ^ state.slice114;
        state.slice47 = state.slice114 ^ state.slice47;
        state.slice183 = state.slice4 & state.slice183;
        state.slice183 = state.slice166 ^ state.slice183;
        state.slice183 = state.slice50 | state.slice183;
        state.slice183 = state.slice99 ^ state.slice183;
        state.slice21 = state.slice183 ^ state.slice21;
        // slice100 ^ (slice61 & ~slice100) reduces to slice61 | slice100: slice100 = 0 with
        // slice61 = 1 gives 0 ^ 1 = 1, and slice100 = 1 gives 1 ^ 0 = 1. This slice183 feeds
        // slice176 and slice1 toward the slice54 fold and later slice13.
        state.slice183 = state.slice61 & (~state.slice100);
        state.slice183 = state.slice100 ^ state.slice183;
        state.slice176 = state.slice183 ^ state.slice176;
        state.slice176 = state.slice176 & (~state.slice31);
        state.slice176 = state.slice73 ^ state.slice176;
        state.slice176 = state.slice23 & (~state.slice176);
        state.slice1 = state.slice183 ^ state.slice1;
        state.slice1 = state.slice31 | state.slice1;
        state.slice1 = state.slice113 ^ state.slice1;
        state.slice176 = state.slice1 ^ state.slice176;
        // slice54 gated each first-block result and is folded only now, with slice1 ^ slice176.
        // The steps below combine it with the slice30, slice44 and slice179 values stored after
        // the slice30 fold, using slice164 and slice49 as gates.
        state.slice54 = state.slice176 ^ state.slice54;
        // slice176 here is slice44 ^ slice54 and takes three more meanings below: (slice44 &
        // ~slice54) ^ slice30, then slice179 & that, then that XOR slice113; each read must match
        // the assignment nearest above it.
        state.slice176 = state.slice44 ^ state.slice54;
        state.slice1 = state.slice54 | state.slice18;
        state.slice1 = state.slice58 ^ state.slice1;
        state.slice1 = state.slice179 | state.slice1;
        state.slice113 = state.slice54 | state.slice30;
        state.slice113 = state.slice58 ^ state.slice113;
        state.slice38 = state.slice113 ^ state.slice38;
        // slice76 still holds slice30 & ~slice44 from the slice30 combinations, so slice113 is 1
        // only in lanes where slice30 = 1, slice44 = 0 and slice54 = 0.
        state.slice113 = state.slice76 & (~state.slice54);
        state.slice173 = state.slice113 ^ state.slice173;
        state.slice173 = state.slice164 | state.slice173;
        state.slice73 = state.slice54 | state.slice76;
        state.slice73 = state.slice30 ^ state.slice73;
        state.slice100 = state.slice58 & (~state.slice54);
        state.slice18 = state.slice54 | state.slice18;
        state.slice18 = state.slice44 ^ state.slice18;
        state.slice99 = state.slice179 | state.slice18;
        state.slice157 = state.slice18 ^ state.slice157;
        state.slice157 = state.slice164 | state.slice157;
        state.slice50 = state.slice153 & (~state.slice54);
        state.slice50 = state.slice50 & (~state.slice179);
        state.slice50 = state.slice164 | state.slice50;
        state.slice166 = state.slice54 | state.slice30;
        state.slice166 = state.slice96 ^ state.slice166;
        state.slice96 = state.slice76 & (~state.slice54);
        state.slice96 = state.slice76 ^ state.slice96;
        state.slice96 = state.slice179 | state.slice96;
        state.slice114 = state.slice30 & (~state.slice54);
        state.slice96 = state.slice114 ^ state.slice96;
        state.slice114 = state.slice54 | state.slice30;
        state.slice114 = state.slice30 ^ state.slice114;
        state.slice114 = state.slice114 & (~state.slice179);
        state.slice114 = state.slice100 ^ state.slice114;
        state.slice100 = state.slice109 & (~state.slice54);
        state.slice100 = state.slice109 ^ state.slice100;
        state.slice181 = state.slice179 | state.slice100;
        state.slice181 = state.slice176 ^ state.slice181;
        state.slice176 = state.slice44 & (~state.slice54);
        state.slice176 = state.slice30 ^ state.slice176;
        state.slice1 = state.slice176 ^ state.slice1;
        state.slice50 = state.slice1 ^ state.slice50;
        state.slice176 = state.slice179 & state.slice176;
        state.slice176 = state.slice113 ^ state.slice176;
        state.slice157 = state.slice176 ^ state.slice157;
        state.slice157 = state.slice157 & (~state.slice49);
        state.slice44 = state.slice54 | state.slice44;
        state.slice44 = state.slice76 ^ state.slice44;
        state.slice99 = state.slice44 ^ state.slice99;
        state.slice44 = state.slice54 | state.slice76;
        state.slice44 = state.slice44 & (~state.slice179);
        state.slice44 = state.slice18 ^ state.slice44;
        state.slice44 = state.slice164 | state.slice44;
        state.slice44 = state.slice114 ^ state.slice44;
        state.slice157 = state.slice44 ^ state.slice157;
        // slice157 takes the slice61 folded earlier and is then inverted, ending as ~(slice44 ^
        // slice157 ^ slice61) for the values those hold at this point.
        state.slice157 = state.slice157 ^ state.slice61;
        state.slice157 = ~state.slice157;
        // slice44 ends as the complement of the folded slice54, replacing the scratch value that
        // fed slice157.
        state.slice44 = ~state.slice54;
        state.slice114 = state.slice76 & (~state.slice54);
        state.slice114 = state.slice153 ^ state.slice114;
        state.slice153 = state.slice179 | state.slice114;
        state.slice153 = state.slice100 ^ state.slice153;
        state.slice153 = state.slice153 & (~state.slice164);
        state.slice153 = state.slice38 ^ state.slice153;
        state.slice114 = state.slice114 & (~state.slice179);
        state.slice114 = state.slice166 ^ state.slice114;
        state.slice114 = state.slice114 & (~state.slice164);
        state.slice114 = state.slice181 ^ state.slice114;
        state.slice181 = state.slice109 & (~state.slice54);
        state.slice181 = state.slice58 ^ state.slice181;
        state.slice162 = state.slice181 ^ state.slice162;
        state.slice162 = state.slice164 | state.slice162;
        state.slice162 = state.slice96 ^ state.slice162;
        state.slice162 = state.slice49 | state.slice162;
        state.slice162 = state.slice153 ^ state.slice162;
        // slice9 takes its second XOR of the call, from slice162 and slice153; slice121 and
        // slice129 below also take their second updates, so each of these three is changed twice
        // per call.
        state.slice9 = state.slice162 ^ state.slice9;
        // The folded slice179 is overwritten with slice181 & ~slice179; its complement remains in
        // slice70.
        state.slice179 = state.slice181 & (~state.slice179);
        state.slice179 = state.slice73 ^ state.slice179;
        state.slice173 = state.slice179 ^ state.slice173;
        state.slice173 = state.slice173 & (~state.slice49);
        state.slice173 = state.slice114 ^ state.slice173;
        state.slice121 = state.slice173 ^ state.slice121;
        state.slice76 = state.slice54 | state.slice76;
        state.slice76 = state.slice109 ^ state.slice76;
        state.slice123 = state.slice76 ^ state.slice123;
        state.slice123 = state.slice123 & (~state.slice164);
        state.slice123 = state.slice99 ^ state.slice123;
        state.slice123 = state.slice49 | state.slice123;
        state.slice123 = state.slice50 ^ state.slice123;
        // slice129 ends as ~(slice129 ^ slice123), where slice129 already includes the first-block
        // result folded in at the start.
        state.slice129 = state.slice123 ^ state.slice129;
        state.slice129 = ~state.slice129;
        // slice183 (slice61 | slice100) is ORed with slice15, cleared where slice31 is 1 and XORed
        // with slice98, then joins slice13 and folds into slice32; slice15 and slice31 are still
        // their incoming values here, as both are rewritten only in the final slice140 steps.
        state.slice183 = state.slice15 | state.slice183;
        state.slice183 = state.slice183 & (~state.slice31);
        state.slice183 = state.slice98 ^ state.slice183;
        state.slice13 = state.slice183 ^ state.slice13;
        // slice32 selects over the values left by the slice159 and slice2 groups; results go into
        // slice37, slice89, slice83, slice137, slice41, slice67, slice84 and slice101, with
        // slice83, slice137 and slice101 inverted in place.
        state.slice32 = state.slice13 ^ state.slice32;
        state.slice193 = state.slice32 | state.slice193;
        state.slice193 = state.slice149 ^ state.slice193;
        state.slice37 = state.slice193 ^ state.slice37;
        state.slice137 = state.slice32 & (~state.slice137);
        state.slice137 = state.slice6 ^ state.slice137;
        state.slice137 = state.slice164 & (~state.slice137);
        state.slice152 = state.slice32 & state.slice152;
        state.slice152 = state.slice79 ^ state.slice152;
        state.slice152 = state.slice152 & (~state.slice164);
        state.slice159 = state.slice32 & state.slice159;
        state.slice159 = state.slice164 | state.slice159;
        state.slice103 = state.slice103 | state.slice32;
        state.slice103 = state.slice169 ^ state.slice103;
        // slice89 is folded only here, so every earlier read of it in the slice9 group saw its
        // incoming value.
        state.slice89 = state.slice103 ^ state.slice89;
        state.slice86 = state.slice32 & (~state.slice86);
        state.slice86 = state.slice3 ^ state.slice86;
        state.slice152 = state.slice86 ^ state.slice152;
        state.slice83 = state.slice152 ^ state.slice83;
        state.slice83 = ~state.slice83;
        state.slice137 = state.slice86 ^ state.slice137;
        state.slice137 = state.slice137 ^ state.slice31;
        state.slice137 = ~state.slice137;
        state.slice59 = state.slice32 & state.slice59;
        state.slice59 = state.slice185 ^ state.slice59;
        state.slice159 = state.slice59 ^ state.slice159;
        state.slice41 = state.slice159 ^ state.slice41;
        state.slice62 = state.slice62 & (~state.slice32);
        state.slice62 = state.slice189 ^ state.slice62;
        state.slice67 = state.slice62 ^ state.slice67;
        state.slice16 = state.slice32 & (~state.slice16);
        state.slice16 = state.slice128 ^ state.slice16;
        // slice164 is reused as scratch: slice16 & ~slice164, then XOR slice151, and the result is
        // folded into slice84; the value slice164 took in its earlier fold is kept, inverted, in
        // slice88.
        state.slice164 = state.slice16 & (~state.slice164);
        state.slice151 = state.slice32 & (~state.slice151);
        state.slice151 = state.slice80 ^ state.slice151;
        state.slice164 = state.slice151 ^ state.slice164;
        state.slice84 = state.slice164 ^ state.slice84;
        state.slice101 = state.slice101 & (~state.slice32);
        state.slice101 = state.slice71 ^ state.slice101;
        state.slice101 = state.slice101 ^ state.slice15;
        state.slice101 = ~state.slice101;
        // slice171 becomes slice186 ^ (slice61 & slice171); slice186 and slice31 are then rebuilt
        // and combined with slice91 from the slice61 steps to fold into slice140.
        state.slice171 = state.slice61 & state.slice171;
        state.slice171 = state.slice186 ^ state.slice171;
        state.slice186 = state.slice171 & (~state.slice15);
        state.slice186 = state.slice136 ^ state.slice186;
        state.slice31 = state.slice186 & (~state.slice31);
        state.slice171 = state.slice15 | state.slice171;
        state.slice171 = state.slice46 ^ state.slice171;
        state.slice31 = state.slice171 ^ state.slice31;
        state.slice91 = state.slice31 ^ state.slice91;
        state.slice140 = state.slice91 ^ state.slice140;
        // slice140 selects in the final group over slice108, slice93, slice122, slice20, slice12
        // and the slice12 and slice20 combinations, with slice4, slice124, slice132 and slice64 as
        // gates; it feeds the slice11 and slice97 folds and leaves new values in slice91,
        // slice184, slice171, slice95, slice151, slice136, slice15, slice158 and slice46.
        state.slice91 = state.slice108 & (~state.slice140);
        state.slice95 = state.slice95 & (~state.slice140);
        state.slice95 = state.slice20 ^ state.slice95;
        state.slice95 = state.slice95 & state.slice122;
        state.slice31 = state.slice93 & state.slice140;
        state.slice171 = state.slice31 & (~state.slice122);
        state.slice171 = state.slice108 & state.slice171;
        state.slice171 = state.slice132 & (~state.slice171);
        state.slice46 = state.slice28 & (~state.slice140);
        state.slice46 = state.slice20 ^ state.slice46;
        // slice15 = slice122 | slice140 gives slice186 = slice15 & ~slice108 and then slice15 |
        // slice108; slice122 = 0, slice140 = 1 and slice108 = 1 give slice186 = 0 and slice15 = 1.
        state.slice15 = state.slice122 | state.slice140;
        state.slice186 = state.slice15 & (~state.slice108);
        state.slice15 = state.slice15 | state.slice108;
        state.slice136 = state.slice20 & (~state.slice140);
        state.slice136 = state.slice69 ^ state.slice136;
        state.slice136 = state.slice122 & (~state.slice136);
        state.slice61 = state.slice12 & (~state.slice140);
        state.slice61 = state.slice20 ^ state.slice61;
        state.slice61 = state.slice122 | state.slice61;
        state.slice61 = state.slice158 ^ state.slice61;
        state.slice61 = state.slice4 & (~state.slice61);
        state.slice71 = state.slice140 | state.slice20;
        state.slice71 = state.slice158 ^ state.slice71;
        state.slice164 = state.slice71 & (~state.slice122);
        state.slice164 = state.slice46 ^ state.slice164;
        state.slice95 = state.slice71 ^ state.slice95;
        state.slice61 = state.slice95 ^ state.slice61;
        state.slice95 = state.slice93 & (~state.slice140);
        state.slice71 = state.slice95 & (~state.slice122);
        state.slice71 = state.slice31 ^ state.slice71;
        state.slice91 = state.slice71 ^ state.slice91;
        state.slice71 = state.slice108 & state.slice95;
        state.slice46 = state.slice95 & (~state.slice122);
        state.slice184 = state.slice46 ^ state.slice184;
        state.slice184 = state.slice132 & state.slice184;
        state.slice184 = state.slice186 ^ state.slice184;
        state.slice184 = state.slice184 & (~state.slice64);
        // slice95 ends as (slice93 & ~slice140) ^ slice122 ^ slice108.
        state.slice95 = state.slice95 ^ state.slice122;
        state.slice95 = state.slice95 ^ state.slice108;
        state.slice186 = state.slice140 | state.slice158;
        state.slice186 = state.slice20 ^ state.slice186;
        state.slice46 = state.slice140 | state.slice20;
        state.slice46 = state.slice36 ^ state.slice46;
        state.slice46 = state.slice46 & (~state.slice122);
        state.slice151 = state.slice140 | state.slice12;
        state.slice151 = state.slice20 ^ state.slice151;
        state.slice151 = state.slice122 & (~state.slice151);
        state.slice151 = state.slice158 ^ state.slice151;
        state.slice151 = state.slice4 & state.slice151;
        state.slice80 = state.slice140 & (~state.slice122);
        state.slice80 = state.slice31 ^ state.slice80;
        state.slice36 = state.slice36 & (~state.slice140);
        state.slice36 = state.slice122 | state.slice36;
        state.slice36 = state.slice186 ^ state.slice36;
        state.slice151 = state.slice36 ^ state.slice151;
        state.slice158 = state.slice140 | state.slice158;
        state.slice158 = state.slice12 ^ state.slice158;
        state.slice46 = state.slice158 ^ state.slice46;
        state.slice46 = state.slice4 & state.slice46;
        state.slice46 = state.slice164 ^ state.slice46;
        // slice124 picks between two forms: where slice124 = 1, slice164 becomes slice46 ^ slice61
        // and slice46 becomes 1 ^ slice61, i.e. ~slice61; where slice124 = 0, slice164 is just
        // slice61 and slice46 is slice46 ^ slice61. The first goes into slice11, the second into
        // slice97.
        state.slice164 = state.slice46 & state.slice124;
        state.slice164 = state.slice61 ^ state.slice164;
        state.slice11 = state.slice164 ^ state.slice11;
        state.slice46 = state.slice124 | state.slice46;
        state.slice46 = state.slice61 ^ state.slice46;
        // slice97 gated several chains in the slice121 group with its incoming value and is folded
        // only at this point.
        state.slice97 = state.slice46 ^ state.slice97;
        state.slice136 = state.slice158 ^ state.slice136;
        state.slice136 = state.slice4 & (~state.slice136);
        state.slice158 = state.slice122 | state.slice140;
        // slice46 finishes as the complement of the folded slice140, replacing the value that went
        // into slice97.
        state.slice46 = ~state.slice140;
    }

    /**
     * Set only by the constructor; every slice that process reads or writes is reached through
     * this reference.
     */
    private CipherState state;

}
