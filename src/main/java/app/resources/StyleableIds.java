/*
 * Holds fixed tables of integer attribute ids, one public static int array per group, and a block
 * of public static int fields that hold positions inside such arrays. There are no methods. Code
 * elsewhere reads an array to look up a group of attributes, then uses an index field to pick one
 * result by its position, so an index only has meaning when paired with the array whose layout it
 * was counted against. All members are non-final statics that every reader shares, and the class
 * is abstract with no abstract members, so it is only ever used through those static members.
 */
package app.resources;

/**
 * Attribute id arrays for styled attribute lookups, together with the
 * indexes of single attributes inside those arrays.
 */
public abstract class StyleableIds
{
    /**
     * 29 ids, so valid positions run 0 through 28. They are in ascending order. Position 12 holds
     * 0x7f040192 and position 20 holds 0x7f0402bc. The same id can sit at a different position in
     * another array: 0x7f040481 is at 28 here but at 5 in attrIdsLowerE. An index field is
     * therefore only correct for the one array it was counted against. Because the field is not
     * final, assigning a new array or changing an element affects every later reader.
     */
    public static int[] attrIdsLowerA = new int[]
            {
                    0x7f04004a,
                    0x7f040051,
                    0x7f040052,
                    0x7f04012a,
                    0x7f04012b,
                    0x7f04012c,
                    0x7f04012d,
                    0x7f04012e,
                    0x7f04012f,
                    0x7f040156,
                    0x7f040170,
                    0x7f040171,
                    0x7f040192,
                    0x7f04020e,
                    0x7f040216,
                    0x7f04021c,
                    0x7f04021d,
                    0x7f040221,
                    0x7f04022f,
                    0x7f040247,
                    0x7f0402bc,
                    0x7f040334,
                    0x7f040368,
                    0x7f04037c,
                    0x7f04037d,
                    0x7f0403f2,
                    0x7f0403f6,
                    0x7f040473,
                    0x7f040481
            };

    /**
     * A single id, so 0 is the only valid index. The same id also opens attrIdsLowerI1, attrIdsN1
     * and attrIdsJ4, each at position 0 of its own separate array object.
     */
    public static int[] attrIdsLowerB = new int[]
            {
                    0x010100b3
            };

    /**
     * A single id, 0x0101013f. The same value is position 0 of attrIdsX and position 11 of
     * attrIdsLowerD1, which shows that a shared id gives no fixed index across arrays.
     */
    public static int[] attrIdsLowerC = new int[]
            {
                    0x0101013f
            };

    /**
     * Zero-length array. A loop over it does nothing, and reading any index, even 0, throws
     * ArrayIndexOutOfBoundsException. No index field can be valid for it.
     */
    public static int[] attrIdsLowerD = new int[0];

    /**
     * Six ascending ids, indexes 0 to 5. Three of them also occur in attrIdsLowerA but at other
     * positions: 0x7f0403f6 is 4 here and 26 there, and 0x7f040481 is 5 here and 28 there.
     */
    public static int[] attrIdsLowerE = new int[]
            {
                    0x7f04004a,
                    0x7f040051,
                    0x7f0400d7,
                    0x7f04020e,
                    0x7f0403f6,
                    0x7f040481
            };

    /**
     * Two ids, so only indexes 0 and 1 are in range.
     */
    public static int[] attrIdsLowerF = new int[]
            {
                    0x7f0401b1,
                    0x7f040235
            };

    /**
     * Eight ascending ids: one id starting 0x0101 at position 0, then seven starting 0x7f04 at
     * positions 1 to 7.
     */
    public static int[] attrIdsLowerG = new int[]
            {
                    0x010100f2,
                    0x7f040090,
                    0x7f040093,
                    0x7f0402b1,
                    0x7f0402b2,
                    0x7f040330,
                    0x7f0403b9,
                    0x7f0403c1
            };

    /**
     * Six ids, all starting 0x0101. attrIdsLowerG5 holds exactly the same six values in the same
     * order but is a separate array object. Arrays.equals on the two returns true while == returns
     * false, and a change made to one is not seen through the other.
     */
    public static int[] attrIdsLowerH = new int[]
            {
                    0x0101011c,
                    0x01010194,
                    0x01010195,
                    0x01010196,
                    0x0101030c,
                    0x0101030d
            };

    /**
     * Two ids. 0x01010199 is at position 1 here, at position 0 of attrIdsLowerJ, and is the only
     * entry of attrIdsLowerH5.
     */
    public static int[] attrIdsLowerI = new int[]
            {
                    0x010100d0,
                    0x01010199
            };

    /**
     * Four ascending ids, indexes 0 to 3. The last three follow each other by one.
     */
    public static int[] attrIdsLowerJ = new int[]
            {
                    0x01010199,
                    0x01010449,
                    0x0101044a,
                    0x0101044b
            };

    /**
     * Nine ids in ascending order: three starting 0x0101 at positions 0 to 2, then six starting
     * 0x7f04 at positions 3 to 8. Position 3 holds 0x7f040192, which is at position 12 in
     * attrIdsLowerA.
     */
    public static int[] attrIdsLowerK = new int[]
            {
                    0x010100d4,
                    0x0101048f,
                    0x01010540,
                    0x7f040192,
                    0x7f0401b2,
                    0x7f0402a6,
                    0x7f0402a7,
                    0x7f0402a8,
                    0x7f0403e8
            };

    /**
     * Four ids, indexes 0 to 3.
     */
    public static int[] attrIdsLowerL = new int[]
            {
                    0x7f0403df,
                    0x7f0403e0,
                    0x7f0403e4,
                    0x7f0403e5
            };

    /**
     * Three ids that follow each other by one. The three values just after them open a run at
     * positions 5 to 7 of attrIdsLowerK.
     */
    public static int[] attrIdsLowerM = new int[]
            {
                    0x7f0402a3,
                    0x7f0402a4,
                    0x7f0402a5
            };

    /**
     * A second zero-length array, separate from attrIdsLowerD. Any indexed read throws
     * ArrayIndexOutOfBoundsException and iteration yields nothing.
     */
    public static int[] attrIdsLowerN = new int[0];

    /**
     * Four ids, indexes 0 to 3. One id starting 0x0101 comes first.
     */
    public static int[] attrIdsLowerO = new int[]
            {
                    0x01010119,
                    0x7f0403d4,
                    0x7f040470,
                    0x7f040471
            };

    /**
     * Four ids. The last three follow each other by one, at positions 1 to 3.
     */
    public static int[] attrIdsLowerP = new int[]
            {
                    0x01010142,
                    0x7f04046a,
                    0x7f04046b,
                    0x7f04046c
            };

    /**
     * Seven ascending ids, all starting 0x0101, so valid indexes are 0 to 6. Its first id,
     * 0x01010034, also opens attrIdsLowerR, attrIdsM3, attrIdsW6, attrIdsX4, attrIdsY4 and
     * attrIdsLowerB7.
     */
    public static int[] attrIdsLowerQ = new int[]
            {
                    0x01010034,
                    0x0101016d,
                    0x0101016e,
                    0x0101016f,
                    0x01010170,
                    0x01010392,
                    0x01010393
            };

    /**
     * 22 ascending ids, indexes 0 to 21. The last four (0x7f0401f8, 0x7f040201, 0x7f040427,
     * 0x7f040458) also end attrIdsLowerN5, but at positions 16 to 19 here against 12 to 15 there.
     * For example, 0x7f040427 is at index 20 here and at index 14 in attrIdsLowerN5.
     */
    public static int[] attrIdsLowerR = new int[]
            {
                    0x01010034,
                    0x7f040044,
                    0x7f040045,
                    0x7f040046,
                    0x7f040047,
                    0x7f040048,
                    0x7f04017d,
                    0x7f04017e,
                    0x7f04017f,
                    0x7f040180,
                    0x7f040182,
                    0x7f040183,
                    0x7f040184,
                    0x7f040185,
                    0x7f040196,
                    0x7f0401d4,
                    0x7f0401f8,
                    0x7f040201,
                    0x7f040262,
                    0x7f0402aa,
                    0x7f040427,
                    0x7f040458
            };

    /**
     * The largest table: 127 entries, indexes 0 to 126. After two ids starting 0x0101, the ids
     * from 0x7f040000 upward are consecutive only at first. 0x7f04000d is absent, so 0x7f04000c
     * sits at 14 and 0x7f04000e at 15. From that gap onward, a position can no longer be worked
     * out from the low digits of an id and has to be counted entry by entry.
     */
    public static int[] attrIdsLowerS = new int[]
            {
                    0x01010057,
                    0x010100ae,
                    0x7f040000,
                    0x7f040001,
                    0x7f040002,
                    0x7f040003,
                    0x7f040004,
                    0x7f040005,
                    0x7f040006,
                    0x7f040007,
                    0x7f040008,
                    0x7f040009,
                    0x7f04000a,
                    0x7f04000b,
                    0x7f04000c,
                    0x7f04000e,
                    0x7f04000f,
                    0x7f040010,
                    0x7f040011,
                    0x7f040012,
                    0x7f040013,
                    0x7f040014,
                    0x7f040015,
                    0x7f040016,
                    0x7f040017,
                    0x7f040018,
                    0x7f040019,
                    0x7f04001a,
                    0x7f04001b,
                    0x7f04001c,
                    0x7f04001d,
                    0x7f04001e,
                    0x7f04001f,
                    0x7f040020,
                    0x7f040025,
                    0x7f04002c,
                    0x7f04002d,
                    0x7f04002e,
                    0x7f04002f,
                    0x7f040042,
                    0x7f040075,
                    0x7f040088,
                    0x7f040089,
                    0x7f04008a,
                    0x7f04008b,
                    0x7f04008c,
                    0x7f040095,
                    0x7f040096,
                    0x7f0400a7,
                    0x7f0400b2,
                    0x7f0400e4,
                    0x7f0400e5,
                    0x7f0400e6,
                    0x7f0400e8,
                    0x7f0400e9,
                    0x7f0400ea,
                    0x7f0400eb,
                    0x7f040104,
                    0x7f040106,
                    0x7f04011c,
                    0x7f040139,
                    0x7f040167,
                    0x7f04016c,
                    0x7f04016d,
                    0x7f040173,
                    0x7f040178,
                    0x7f040189,
                    0x7f04018a,
                    0x7f04018e,
                    0x7f04018f,
                    0x7f040191,
                    0x7f04021c,
                    0x7f04022d,
                    0x7f0402ad,
                    0x7f0402ae,
                    0x7f0402af,
                    0x7f0402b0,
                    0x7f0402b3,
                    0x7f0402b4,
                    0x7f0402b5,
                    0x7f0402b6,
                    0x7f0402b7,
                    0x7f0402b8,
                    0x7f0402b9,
                    0x7f0402ba,
                    0x7f0402bb,
                    0x7f040350,
                    0x7f040351,
                    0x7f040352,
                    0x7f040367,
                    0x7f040369,
                    0x7f040381,
                    0x7f040383,
                    0x7f040384,
                    0x7f040385,
                    0x7f040398,
                    0x7f04039d,
                    0x7f04039f,
                    0x7f0403a0,
                    0x7f0403cc,
                    0x7f0403cd,
                    0x7f040402,
                    0x7f04043e,
                    0x7f040440,
                    0x7f040441,
                    0x7f040442,
                    0x7f040444,
                    0x7f040445,
                    0x7f040446,
                    0x7f040447,
                    0x7f04044d,
                    0x7f04044e,
                    0x7f040484,
                    0x7f040485,
                    0x7f040487,
                    0x7f040488,
                    0x7f0404ac,
                    0x7f0404b6,
                    0x7f0404b7,
                    0x7f0404b8,
                    0x7f0404b9,
                    0x7f0404ba,
                    0x7f0404bb,
                    0x7f0404bc,
                    0x7f0404bd,
                    0x7f0404be,
                    0x7f0404bf
            };

    /**
     * 22 ids, all starting 0x7f04. 0x7f04005a is absent from the run, so 0x7f040059 is at position
     * 5 and 0x7f04005b at position 6.
     */
    public static int[] attrIdsLowerT = new int[]
            {
                    0x7f04004b,
                    0x7f040055,
                    0x7f040056,
                    0x7f040057,
                    0x7f040058,
                    0x7f040059,
                    0x7f04005b,
                    0x7f04005c,
                    0x7f04005d,
                    0x7f04005e,
                    0x7f04005f,
                    0x7f040060,
                    0x7f040061,
                    0x7f040062,
                    0x7f040063,
                    0x7f04021e,
                    0x7f04021f,
                    0x7f0402f4,
                    0x7f04033b,
                    0x7f04033d,
                    0x7f0404aa,
                    0x7f0404ab
            };

    /**
     * Nine ids, indexes 0 to 8. One id starting 0x0101 leads.
     */
    public static int[] attrIdsLowerU = new int[]
            {
                    0x01010139,
                    0x7f040213,
                    0x7f040230,
                    0x7f040300,
                    0x7f0403b1,
                    0x7f0403b3,
                    0x7f040490,
                    0x7f040493,
                    0x7f040498
            };

    /**
     * 17 ids, indexes 0 to 16. Position 2 holds 0x7f040192. Positions 3 to 9 are a run of seven
     * consecutive ids.
     */
    public static int[] attrIdsLowerV = new int[]
            {
                    0x7f04002a,
                    0x7f040053,
                    0x7f040192,
                    0x7f0401c4,
                    0x7f0401c5,
                    0x7f0401c6,
                    0x7f0401c7,
                    0x7f0401c8,
                    0x7f0401c9,
                    0x7f0401ca,
                    0x7f040217,
                    0x7f0402fc,
                    0x7f040333,
                    0x7f040349,
                    0x7f04034b,
                    0x7f04034c,
                    0x7f04038b
            };

    /**
     * Three ids. These three are not in ascending order, so positions here cannot be found by a
     * search that assumes ascending order.
     */
    public static int[] attrIdsLowerW = new int[]
            {
                    0x01010140,
                    0x7f040122,
                    0x7f040241
            };

    /**
     * 24 ids, indexes 0 to 23. Positions 14 to 20 hold exactly the seven ids of attrIdsF1, so an
     * index k into attrIdsF1 matches k + 14 here. Positions 21 and 22 hold 0x7f0403a3 and
     * 0x7f0403ab, a pair that recurs side by side in many arrays here.
     */
    public static int[] attrIdsLowerX = new int[]
            {
                    0x0101011f,
                    0x01010120,
                    0x01010440,
                    0x7f040053,
                    0x7f04006a,
                    0x7f04006b,
                    0x7f04006c,
                    0x7f04006d,
                    0x7f04006e,
                    0x7f040070,
                    0x7f040071,
                    0x7f040072,
                    0x7f040073,
                    0x7f040209,
                    0x7f0402c1,
                    0x7f0402c2,
                    0x7f0402c3,
                    0x7f040349,
                    0x7f04034b,
                    0x7f04034c,
                    0x7f04034f,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403b0
            };

    /**
     * A single id; 0 is the only valid index.
     */
    public static int[] attrIdsV = new int[]
            {
                    0x7f040033
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsW = new int[]
            {
                    0x7f040380,
                    0x7f0403ae
            };

    /**
     * 13 ids, indexes 0 to 12. Position 0 is the sole id of attrIdsLowerC, and position 1 is also
     * the first id of attrIdsLowerW. Of the run 0x7f040130 to 0x7f040136 it holds five values and
     * skips 0x7f040132 and 0x7f040135, which attrIdsK4b does include.
     */
    public static int[] attrIdsX = new int[]
            {
                    0x0101013f,
                    0x01010140,
                    0x7f040099,
                    0x7f04009a,
                    0x7f04009b,
                    0x7f04009d,
                    0x7f04009e,
                    0x7f04009f,
                    0x7f040130,
                    0x7f040131,
                    0x7f040133,
                    0x7f040134,
                    0x7f040136
            };

    /**
     * Four ids: one starting 0x0101, then three consecutive ids starting 0x7f04.
     */
    public static int[] attrIdsZ = new int[]
            {
                    0x01010108,
                    0x7f0400a4,
                    0x7f0400a5,
                    0x7f0400a6
            };

    /**
     * 42 ids, indexes 0 to 41. Positions 0 to 6 hold ids starting 0x0101; the rest start 0x7f04.
     * An index value above 41 read against this array throws ArrayIndexOutOfBoundsException.
     */
    public static int[] attrIdsLowerA0 = new int[]
            {
                    0x01010034,
                    0x01010095,
                    0x01010098,
                    0x010100ab,
                    0x0101011f,
                    0x0101014f,
                    0x010101e5,
                    0x7f0400aa,
                    0x7f0400ab,
                    0x7f0400af,
                    0x7f0400b0,
                    0x7f0400b3,
                    0x7f0400b4,
                    0x7f0400b5,
                    0x7f0400b7,
                    0x7f0400b8,
                    0x7f0400b9,
                    0x7f0400ba,
                    0x7f0400bb,
                    0x7f0400bc,
                    0x7f0400bd,
                    0x7f0400c2,
                    0x7f0400c3,
                    0x7f0400c4,
                    0x7f0400c6,
                    0x7f0400d0,
                    0x7f0400d1,
                    0x7f0400d2,
                    0x7f0400d3,
                    0x7f0400d4,
                    0x7f0400d5,
                    0x7f0400d6,
                    0x7f0401a4,
                    0x7f040214,
                    0x7f040222,
                    0x7f040227,
                    0x7f04038d,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403b5,
                    0x7f04044f,
                    0x7f040459
            };

    /**
     * Seven ids, indexes 0 to 6. It shares 0x7f0403a1 and 0x7f0403c4 with attrIdsY2, at positions
     * 4 and 6 here and 2 and 3 there.
     */
    public static int[] attrIdsQ0 = new int[]
            {
                    0x7f0400a9,
                    0x7f0400be,
                    0x7f0400bf,
                    0x7f0400c0,
                    0x7f0403a1,
                    0x7f0403c2,
                    0x7f0403c4
            };

    /**
     * Three ids, indexes 0 to 2.
     */
    public static int[] attrIdsR0 = new int[]
            {
                    0x7f040231,
                    0x7f040233,
                    0x7f040234
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsS0 = new int[]
            {
                    0x7f0400cc,
                    0x7f0400cf
            };

    /**
     * Three ids. Position 1, 0x7f0402e0, is also the only entry of attrIdsP4.
     */
    public static int[] attrIdsV0 = new int[]
            {
                    0x7f0400cd,
                    0x7f0402e0,
                    0x7f0403a2
            };

    /**
     * 24 ids, indexes 0 to 23. Positions 4 to 11 are a consecutive run of eight. 0x7f040473 is at
     * position 18 here, 27 in attrIdsLowerA and 21 in attrIdsLowerA7.
     */
    public static int[] attrIdsZ0 = new int[]
            {
                    0x7f0400db,
                    0x7f0400dc,
                    0x7f0400dd,
                    0x7f040137,
                    0x7f0401b4,
                    0x7f0401b5,
                    0x7f0401b6,
                    0x7f0401b7,
                    0x7f0401b8,
                    0x7f0401b9,
                    0x7f0401ba,
                    0x7f0401bb,
                    0x7f0401c3,
                    0x7f040203,
                    0x7f0402f7,
                    0x7f040392,
                    0x7f040394,
                    0x7f0403e9,
                    0x7f040473,
                    0x7f040475,
                    0x7f040476,
                    0x7f04047d,
                    0x7f040480,
                    0x7f040483
            };

    /**
     * Two ids that follow each other by one.
     */
    public static int[] attrIdsLowerA1 = new int[]
            {
                    0x7f04026b,
                    0x7f04026c
            };

    /**
     * Five ids: three starting 0x0101 at positions 0 to 2, then two starting 0x7f04.
     */
    public static int[] attrIdsLowerB1 = new int[]
            {
                    0x010101a5,
                    0x0101031f,
                    0x01010647,
                    0x7f040034,
                    0x7f04025e
            };

    /**
     * Four ids. Positions 0 and 1 match the first two entries of attrIdsI3, but 0x7f040097 is at 2
     * here and at 5 in attrIdsI3.
     */
    public static int[] attrIdsLowerC1 = new int[]
            {
                    0x01010107,
                    0x7f04008d,
                    0x7f040097,
                    0x7f040098
            };

    /**
     * 109 ids in ascending order, indexes 0 to 108. It largely matches attrIdsLowerG1, but that
     * array adds 0x010101b5 and 0x010101b6 after 0x01010140 and 0x7f040166 after 0x7f040126, and
     * leaves out the final 0x7f0404ad. Positions therefore drift. 0x0101031f is at 13 here and 15
     * there, so an index counted for one of these arrays picks the wrong id in the other.
     */
    public static int[] attrIdsLowerD1 = new int[]
            {
                    0x010100c4,
                    0x010100d0,
                    0x010100dc,
                    0x010100f4,
                    0x010100f5,
                    0x010100f7,
                    0x010100f8,
                    0x010100f9,
                    0x010100fa,
                    0x0101011f,
                    0x01010120,
                    0x0101013f,
                    0x01010140,
                    0x0101031f,
                    0x01010320,
                    0x01010321,
                    0x01010322,
                    0x01010323,
                    0x01010324,
                    0x01010325,
                    0x01010326,
                    0x01010327,
                    0x01010328,
                    0x010103b5,
                    0x010103b6,
                    0x010103fa,
                    0x01010440,
                    0x7f04003a,
                    0x7f040065,
                    0x7f040066,
                    0x7f040067,
                    0x7f0400a2,
                    0x7f040126,
                    0x7f04017c,
                    0x7f0401e4,
                    0x7f0401e5,
                    0x7f0401e6,
                    0x7f0401e7,
                    0x7f0401e8,
                    0x7f0401e9,
                    0x7f0401ea,
                    0x7f0401eb,
                    0x7f0401ec,
                    0x7f0401ed,
                    0x7f0401ee,
                    0x7f0401ef,
                    0x7f0401f0,
                    0x7f0401f2,
                    0x7f0401f3,
                    0x7f0401f4,
                    0x7f0401f5,
                    0x7f0401f6,
                    0x7f04026d,
                    0x7f04026e,
                    0x7f04026f,
                    0x7f040270,
                    0x7f040271,
                    0x7f040272,
                    0x7f040273,
                    0x7f040274,
                    0x7f040275,
                    0x7f040276,
                    0x7f040277,
                    0x7f040278,
                    0x7f040279,
                    0x7f04027a,
                    0x7f04027b,
                    0x7f04027c,
                    0x7f04027d,
                    0x7f04027e,
                    0x7f04027f,
                    0x7f040280,
                    0x7f040281,
                    0x7f040282,
                    0x7f040283,
                    0x7f040284,
                    0x7f040285,
                    0x7f040286,
                    0x7f040287,
                    0x7f040288,
                    0x7f040289,
                    0x7f04028a,
                    0x7f04028b,
                    0x7f04028c,
                    0x7f04028d,
                    0x7f04028e,
                    0x7f04028f,
                    0x7f040290,
                    0x7f040291,
                    0x7f040292,
                    0x7f040293,
                    0x7f040294,
                    0x7f040295,
                    0x7f040296,
                    0x7f040298,
                    0x7f040299,
                    0x7f04029a,
                    0x7f04029b,
                    0x7f04029c,
                    0x7f04029d,
                    0x7f04029e,
                    0x7f04029f,
                    0x7f04032a,
                    0x7f04032b,
                    0x7f040358,
                    0x7f040360,
                    0x7f04049c,
                    0x7f04049e,
                    0x7f0404ad
            };

    /**
     * 90 ids, indexes 0 to 89. Positions 0 to 13 start 0x0101. It shares the long run from
     * 0x7f04026d onward with attrIdsLowerD1 and attrIdsLowerG1, but it has its own leading
     * entries, so the run starts at a different position in each.
     */
    public static int[] attrIdsLowerE1 = new int[]
            {
                    0x010100c4,
                    0x010100d5,
                    0x010100d6,
                    0x010100d7,
                    0x010100d8,
                    0x010100d9,
                    0x010100dc,
                    0x0101011f,
                    0x01010120,
                    0x0101013f,
                    0x01010140,
                    0x010103b3,
                    0x010103b4,
                    0x01010440,
                    0x7f040065,
                    0x7f040066,
                    0x7f040067,
                    0x7f0400a2,
                    0x7f040123,
                    0x7f040126,
                    0x7f0401e4,
                    0x7f0401e5,
                    0x7f0401e6,
                    0x7f0401e7,
                    0x7f0401e8,
                    0x7f0401e9,
                    0x7f0401ea,
                    0x7f0401eb,
                    0x7f0401ec,
                    0x7f0401ed,
                    0x7f0401ee,
                    0x7f0401ef,
                    0x7f0401f0,
                    0x7f0401f2,
                    0x7f0401f3,
                    0x7f0401f4,
                    0x7f0401f5,
                    0x7f0401f6,
                    0x7f040265,
                    0x7f04026d,
                    0x7f04026e,
                    0x7f04026f,
                    0x7f040270,
                    0x7f040271,
                    0x7f040272,
                    0x7f040273,
                    0x7f040274,
                    0x7f040275,
                    0x7f040276,
                    0x7f040277,
                    0x7f040278,
                    0x7f040279,
                    0x7f04027a,
                    0x7f04027b,
                    0x7f04027c,
                    0x7f04027d,
                    0x7f04027e,
                    0x7f04027f,
                    0x7f040280,
                    0x7f040281,
                    0x7f040282,
                    0x7f040283,
                    0x7f040284,
                    0x7f040285,
                    0x7f040286,
                    0x7f040287,
                    0x7f040288,
                    0x7f040289,
                    0x7f04028a,
                    0x7f04028b,
                    0x7f04028c,
                    0x7f04028d,
                    0x7f04028e,
                    0x7f04028f,
                    0x7f040290,
                    0x7f040291,
                    0x7f040292,
                    0x7f040293,
                    0x7f040294,
                    0x7f040295,
                    0x7f040296,
                    0x7f040298,
                    0x7f040299,
                    0x7f04029a,
                    0x7f04029b,
                    0x7f04029c,
                    0x7f04029d,
                    0x7f04029e,
                    0x7f04029f,
                    0x7f0402a2
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsLowerF1 = new int[]
            {
                    0x7f040128,
                    0x7f040365
            };

    /**
     * 111 ids, indexes 0 to 110. That is two more than attrIdsLowerD1 (109 + 3 additions − 1
     * omission). Past 0x7f040166 each shared id sits three positions later than in attrIdsLowerD1;
     * before it, ids after 0x01010140 sit two positions later.
     */
    public static int[] attrIdsLowerG1 = new int[]
            {
                    0x010100c4,
                    0x010100d0,
                    0x010100dc,
                    0x010100f4,
                    0x010100f5,
                    0x010100f7,
                    0x010100f8,
                    0x010100f9,
                    0x010100fa,
                    0x0101011f,
                    0x01010120,
                    0x0101013f,
                    0x01010140,
                    0x010101b5,
                    0x010101b6,
                    0x0101031f,
                    0x01010320,
                    0x01010321,
                    0x01010322,
                    0x01010323,
                    0x01010324,
                    0x01010325,
                    0x01010326,
                    0x01010327,
                    0x01010328,
                    0x010103b5,
                    0x010103b6,
                    0x010103fa,
                    0x01010440,
                    0x7f04003a,
                    0x7f040065,
                    0x7f040066,
                    0x7f040067,
                    0x7f0400a2,
                    0x7f040126,
                    0x7f040166,
                    0x7f04017c,
                    0x7f0401e4,
                    0x7f0401e5,
                    0x7f0401e6,
                    0x7f0401e7,
                    0x7f0401e8,
                    0x7f0401e9,
                    0x7f0401ea,
                    0x7f0401eb,
                    0x7f0401ec,
                    0x7f0401ed,
                    0x7f0401ee,
                    0x7f0401ef,
                    0x7f0401f0,
                    0x7f0401f2,
                    0x7f0401f3,
                    0x7f0401f4,
                    0x7f0401f5,
                    0x7f0401f6,
                    0x7f04026d,
                    0x7f04026e,
                    0x7f04026f,
                    0x7f040270,
                    0x7f040271,
                    0x7f040272,
                    0x7f040273,
                    0x7f040274,
                    0x7f040275,
                    0x7f040276,
                    0x7f040277,
                    0x7f040278,
                    0x7f040279,
                    0x7f04027a,
                    0x7f04027b,
                    0x7f04027c,
                    0x7f04027d,
                    0x7f04027e,
                    0x7f04027f,
                    0x7f040280,
                    0x7f040281,
                    0x7f040282,
                    0x7f040283,
                    0x7f040284,
                    0x7f040285,
                    0x7f040286,
                    0x7f040287,
                    0x7f040288,
                    0x7f040289,
                    0x7f04028a,
                    0x7f04028b,
                    0x7f04028c,
                    0x7f04028d,
                    0x7f04028e,
                    0x7f04028f,
                    0x7f040290,
                    0x7f040291,
                    0x7f040292,
                    0x7f040293,
                    0x7f040294,
                    0x7f040295,
                    0x7f040296,
                    0x7f040298,
                    0x7f040299,
                    0x7f04029a,
                    0x7f04029b,
                    0x7f04029c,
                    0x7f04029d,
                    0x7f04029e,
                    0x7f04029f,
                    0x7f04032a,
                    0x7f04032b,
                    0x7f040358,
                    0x7f040360,
                    0x7f04049c,
                    0x7f04049e
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsLowerH1 = new int[]
            {
                    0x7f04025d,
                    0x7f0403e7
            };

    /**
     * Seven ids. Position 0 is the id that makes up all of attrIdsLowerB; positions 1 to 3 are
     * consecutive.
     */
    public static int[] attrIdsLowerI1 = new int[]
            {
                    0x010100b3,
                    0x7f040268,
                    0x7f040269,
                    0x7f04026a,
                    0x7f040297,
                    0x7f0402a0,
                    0x7f0402a1
            };

    /**
     * Nine ids. 0x7f040156 is missing from the run 0x7f040150 to 0x7f040158, so 0x7f040157 is at
     * position 7 rather than 8.
     */
    public static int[] attrIdsLowerJ1 = new int[]
            {
                    0x7f040041,
                    0x7f040150,
                    0x7f040151,
                    0x7f040152,
                    0x7f040153,
                    0x7f040154,
                    0x7f040155,
                    0x7f040157,
                    0x7f040158
            };

    /**
     * Eight ascending ids, indexes 0 to 7.
     */
    public static int[] attrIdsLowerK1 = new int[]
            {
                    0x7f04003f,
                    0x7f040040,
                    0x7f040064,
                    0x7f0400e3,
                    0x7f040181,
                    0x7f040208,
                    0x7f0403cb,
                    0x7f04045b
            };

    /**
     * A single id, 0x7f040192, at index 0. The same id is at 12 in attrIdsLowerA, 3 in
     * attrIdsLowerK and 1 in attrIdsLowerM1.
     */
    public static int[] attrIdsLowerL1 = new int[]
            {
                    0x7f040192
            };

    /**
     * Seven ids, indexes 0 to 6, with 0x7f040192 at position 1.
     */
    public static int[] attrIdsLowerM1 = new int[]
            {
                    0x7f0400da,
                    0x7f040192,
                    0x7f0401bc,
                    0x7f0401bd,
                    0x7f040214,
                    0x7f0403b5,
                    0x7f0403ba
            };

    /**
     * Two ids. The first is also the only entry of attrIdsLowerR1.
     */
    public static int[] attrIdsLowerN1 = new int[]
            {
                    0x7f040068,
                    0x7f040069
            };

    /**
     * 17 ids, indexes 0 to 16. One id starting 0x0101 leads. 0x7f0403a3 and 0x7f0403ab sit side by
     * side at 13 and 14.
     */
    public static int[] attrIdsQ1 = new int[]
            {
                    0x0101000e,
                    0x7f040053,
                    0x7f040054,
                    0x7f040074,
                    0x7f040192,
                    0x7f0401a4,
                    0x7f0401cb,
                    0x7f0401cc,
                    0x7f040214,
                    0x7f040220,
                    0x7f0402f6,
                    0x7f04037a,
                    0x7f04038d,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403b5,
                    0x7f0404a5
            };

    /**
     * A single id, also position 0 of attrIdsLowerN1.
     */
    public static int[] attrIdsLowerR1 = new int[]
            {
                    0x7f040068
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsLowerT1 = new int[]
            {
                    0x7f040252,
                    0x7f0402ab
            };

    /**
     * Seven consecutive ids, so here position k holds 0x7f0401f9 + k for k from 0 to 6.
     */
    public static int[] attrIdsLowerU1 = new int[]
            {
                    0x7f0401f9,
                    0x7f0401fa,
                    0x7f0401fb,
                    0x7f0401fc,
                    0x7f0401fd,
                    0x7f0401fe,
                    0x7f0401ff
            };

    /**
     * Ten ids: five starting 0x0101 at positions 0 to 4, then five starting 0x7f04.
     */
    public static int[] attrIdsLowerV1 = new int[]
            {
                    0x01010532,
                    0x01010533,
                    0x0101053f,
                    0x0101056f,
                    0x01010570,
                    0x7f0401f7,
                    0x7f040200,
                    0x7f040201,
                    0x7f040202,
                    0x7f0404a3
            };

    /**
     * Three ids, indexes 0 to 2.
     */
    public static int[] attrIdsLowerW1 = new int[]
            {
                    0x01010109,
                    0x01010200,
                    0x7f040205
            };

    /**
     * Three ids, all starting 0x0101.
     */
    public static int[] attrIdsA1 = new int[]
            {
                    0x01010003,
                    0x010100d0,
                    0x010100d1
            };

    /**
     * The same as attrIdsA1 without its middle id, so 0x010100d1 moves from position 2 there to
     * position 1 here.
     */
    public static int[] attrIdsB1 = new int[]
            {
                    0x01010003,
                    0x010100d1
            };

    /**
     * Twelve ids, all starting 0x0101, indexes 0 to 11.
     */
    public static int[] attrIdsC1 = new int[]
            {
                    0x0101019d,
                    0x0101019e,
                    0x010101a1,
                    0x010101a2,
                    0x010101a3,
                    0x010101a4,
                    0x01010201,
                    0x0101020b,
                    0x01010510,
                    0x01010511,
                    0x01010512,
                    0x01010513
            };

    /**
     * Two ids. Position 0 is also position 0 of attrIdsLowerB1 and position 2 of attrIdsG4.
     */
    public static int[] attrIdsD1 = new int[]
            {
                    0x010101a5,
                    0x01010514
            };

    /**
     * Nine ids, indexes 0 to 8.
     */
    public static int[] attrIdsE1 = new int[]
            {
                    0x7f040036,
                    0x7f040087,
                    0x7f040138,
                    0x7f04014d,
                    0x7f040347,
                    0x7f04038e,
                    0x7f04038f,
                    0x7f040390,
                    0x7f0404af
            };

    /**
     * Seven ids. They are the same values as positions 14 to 20 of attrIdsLowerX, so index k here
     * corresponds to k + 14 there.
     */
    public static int[] attrIdsF1 = new int[]
            {
                    0x7f0402c1,
                    0x7f0402c2,
                    0x7f0402c3,
                    0x7f040349,
                    0x7f04034b,
                    0x7f04034c,
                    0x7f04034f
            };

    /**
     * 18 ids. Ten start 0x0101 at positions 0 to 9, and two more follow. Positions 1 to 11
     * (0x01010320 to 0x01010440) equal positions 0 to 10 of attrIdsLowerC7.
     */
    public static int[] attrIdsG1 = new int[]
            {
                    0x0101031f,
                    0x01010320,
                    0x01010321,
                    0x01010322,
                    0x01010323,
                    0x01010324,
                    0x01010325,
                    0x01010326,
                    0x01010327,
                    0x01010328,
                    0x010103fa,
                    0x01010440,
                    0x7f04014f,
                    0x7f040207,
                    0x7f04032a,
                    0x7f04032c,
                    0x7f04049c,
                    0x7f04049e
            };

    /**
     * 20 ids. The first 16 match attrIdsJ1; after that this array has 0x7f0404b1 to 0x7f0404b4
     * where attrIdsJ1 has 0x7f0404b0 to 0x7f0404b3. So 0x7f0404b1 is at 16 here and 17 there.
     */
    public static int[] attrIdsH1 = new int[]
            {
                    0x0101031f,
                    0x01010322,
                    0x01010323,
                    0x01010324,
                    0x01010325,
                    0x01010326,
                    0x01010327,
                    0x01010328,
                    0x010103fa,
                    0x01010440,
                    0x7f04014f,
                    0x7f040207,
                    0x7f04032a,
                    0x7f04032c,
                    0x7f04049c,
                    0x7f04049e,
                    0x7f0404b1,
                    0x7f0404b2,
                    0x7f0404b3,
                    0x7f0404b4
            };

    /**
     * Twelve ids, all starting 0x7f04, indexes 0 to 11.
     */
    public static int[] attrIdsI1 = new int[]
            {
                    0x7f04014f,
                    0x7f04017c,
                    0x7f040207,
                    0x7f04025b,
                    0x7f04032c,
                    0x7f040358,
                    0x7f04035a,
                    0x7f04035b,
                    0x7f04035c,
                    0x7f04035d,
                    0x7f0403c5,
                    0x7f04049c
            };

    /**
     * 20 ids. It differs from attrIdsH1 only in the last four positions, as noted there.
     */
    public static int[] attrIdsJ1 = new int[]
            {
                    0x0101031f,
                    0x01010322,
                    0x01010323,
                    0x01010324,
                    0x01010325,
                    0x01010326,
                    0x01010327,
                    0x01010328,
                    0x010103fa,
                    0x01010440,
                    0x7f04014f,
                    0x7f040207,
                    0x7f04032a,
                    0x7f04032c,
                    0x7f04049c,
                    0x7f04049e,
                    0x7f0404b0,
                    0x7f0404b1,
                    0x7f0404b2,
                    0x7f0404b3
            };

    /**
     * Ten ids, indexes 0 to 9. The last three are consecutive.
     */
    public static int[] attrIdsK1 = new int[]
            {
                    0x7f040207,
                    0x7f04032c,
                    0x7f04032d,
                    0x7f04032e,
                    0x7f04033e,
                    0x7f040340,
                    0x7f040341,
                    0x7f0404a0,
                    0x7f0404a1,
                    0x7f0404a2
            };

    /**
     * 67 ids, indexes 0 to 66. It matches the long 0x7f04026d run of attrIdsLowerD1 except that
     * 0x7f04028c is absent. Ids after 0x7f04028b therefore sit one position earlier here than a
     * straight count of the run would give.
     */
    public static int[] attrIdsL1 = new int[]
            {
                    0x010100c4,
                    0x010100f4,
                    0x010100f5,
                    0x010100f7,
                    0x010100f8,
                    0x010100f9,
                    0x010100fa,
                    0x010103b5,
                    0x010103b6,
                    0x7f040065,
                    0x7f040066,
                    0x7f040067,
                    0x7f0400a2,
                    0x7f040126,
                    0x7f04026d,
                    0x7f04026e,
                    0x7f04026f,
                    0x7f040270,
                    0x7f040271,
                    0x7f040272,
                    0x7f040273,
                    0x7f040274,
                    0x7f040275,
                    0x7f040276,
                    0x7f040277,
                    0x7f040278,
                    0x7f040279,
                    0x7f04027a,
                    0x7f04027b,
                    0x7f04027c,
                    0x7f04027d,
                    0x7f04027e,
                    0x7f04027f,
                    0x7f040280,
                    0x7f040281,
                    0x7f040282,
                    0x7f040283,
                    0x7f040284,
                    0x7f040285,
                    0x7f040286,
                    0x7f040287,
                    0x7f040288,
                    0x7f040289,
                    0x7f04028a,
                    0x7f04028b,
                    0x7f04028d,
                    0x7f04028e,
                    0x7f04028f,
                    0x7f040290,
                    0x7f040291,
                    0x7f040292,
                    0x7f040293,
                    0x7f040294,
                    0x7f040295,
                    0x7f040296,
                    0x7f040298,
                    0x7f040299,
                    0x7f04029a,
                    0x7f04029b,
                    0x7f04029c,
                    0x7f04029d,
                    0x7f04029e,
                    0x7f04029f,
                    0x7f0402f5,
                    0x7f0402f9,
                    0x7f0402ff,
                    0x7f040303
            };

    /**
     * Nine ids: five starting 0x0101 at positions 0 to 4, then four starting 0x7f04.
     */
    public static int[] attrIdsM1 = new int[]
            {
                    0x010100af,
                    0x010100c4,
                    0x01010126,
                    0x01010127,
                    0x01010128,
                    0x7f040171,
                    0x7f040176,
                    0x7f0402fa,
                    0x7f0403b4
            };

    /**
     * Four ids, all starting 0x0101.
     */
    public static int[] attrIdsN1 = new int[]
            {
                    0x010100b3,
                    0x010100f4,
                    0x010100f5,
                    0x01010181
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsO1 = new int[]
            {
                    0x7f04022e,
                    0x7f040232
            };

    /**
     * Two consecutive ids starting 0x0101.
     */
    public static int[] attrIdsP1 = new int[]
            {
                    0x010102ac,
                    0x010102ad
            };

    /**
     * Four consecutive ids, 0x7f04004c at 0 through 0x7f04004f at 3.
     */
    public static int[] attrIdsQ1b = new int[]
            {
                    0x7f04004c,
                    0x7f04004d,
                    0x7f04004e,
                    0x7f04004f
            };

    /**
     * Six consecutive ids, position k holding 0x7f0402c4 + k.
     */
    public static int[] attrIdsV1b = new int[]
            {
                    0x7f0402c4,
                    0x7f0402c5,
                    0x7f0402c6,
                    0x7f0402c7,
                    0x7f0402c8,
                    0x7f0402c9
            };

    /**
     * Six ids: two starting 0x0101, then four consecutive ids starting 0x7f04 at positions 2 to 5.
     */
    public static int[] attrIdsW1b = new int[]
            {
                    0x01010220,
                    0x0101048c,
                    0x7f0403bd,
                    0x7f0403be,
                    0x7f0403bf,
                    0x7f0403c0
            };

    /**
     * 22 ids, indexes 0 to 21. Positions 1 to 4 hold the four ids that also open attrIdsM2 at
     * positions 0 to 3, so the same id is one position earlier there.
     */
    public static int[] attrIdsD2 = new int[]
            {
                    0x010100d4,
                    0x010101b7,
                    0x010101b8,
                    0x010101b9,
                    0x010101ba,
                    0x010101e5,
                    0x7f040053,
                    0x7f040054,
                    0x7f040141,
                    0x7f040192,
                    0x7f040221,
                    0x7f040223,
                    0x7f040224,
                    0x7f040225,
                    0x7f040228,
                    0x7f040229,
                    0x7f04038d,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403ea,
                    0x7f0403eb,
                    0x7f040482
            };

    /**
     * Four ids, indexes 0 to 3.
     */
    public static int[] attrIdsY2 = new int[]
            {
                    0x0101000e,
                    0x7f0400a8,
                    0x7f0403a1,
                    0x7f0403c4
            };

    /**
     * Ten ids. Positions 1 to 4 are consecutive and the last three are consecutive.
     */
    public static int[] attrIdsD2b = new int[]
            {
                    0x0101020d,
                    0x7f040159,
                    0x7f04015a,
                    0x7f04015b,
                    0x7f04015c,
                    0x7f04033a,
                    0x7f040382,
                    0x7f0404c4,
                    0x7f0404c5,
                    0x7f0404c6
            };

    /**
     * Ten ids. The first four equal positions 1 to 4 of attrIdsD2.
     */
    public static int[] attrIdsM2 = new int[]
            {
                    0x010101b7,
                    0x010101b8,
                    0x010101b9,
                    0x010101ba,
                    0x7f04023f,
                    0x7f04024b,
                    0x7f04024c,
                    0x7f040253,
                    0x7f040254,
                    0x7f040258
            };

    /**
     * 13 ids, indexes 0 to 12. One id starting 0x0101 leads.
     */
    public static int[] attrIdsX2 = new int[]
            {
                    0x010101e5,
                    0x7f04009c,
                    0x7f0400aa,
                    0x7f0400ac,
                    0x7f0400ad,
                    0x7f0400ae,
                    0x7f0400af,
                    0x7f04038d,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403e1,
                    0x7f0403ea,
                    0x7f0403eb
            };

    /**
     * Eleven ids, indexes 0 to 10. 0x7f040097 is at 5 and 0x7f0404a7 at 10; attrIdsV3 holds just
     * these two, at 0 and 1.
     */
    public static int[] attrIdsI3 = new int[]
            {
                    0x01010107,
                    0x7f04008d,
                    0x7f04008f,
                    0x7f040091,
                    0x7f040092,
                    0x7f040097,
                    0x7f0400a1,
                    0x7f0400b1,
                    0x7f0401a7,
                    0x7f0401ae,
                    0x7f0404a7
            };

    /**
     * Two consecutive ids.
     */
    public static int[] attrIdsT3 = new int[]
            {
                    0x7f0403e2,
                    0x7f0403e3
            };

    /**
     * Five ids, indexes 0 to 4.
     */
    public static int[] attrIdsU3 = new int[]
            {
                    0x7f040172,
                    0x7f040174,
                    0x7f040175,
                    0x7f040177,
                    0x7f040263
            };

    /**
     * Two ids, taken from positions 5 and 10 of attrIdsI3. 0x7f0404a7 is also the only entry of
     * attrIdsLowerK5.
     */
    public static int[] attrIdsV3 = new int[]
            {
                    0x7f040097,
                    0x7f0404a7
            };

    /**
     * Only the pair 0x7f0403a3 and 0x7f0403ab. The same pair sits at adjacent positions in
     * attrIdsLowerX, attrIdsQ1, attrIdsD2, attrIdsJ4, attrIdsD5 and several others.
     */
    public static int[] attrIdsY3 = new int[]
            {
                    0x7f0403a3,
                    0x7f0403ab
            };

    /**
     * Six ids: two runs of three consecutive values.
     */
    public static int[] attrIdsB3 = new int[]
            {
                    0x7f04045e,
                    0x7f04045f,
                    0x7f040460,
                    0x7f040494,
                    0x7f040495,
                    0x7f040496
            };

    /**
     * Three ids. Only position 0 differs from attrIdsM3, so indexes 1 and 2 read the same ids in
     * both arrays.
     */
    public static int[] attrIdsI3b = new int[]
            {
                    0x010104b6,
                    0x0101057f,
                    0x7f0402aa
            };

    /**
     * Three ids. It shares positions 1 and 2 with attrIdsI3b.
     */
    public static int[] attrIdsM3 = new int[]
            {
                    0x01010034,
                    0x0101057f,
                    0x7f0402aa
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsQ3 = new int[]
            {
                    0x7f0400ce,
                    0x7f04025c
            };

    /**
     * Five ids, indexes 0 to 4.
     */
    public static int[] attrIdsR3 = new int[]
            {
                    0x7f0402bd,
                    0x7f0402bf,
                    0x7f040333,
                    0x7f0403f3,
                    0x7f040474
            };

    /**
     * Six ids, all starting 0x0101. Positions 0 to 4 contain ids also present in attrIdsY3b, but
     * at different positions there.
     */
    public static int[] attrIdsX3b = new int[]
            {
                    0x0101000e,
                    0x010100d0,
                    0x01010194,
                    0x010101de,
                    0x010101df,
                    0x010101e0
            };

    /**
     * 23 ids: 13 starting 0x0101 at positions 0 to 12, then 10 starting 0x7f04. 0x010101e1 to
     * 0x010101e5 take positions 7 to 11.
     */
    public static int[] attrIdsY3b = new int[]
            {
                    0x01010002,
                    0x0101000e,
                    0x010100d0,
                    0x01010106,
                    0x01010194,
                    0x010101de,
                    0x010101df,
                    0x010101e1,
                    0x010101e2,
                    0x010101e3,
                    0x010101e4,
                    0x010101e5,
                    0x0101026f,
                    0x7f04000d,
                    0x7f040021,
                    0x7f040023,
                    0x7f040035,
                    0x7f040129,
                    0x7f040228,
                    0x7f040229,
                    0x7f04033c,
                    0x7f0403b2,
                    0x7f04048a
            };

    /**
     * Nine ids: seven starting 0x0101, then two starting 0x7f04 at positions 7 and 8.
     */
    public static int[] attrIdsZ3 = new int[]
            {
                    0x010100ae,
                    0x0101012c,
                    0x0101012d,
                    0x0101012e,
                    0x0101012f,
                    0x01010130,
                    0x01010131,
                    0x7f040379,
                    0x7f0403ec
            };

    /**
     * Six consecutive ids, position k holding 0x7f040304 + k.
     */
    public static int[] attrIdsLowerA4 = new int[]
            {
                    0x7f040304,
                    0x7f040305,
                    0x7f040306,
                    0x7f040307,
                    0x7f040308,
                    0x7f040309
            };

    /**
     * Six ids, indexes 0 to 5.
     */
    public static int[] attrIdsB4 = new int[]
            {
                    0x7f04003a,
                    0x7f04017c,
                    0x7f040329,
                    0x7f04032b,
                    0x7f040358,
                    0x7f04049c
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsC4 = new int[]
            {
                    0x7f04033f,
                    0x7f040342
            };

    /**
     * Six ids, indexes 0 to 5.
     */
    public static int[] attrIdsD4 = new int[]
            {
                    0x7f04003d,
                    0x7f04014e,
                    0x7f040265,
                    0x7f04030a,
                    0x7f04032a,
                    0x7f0403b6
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsE4 = new int[]
            {
                    0x7f04015d,
                    0x7f040266
            };

    /**
     * Three consecutive ids.
     */
    public static int[] attrIdsF4 = new int[]
            {
                    0x7f040424,
                    0x7f040425,
                    0x7f040426
            };

    /**
     * Five ids. Position 2 also opens attrIdsLowerB1 and attrIdsD1.
     */
    public static int[] attrIdsG4 = new int[]
            {
                    0x01010155,
                    0x01010159,
                    0x010101a5,
                    0x7f0402c0,
                    0x7f0403a3
            };

    /**
     * 14 ids, indexes 0 to 13, with 0x7f040192 at position 1.
     */
    public static int[] attrIdsH4 = new int[]
            {
                    0x7f040053,
                    0x7f040192,
                    0x7f04023d,
                    0x7f04023e,
                    0x7f040243,
                    0x7f040244,
                    0x7f040248,
                    0x7f040249,
                    0x7f04024a,
                    0x7f040256,
                    0x7f040257,
                    0x7f040258,
                    0x7f040261,
                    0x7f0402fb
            };

    /**
     * Five ids, indexes 0 to 4.
     */
    public static int[] attrIdsI4 = new int[]
            {
                    0x7f04020d,
                    0x7f040246,
                    0x7f0402fd,
                    0x7f040349,
                    0x7f04034f
            };

    /**
     * 35 ids, indexes 0 to 34. Positions 0 to 3 start 0x0101. 0x7f0403a3 and 0x7f0403ab are at 28
     * and 29.
     */
    public static int[] attrIdsJ4 = new int[]
            {
                    0x010100b3,
                    0x010100d4,
                    0x010100dd,
                    0x0101011f,
                    0x7f040077,
                    0x7f040174,
                    0x7f040175,
                    0x7f040187,
                    0x7f040192,
                    0x7f04020d,
                    0x7f04023e,
                    0x7f040240,
                    0x7f040242,
                    0x7f040243,
                    0x7f040244,
                    0x7f040245,
                    0x7f04024a,
                    0x7f04024b,
                    0x7f04024c,
                    0x7f04024d,
                    0x7f04024e,
                    0x7f04024f,
                    0x7f040250,
                    0x7f040251,
                    0x7f040255,
                    0x7f040258,
                    0x7f040259,
                    0x7f0402fb,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403ed,
                    0x7f0403ee,
                    0x7f0403ef,
                    0x7f0403f0,
                    0x7f04048b
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsK4 = new int[]
            {
                    0x7f0400cb,
                    0x7f040423
            };

    /**
     * Twelve ids, indexes 0 to 11. The first three and the last three are consecutive runs.
     */
    public static int[] attrIdsL4 = new int[]
            {
                    0x7f040179,
                    0x7f04017a,
                    0x7f04017b,
                    0x7f0402a9,
                    0x7f0402f1,
                    0x7f0402f8,
                    0x7f04032f,
                    0x7f040338,
                    0x7f040343,
                    0x7f04048c,
                    0x7f04048d,
                    0x7f04048e
            };

    /**
     * Three ids, indexes 0 to 2.
     */
    public static int[] attrIdsM4 = new int[]
            {
                    0x01010176,
                    0x010102c9,
                    0x7f040346
            };

    /**
     * A single id; 0 is the only valid index.
     */
    public static int[] attrIdsN4 = new int[]
            {
                    0x7f0403de
            };

    /**
     * Five ids, indexes 0 to 4.
     */
    public static int[] attrIdsO4 = new int[]
            {
                    0x010100dc,
                    0x0101031f,
                    0x7f04028c,
                    0x7f04032a,
                    0x7f0404ad
            };

    /**
     * A single id, also position 1 of attrIdsV0.
     */
    public static int[] attrIdsP4 = new int[]
            {
                    0x7f0402e0
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsR4 = new int[]
            {
                    0x7f040301,
                    0x7f0404a9
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsS4 = new int[]
            {
                    0x7f040348,
                    0x7f04034e
            };

    /**
     * Twelve ids. Three start 0x0101, and positions 3 to 7 are consecutive.
     */
    public static int[] attrIdsT4 = new int[]
            {
                    0x010100c4,
                    0x010100eb,
                    0x010100f1,
                    0x7f0401cd,
                    0x7f0401ce,
                    0x7f0401cf,
                    0x7f0401d0,
                    0x7f0401d1,
                    0x7f040267,
                    0x7f04038c,
                    0x7f0403ca,
                    0x7f0403d5
            };

    /**
     * A single id; 0 is the only valid index.
     */
    public static int[] attrIdsU4 = new int[]
            {
                    0x7f040237
            };

    /**
     * A single id; 0 is the only valid index.
     */
    public static int[] attrIdsV4 = new int[]
            {
                    0x7f04006f
            };

    /**
     * Twelve ids, indexes 0 to 11. Three start 0x0101.
     */
    public static int[] attrIdsX4 = new int[]
            {
                    0x01010034,
                    0x0101014f,
                    0x01010150,
                    0x7f04015e,
                    0x7f040160,
                    0x7f040192,
                    0x7f040204,
                    0x7f040215,
                    0x7f040333,
                    0x7f0403ea,
                    0x7f0403eb,
                    0x7f040472
            };

    /**
     * 27 ids, indexes 0 to 26. The first seven start 0x0101.
     */
    public static int[] attrIdsY4 = new int[]
            {
                    0x01010034,
                    0x010100da,
                    0x0101011f,
                    0x0101014f,
                    0x01010150,
                    0x01010220,
                    0x01010264,
                    0x7f040038,
                    0x7f040039,
                    0x7f040043,
                    0x7f0400d0,
                    0x7f040121,
                    0x7f04015f,
                    0x7f04020a,
                    0x7f04020d,
                    0x7f040215,
                    0x7f04022a,
                    0x7f040264,
                    0x7f04037e,
                    0x7f04037f,
                    0x7f040395,
                    0x7f040396,
                    0x7f040397,
                    0x7f0403f1,
                    0x7f0403fa,
                    0x7f0404a6,
                    0x7f0404ae
            };

    /**
     * Ten ids from 0x7f04013c to 0x7f040146 with 0x7f040141 absent, so 0x7f040142 is at position
     * 5.
     */
    public static int[] attrIdsZ4 = new int[]
            {
                    0x7f04013c,
                    0x7f04013d,
                    0x7f04013e,
                    0x7f04013f,
                    0x7f040140,
                    0x7f040142,
                    0x7f040143,
                    0x7f040144,
                    0x7f040145,
                    0x7f040146
            };

    /**
     * Eleven ids. Positions 0 to 6 are the consecutive run 0x7f040130 to 0x7f040136.
     */
    public static int[] attrIdsK4b = new int[]
            {
                    0x7f040130,
                    0x7f040131,
                    0x7f040132,
                    0x7f040133,
                    0x7f040134,
                    0x7f040135,
                    0x7f040136,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403ea,
                    0x7f0403eb
            };

    /**
     * Eight ids, indexes 0 to 7. The first three are the same ids as positions 0 to 2 of
     * attrIdsLowerX.
     */
    public static int[] attrIdsL4b = new int[]
            {
                    0x0101011f,
                    0x01010120,
                    0x01010440,
                    0x7f040053,
                    0x7f04006a,
                    0x7f04013b,
                    0x7f0403a3,
                    0x7f0403ab
            };

    /**
     * 25 ids, indexes 0 to 24. Five start 0x0101.
     */
    public static int[] attrIdsR4b = new int[]
            {
                    0x0101000e,
                    0x01010024,
                    0x01010146,
                    0x010102de,
                    0x010102df,
                    0x7f04020b,
                    0x7f04020c,
                    0x7f04025f,
                    0x7f040260,
                    0x7f040302,
                    0x7f04045c,
                    0x7f04045d,
                    0x7f040461,
                    0x7f040462,
                    0x7f040463,
                    0x7f040467,
                    0x7f040468,
                    0x7f040469,
                    0x7f04046d,
                    0x7f04046e,
                    0x7f04046f,
                    0x7f040490,
                    0x7f040491,
                    0x7f040492,
                    0x7f040497
            };

    /**
     * Three consecutive ids.
     */
    public static int[] attrIdsS4b = new int[]
            {
                    0x7f0403c7,
                    0x7f0403c8,
                    0x7f0403c9
            };

    /**
     * Ten ids, indexes 0 to 9.
     */
    public static int[] attrIdsT4b = new int[]
            {
                    0x0101011f,
                    0x7f040022,
                    0x7f04003b,
                    0x7f040050,
                    0x7f040053,
                    0x7f040054,
                    0x7f040192,
                    0x7f0402f2,
                    0x7f0403a3,
                    0x7f0403ab
            };

    /**
     * Five ids: four starting 0x0101, then one starting 0x7f04.
     */
    public static int[] attrIdsLowerE5 = new int[]
            {
                    0x010100b2,
                    0x01010176,
                    0x0101017b,
                    0x01010262,
                    0x7f040368
            };

    /**
     * Two ids, indexes 0 and 1.
     */
    public static int[] attrIdsLowerF5 = new int[]
            {
                    0x010100d0,
                    0x7f040127
            };

    /**
     * Holds the same six ids, in the same order, as attrIdsLowerH, but as a separate array. A
     * position valid in one reads the same id in the other, yet writes to one are not seen in the
     * other.
     */
    public static int[] attrIdsLowerG5 = new int[]
            {
                    0x0101011c,
                    0x01010194,
                    0x01010195,
                    0x01010196,
                    0x0101030c,
                    0x0101030d
            };

    /**
     * A single id, also position 1 of attrIdsLowerI and position 0 of attrIdsLowerJ.
     */
    public static int[] attrIdsLowerH5 = new int[]
            {
                    0x01010199
            };

    /**
     * A single id; 0 is the only valid index.
     */
    public static int[] attrIdsLowerI5 = new int[]
            {
                    0x7f040161
            };

    /**
     * 14 ids, indexes 0 to 13. Three start 0x0101.
     */
    public static int[] attrIdsLowerJ5 = new int[]
            {
                    0x01010124,
                    0x01010125,
                    0x01010142,
                    0x7f0403b8,
                    0x7f0403d3,
                    0x7f0403fe,
                    0x7f0403ff,
                    0x7f040403,
                    0x7f040464,
                    0x7f040465,
                    0x7f040466,
                    0x7f04048f,
                    0x7f040499,
                    0x7f04049a
            };

    /**
     * A single id, also the last entry of attrIdsI3.
     */
    public static int[] attrIdsLowerK5 = new int[]
            {
                    0x7f0404a7
            };

    /**
     * Three ids, all starting 0x0101.
     */
    public static int[] attrIdsLowerL5 = new int[]
            {
                    0x01010002,
                    0x010100f2,
                    0x0101014f
            };

    /**
     * 27 ids from 0x7f040406 upward with 0x7f04041c and 0x7f04041f absent. Positions 0 to 21 hold
     * 0x7f040406 + k, but 0x7f04041d is at 22, and 0x7f040420 at 24.
     */
    public static int[] attrIdsLowerM5 = new int[]
            {
                    0x7f040406,
                    0x7f040407,
                    0x7f040408,
                    0x7f040409,
                    0x7f04040a,
                    0x7f04040b,
                    0x7f04040c,
                    0x7f04040d,
                    0x7f04040e,
                    0x7f04040f,
                    0x7f040410,
                    0x7f040411,
                    0x7f040412,
                    0x7f040413,
                    0x7f040414,
                    0x7f040415,
                    0x7f040416,
                    0x7f040417,
                    0x7f040418,
                    0x7f040419,
                    0x7f04041a,
                    0x7f04041b,
                    0x7f04041d,
                    0x7f04041e,
                    0x7f040420,
                    0x7f040421,
                    0x7f040422
            };

    /**
     * 16 ids, indexes 0 to 15. Positions 0 to 11 start 0x0101. The last four also end
     * attrIdsLowerR, at positions 16 to 19 there.
     */
    public static int[] attrIdsLowerN5 = new int[]
            {
                    0x01010095,
                    0x01010096,
                    0x01010097,
                    0x01010098,
                    0x0101009a,
                    0x0101009b,
                    0x01010161,
                    0x01010162,
                    0x01010163,
                    0x01010164,
                    0x010103ac,
                    0x01010585,
                    0x7f0401f8,
                    0x7f040201,
                    0x7f040427,
                    0x7f040458
            };

    /**
     * A single id; 0 is the only valid index.
     */
    public static int[] attrIdsB5 = new int[]
            {
                    0x7f040453
            };

    /**
     * 72 ids, indexes 0 to 71, in ascending order. An index of 71 reads its last entry,
     * 0x7f0403f9; any higher value throws. Positions 60 and 61 hold 0x7f0403a3 and 0x7f0403ab.
     */
    public static int[] attrIdsD5 = new int[]
            {
                    0x0101000e,
                    0x0101009a,
                    0x0101011f,
                    0x0101013f,
                    0x01010150,
                    0x01010157,
                    0x0101015a,
                    0x7f04007c,
                    0x7f04007d,
                    0x7f04007e,
                    0x7f04007f,
                    0x7f040080,
                    0x7f040081,
                    0x7f040082,
                    0x7f040083,
                    0x7f040084,
                    0x7f040085,
                    0x7f040086,
                    0x7f040147,
                    0x7f040148,
                    0x7f040149,
                    0x7f04014a,
                    0x7f04014b,
                    0x7f04014c,
                    0x7f04019a,
                    0x7f04019b,
                    0x7f04019c,
                    0x7f04019d,
                    0x7f04019e,
                    0x7f04019f,
                    0x7f0401a0,
                    0x7f0401a1,
                    0x7f0401a8,
                    0x7f0401a9,
                    0x7f0401aa,
                    0x7f0401ab,
                    0x7f0401ac,
                    0x7f0401ad,
                    0x7f0401af,
                    0x7f0401b0,
                    0x7f0401b3,
                    0x7f04020f,
                    0x7f040210,
                    0x7f040211,
                    0x7f040212,
                    0x7f040218,
                    0x7f040219,
                    0x7f04021a,
                    0x7f04021b,
                    0x7f040353,
                    0x7f040354,
                    0x7f040355,
                    0x7f040356,
                    0x7f040357,
                    0x7f040362,
                    0x7f040363,
                    0x7f040364,
                    0x7f040376,
                    0x7f040377,
                    0x7f040378,
                    0x7f0403a3,
                    0x7f0403ab,
                    0x7f0403d7,
                    0x7f0403d8,
                    0x7f0403d9,
                    0x7f0403da,
                    0x7f0403db,
                    0x7f0403dc,
                    0x7f0403dd,
                    0x7f0403f7,
                    0x7f0403f8,
                    0x7f0403f9
            };

    /**
     * Three ids. Position 0 is the shared 0x01010034, and the other two are consecutive.
     */
    public static int[] attrIdsW6 = new int[]
            {
                    0x01010034,
                    0x7f0401a2,
                    0x7f0401a3
            };

    /**
     * 30 ids, indexes 0 to 29. Positions 5 to 10 hold 0x7f04012a to 0x7f04012f, the same run that
     * fills positions 3 to 8 of attrIdsLowerA.
     */
    public static int[] attrIdsLowerA7 = new int[]
            {
                    0x010100af,
                    0x01010140,
                    0x7f04008e,
                    0x7f0400d8,
                    0x7f0400d9,
                    0x7f04012a,
                    0x7f04012b,
                    0x7f04012c,
                    0x7f04012d,
                    0x7f04012e,
                    0x7f04012f,
                    0x7f0402bc,
                    0x7f0402be,
                    0x7f0402f3,
                    0x7f0402fb,
                    0x7f040331,
                    0x7f040332,
                    0x7f040368,
                    0x7f0403f2,
                    0x7f0403f4,
                    0x7f0403f5,
                    0x7f040473,
                    0x7f040477,
                    0x7f040478,
                    0x7f040479,
                    0x7f04047a,
                    0x7f04047b,
                    0x7f04047c,
                    0x7f04047e,
                    0x7f04047f
            };

    /**
     * Eight ids: seven starting 0x0101, then one starting 0x7f04 at position 7.
     */
    public static int[] attrIdsLowerB7 = new int[]
            {
                    0x01010034,
                    0x01010098,
                    0x010100d5,
                    0x010100f6,
                    0x0101013f,
                    0x01010140,
                    0x0101014f,
                    0x7f040053
            };

    /**
     * Eleven ids, all starting 0x0101. They are identical to positions 1 to 11 of attrIdsG1, so
     * index k here reads what index k + 1 reads there.
     */
    public static int[] attrIdsLowerC7 = new int[]
            {
                    0x01010320,
                    0x01010321,
                    0x01010322,
                    0x01010323,
                    0x01010324,
                    0x01010325,
                    0x01010326,
                    0x01010327,
                    0x01010328,
                    0x010103fa,
                    0x01010440
            };

    /**
     * Eleven ids, indexes 0 to 10.
     */
    public static int[] attrIdsLowerD7 = new int[]
            {
                    0x010100d0,
                    0x7f040049,
                    0x7f040124,
                    0x7f040125,
                    0x7f04018c,
                    0x7f040266,
                    0x7f040327,
                    0x7f040358,
                    0x7f0403d6,
                    0x7f04049b,
                    0x7f04049d
            };

    /**
     * Five ids. The last four are consecutive.
     */
    public static int[] attrIdsLowerE7 = new int[]
            {
                    0x7f040127,
                    0x7f040387,
                    0x7f040388,
                    0x7f040389,
                    0x7f04038a
            };

    /**
     * Five ids. The first two start 0x0101.
     */
    public static int[] attrIdsLowerF7 = new int[]
            {
                    0x01010000,
                    0x010100da,
                    0x7f04034a,
                    0x7f04034d,
                    0x7f04045a
            };

    /**
     * Three ids, indexes 0 to 2.
     */
    public static int[] attrIdsLowerG7 = new int[]
            {
                    0x010100d4,
                    0x7f040053,
                    0x7f040054
            };

    /**
     * A single id; 0 is the only valid index.
     */
    public static int[] attrIdsLowerH7 = new int[]
            {
                    0x010100c4
            };

    /**
     * Three ids, all starting 0x0101.
     */
    public static int[] attrIdsLowerI7 = new int[]
            {
                    0x010100d0,
                    0x010100f2,
                    0x010100f3
            };
    /**
     * Each statement declares several int fields. A field with no initializer, such as indexA4
     * here, holds 0 by Java's default for static fields, so it names position 0. An index must be
     * less than the length of the array it is applied to. For example, indexA6 = 48 is in range
     * only for arrays of 49 or more entries: attrIdsLowerS, attrIdsLowerD1, attrIdsLowerE1,
     * attrIdsLowerG1, attrIdsL1 and attrIdsD5.
     */
    public static int indexA = 2, indexA0 = 25, indexA2 = 1, indexA3 = 1, indexA4, indexA5 = 14, indexA6 = 48;
    /**
     * indexB6 = 49 needs an array of at least 50 entries. Used against attrIdsLowerA0, whose last
     * index is 41, it would throw ArrayIndexOutOfBoundsException.
     */
    public static int indexB = 3, indexB0 = 26, indexB2 = 2, indexB4 = 1, indexB6 = 49;
    /**
     * indexC3 and indexC5 have no initializer, so both hold 0.
     */
    public static int indexC = 4, indexC0 = 27, indexC2 = 3, indexC3, indexC4 = 2, indexC5, indexC6 = 50;
    /**
     * indexD0 = 28 is the last valid position of attrIdsLowerA, which has 29 entries.
     */
    public static int indexD = 5, indexD0 = 28, indexD3 = 1, indexD4 = 3, indexD6 = 51;
    /**
     * indexE5 defaults to 0. indexE2 = 1 and indexE3 = 2 are valid for any array with at least
     * three entries.
     */
    public static int indexE = 6, indexE0 = 29, indexE2 = 1, indexE3 = 2, indexE4 = 4, indexE5, indexE6 = 52;
    /**
     * The fields named with a trailing 6 rise by one per letter on these lines, from 48 for
     * indexA6 to 59 for indexL6.
     */
    public static int indexF = 7, indexF0 = 30, indexF2 = 2, indexF3 = 3, indexF4 = 5, indexF5 = 1, indexF6 = 53;
    /**
     * indexG0 = 31 is beyond the 29 entries of attrIdsLowerA but within the 42 of attrIdsLowerA0.
     */
    public static int indexG = 8, indexG0 = 31, indexG2 = 3, indexG3 = 4, indexG4 = 6, indexG5 = 2, indexG6 = 54;
    /**
     * indexH2 = 4 and indexH4 = 7 point at different positions of whatever array each is paired
     * with; fields with different names are not interchangeable even when they hold the same
     * value.
     */
    public static int indexH = 9, indexH0 = 32, indexH2 = 4, indexH3 = 5, indexH4 = 7, indexH5 = 3, indexH6 = 55;
    /**
     * indexI6 = 56 is past the end of attrIdsL1 (67 entries) only if it exceeds 66; it does not,
     * so it is in range there, and also in the four larger arrays.
     */
    public static int indexI = 10, indexI0 = 33, indexI2 = 6, indexI4 = 8, indexI5 = 4, indexI6 = 56;
    /**
     * indexJ3 has no initializer and is 0.
     */
    public static int indexJ = 11, indexJ0 = 34, indexJ2 = 7, indexJ3, indexJ4 = 9, indexJ5 = 5, indexJ6 = 57;
    /**
     * indexK3 = 1 and indexA2 = 1 hold the same number under different names. Changing one field
     * does not change the other.
     */
    public static int indexK = 12, indexK0 = 35, indexK2 = 8, indexK3 = 1, indexK5 = 6, indexK6 = 58;
    /**
     * indexL6 = 59 is followed by indexM6 = 62 on the next line. No field in this class holds 60
     * or 61.
     */
    public static int indexL = 13, indexL0 = 36, indexL2 = 9, indexL3 = 2, indexL5 = 7, indexL6 = 59;
    /**
     * indexM0 = 37, while indexN0 on the next line is 39. No field with a trailing 0 holds 38.
     */
    public static int indexM = 14, indexM0 = 37, indexM4 = 2, indexM5 = 8, indexM6 = 62;
    /**
     * indexN2 and indexN3 default to 0.
     */
    public static int indexN = 15, indexN0 = 39, indexN2, indexN3, indexN4 = 3, indexN5 = 9, indexN6 = 63;
    /**
     * indexO2 and indexO3 both equal 1.
     */
    public static int indexO = 16, indexO0 = 40, indexO2 = 1, indexO3 = 1, indexO4 = 4, indexO5 = 10, indexO6 = 64;
    /**
     * indexP2 and indexP3 both equal 2. indexP0 = 41 is the last valid index of attrIdsLowerA0.
     */
    public static int indexP = 17, indexP0 = 41, indexP2 = 2, indexP3 = 2, indexP4 = 5, indexP5 = 11, indexP6 = 65;
    /**
     * indexQ6 = 66 is the last valid index of attrIdsL1 and is also in range for the four larger
     * arrays.
     */
    public static int indexQ = 18, indexQ2 = 3, indexQ4 = 6, indexQ5 = 12, indexQ6 = 66;
    /**
     * indexR1 defaults to 0.
     */
    public static int indexR = 19, indexR1, indexR2 = 4, indexR5 = 13, indexR6 = 67;
    /**
     * indexS3 defaults to 0. indexS = 20 applied to attrIdsLowerA would read 0x7f0402bc.
     */
    public static int indexS = 20, indexS1 = 1, indexS2 = 5, indexS3, indexS5 = 14, indexS6 = 68;
    /**
     * indexT0 defaults to 0.
     */
    public static int indexT = 21, indexT0, indexT1 = 2, indexT2 = 6, indexT3 = 1, indexT5 = 15, indexT6 = 69;
    /**
     * indexU = 23 follows indexT = 21; no field without a trailing digit holds 22. indexU4
     * defaults to 0.
     */
    public static int indexU = 23, indexU0 = 1, indexU1 = 3, indexU2 = 7, indexU3 = 2, indexU4, indexU5 = 16, indexU6 = 70;
    /**
     * indexV6 = 71 is the largest value here. Of the arrays shown, only attrIdsLowerS,
     * attrIdsLowerD1, attrIdsLowerE1, attrIdsLowerG1 and attrIdsD5 are long enough for it, and in
     * attrIdsD5 it is the last position.
     */
    public static int indexV2 = 8, indexV3 = 3, indexV4 = 1, indexV5 = 17, indexV6 = 71;
    /**
     * indexW0 has no initializer and is 0.
     */
    public static int indexW0, indexW2 = 9, indexW3 = 4, indexW4 = 2, indexW5 = 18;
    /**
     * indexX1 and indexX6 default to 0. indexX6 breaks from the 48-to-71 run of the other fields
     * with a trailing 6.
     */
    public static int indexX0 = 1, indexX1, indexX4 = 3, indexX5 = 19, indexX6;
    /**
     * indexY6 = 1 and indexY2 = 0 (its default). With indexX6 and indexZ6 these form a separate
     * short run, 0, 1, 2.
     */
    public static int indexY = 3, indexY0 = 2, indexY1 = 1, indexY2, indexY4 = 4, indexY5 = 20, indexY6 = 1;
    /**
     * indexZ6 = 2 ends that short run.
     */
    public static int indexZ1 = 2, indexZ2 = 1, indexZ4 = 5, indexZ5 = 21, indexZ6 = 2;

    /**
     * The fields with Lower in their names follow their own numbering. Those with a trailing 6
     * climb from 22 here to 47 for indexLowerZ6, just below indexA6 = 48.
     */
    public static int indexLowerA2 = 3, indexLowerA3 = 2, indexLowerA5 = 6, indexLowerA6 = 22;
    /**
     * indexLowerB0 defaults to 0, so the fields ending in 0 on these lines climb from 0 for
     * indexLowerB0 to 24 for indexLowerZ0.
     */
    public static int indexLowerB0, indexLowerB2 = 4, indexLowerB3 = 3, indexLowerB5 = 7, indexLowerB6 = 23;
    /**
     * indexLowerC5 = 8 and indexLowerC3 = 4.
     */
    public static int indexLowerC0 = 1, indexLowerC2 = 5, indexLowerC3 = 4, indexLowerC5 = 8, indexLowerC6 = 24;
    /**
     * indexLowerD0 = 2 and indexLowerD3 = 5; no indexLowerD2 exists.
     */
    public static int indexLowerD0 = 2, indexLowerD3 = 5, indexLowerD5 = 9, indexLowerD6 = 25;
    /**
     * indexLowerE2 has no initializer and is 0.
     */
    public static int indexLowerE0 = 3, indexLowerE2, indexLowerE3 = 6, indexLowerE6 = 26;
    /**
     * indexLowerF2 = 1 continues the run begun by indexLowerE2.
     */
    public static int indexLowerF0 = 4, indexLowerF2 = 1, indexLowerF3 = 7, indexLowerF6 = 27;
    /**
     * indexLowerG3 = 11 follows indexLowerF3 = 7; no field with Lower and a trailing 3 holds 8, 9
     * or 10 before this point.
     */
    public static int indexLowerG0 = 5, indexLowerG2 = 2, indexLowerG3 = 11, indexLowerG6 = 28;
    /**
     * indexLowerH3 = 12.
     */
    public static int indexLowerH0 = 6, indexLowerH2 = 3, indexLowerH3 = 12, indexLowerH6 = 29;
    /**
     * indexLowerI2 = 4.
     */
    public static int indexLowerI0 = 7, indexLowerI2 = 4, indexLowerI6 = 30;
    /**
     * indexLowerJ3 defaults to 0, and a new run of the fields with Lower and a trailing 3 starts
     * there.
     */
    public static int indexLowerJ0 = 8, indexLowerJ2 = 5, indexLowerJ3, indexLowerJ6 = 31;
    /**
     * indexLowerK3 = 1.
     */
    public static int indexLowerK0 = 9, indexLowerK2 = 6, indexLowerK3 = 1, indexLowerK6 = 32;
    /**
     * indexLowerL3 = 2.
     */
    public static int indexLowerL0 = 10, indexLowerL2 = 7, indexLowerL3 = 2, indexLowerL6 = 33;
    /**
     * indexLowerM3 = 3.
     */
    public static int indexLowerM0 = 11, indexLowerM2 = 8, indexLowerM3 = 3, indexLowerM6 = 34;
    /**
     * indexLowerN3 = 4.
     */
    public static int indexLowerN0 = 12, indexLowerN2 = 9, indexLowerN3 = 4, indexLowerN6 = 35;
    /**
     * indexLowerO1 and indexLowerO5 default to 0. indexLowerO3 = 6 skips 5 after indexLowerN3 = 4.
     */
    public static int indexLowerO0 = 13, indexLowerO1, indexLowerO2 = 10, indexLowerO3 = 6, indexLowerO5, indexLowerO6 = 36;
    /**
     * indexLowerP1 and indexLowerP5 both equal 1.
     */
    public static int indexLowerP0 = 14, indexLowerP1 = 1, indexLowerP2 = 11, indexLowerP3 = 7, indexLowerP5 = 1, indexLowerP6 = 37;
    /**
     * indexLowerQ4 has no initializer and is 0.
     */
    public static int indexLowerQ0 = 15, indexLowerQ2 = 12, indexLowerQ3 = 8, indexLowerQ4, indexLowerQ5 = 2, indexLowerQ6 = 38;
    /**
     * indexLowerR3 = 9.
     */
    public static int indexLowerR0 = 16, indexLowerR2 = 13, indexLowerR3 = 9, indexLowerR5 = 3, indexLowerR6 = 39;
    /**
     * indexLowerS1 defaults to 0.
     */
    public static int indexLowerS0 = 17, indexLowerS1, indexLowerS2 = 14, indexLowerS3 = 10, indexLowerS5 = 4, indexLowerS6 = 40;
    /**
     * indexLowerT2 = 15.
     */
    public static int indexLowerT0 = 18, indexLowerT2 = 15, indexLowerT5 = 5, indexLowerT6 = 41;
    /**
     * indexLowerU2 = 16.
     */
    public static int indexLowerU0 = 19, indexLowerU2 = 16, indexLowerU5 = 6, indexLowerU6 = 42;
    /**
     * indexLowerV2 = 19 follows indexLowerU2 = 16; no field with Lower and a trailing 2 holds 17
     * or 18.
     */
    public static int indexLowerV0 = 20, indexLowerV2 = 19, indexLowerV5 = 7, indexLowerV6 = 43;
    /**
     * indexLowerW3 and indexLowerW4 default to 0.
     */
    public static int indexLowerW0 = 21, indexLowerW2 = 20, indexLowerW3, indexLowerW4, indexLowerW5 = 8, indexLowerW6 = 44;
    /**
     * indexLowerX1 defaults to 0.
     */
    public static int indexLowerX0 = 22, indexLowerX1, indexLowerX2 = 21, indexLowerX3 = 1, indexLowerX5 = 9, indexLowerX6 = 45;
    /**
     * indexLowerY has no initializer and is 0.
     */
    public static int indexLowerY, indexLowerY0 = 23, indexLowerY1 = 1, indexLowerY5 = 10, indexLowerY6 = 46;
    /**
     * indexLowerZ2 and indexLowerZ3 default to 0. indexLowerZ5 = 12 follows indexLowerY5 = 10, so
     * no such field holds 11.
     */
    public static int indexLowerZ = 1, indexLowerZ0 = 24, indexLowerZ1 = 2, indexLowerZ2, indexLowerZ3, indexLowerZ5 = 12, indexLowerZ6 = 47;

}
