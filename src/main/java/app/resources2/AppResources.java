/*
 * Static tables of resource ids: attribute ids, view ids, two styleable arrays of attribute ids,
 * and for each array one index field per attribute giving that attribute's position in it. An
 * index is only meaningful with its own array: group_7f04002a[i] and group_7f04002b[i] name
 * different attributes for the same i, so reordering or inserting an array entry means renumbering
 * every index after it. The classes hold data only and declare no methods.
 */
package app.resources2;

// Field names carry the resource ids in hex; styleable index fields are named after their array and attribute.
public final class AppResources {
    /**
     * Attribute ids; each value is its name's hex read as an int, e.g. 0x7f04002a = 2130706432 +
     * 262144 + 42 = 2130968618.
     */
    public static final class Attr {
        public static int attr_7f04002a = 2130968618;
        public static int attr_7f04002b = 2130968619;
        public static int attr_7f04002c = 2130968620;
        public static int attr_7f040056 = 2130968662;
        public static int attr_7f04022c = 2130969132;
        public static int attr_7f04022d = 2130969133;
        public static int attr_7f04022e = 2130969134;
        public static int attr_7f04041c = 2130969628;
        public static int attr_7f040438 = 2130969656;
        public static int attr_7f040439 = 2130969657;
        public static int attr_7f040452 = 2130969682;
        public static int attr_7f040456 = 2130969686;
        public static int attr_7f040457 = 2130969687;
        public static int attr_7f040458 = 2130969688;
        public static int attr_7f040470 = 2130969712;
        public static int attr_7f040471 = 2130969713;
        public static int attr_7f040476 = 2130969718;
        public static int attr_7f040477 = 2130969719;
        public static int attr_7f040478 = 2130969720;
        public static int attr_7f040479 = 2130969721;
        public static int attr_7f04047a = 2130969722;
        public static int attr_7f04047c = 2130969724;
        public static int attr_7f04047d = 2130969725;
        public static int attr_7f04047e = 2130969726;
        public static int attr_7f04047f = 2130969727;
        public static int attr_7f040480 = 2130969728;
        public static int attr_7f040481 = 2130969729;
        public static int attr_7f040482 = 2130969730;
        public static int attr_7f040483 = 2130969731;
        public static int attr_7f040484 = 2130969732;
        /**
         * Highest attribute id, and the last entry in both styleable arrays.
         */
        public static int attr_7f04062d = 2130970157;
    }

    /**
     * View ids, same scheme: 0x7f090082 = 2131296256 + 130 = 2131296386.
     */
    public static final class Id {
        public static int id_7f090082 = 2131296386;
        public static int id_7f090083 = 2131296387;
        public static int id_7f090084 = 2131296388;
        public static int id_7f0900eb = 2131296491;
        public static int id_7f0900ec = 2131296492;
        public static int id_7f0900ed = 2131296493;
        public static int id_7f0900ee = 2131296494;
        public static int id_7f0900f0 = 2131296496;
        public static int id_7f0900f4 = 2131296500;
        /**
         * Last view id; none of these ids appear in the Styleable arrays.
         */
        public static int id_7f090190 = 2131296656;
    }

    /**
     * Each array lists attribute ids in ascending order, and every id in them is also a value in
     * Attr.
     */
    public static final class Styleable {
        /**
         * Thirty ids: every Attr value except attr_7f04002b's, so the index fields for this array
         * run from 0 to 29.
         */
        public static int[] group_7f04002a = {2130968618, 2130968620, 2130968662, 2130969132, 2130969133, 2130969134,
                2130969628, 2130969656, 2130969657, 2130969682, 2130969686, 2130969687, 2130969688, 2130969712,
                2130969713, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725,
                2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130970157};
        /**
         * Twenty-nine ids: Attr without attr_7f04002a and attr_7f04002c, so its indices run 0 to
         * 28 and sit one below the other array's for each shared attribute.
         */
        public static int[] group_7f04002b = {2130968619, 2130968662, 2130969132, 2130969133, 2130969134, 2130969628,
                2130969656, 2130969657, 2130969682, 2130969686, 2130969687, 2130969688, 2130969712, 2130969713,
                2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969724, 2130969725, 2130969726,
                2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130970157};
        /**
         * No initializer, so it holds the default 0, which is the position of attr_7f04002b's id
         * at the head of group_7f04002b.
         */
        public static int group_7f04002b_7f04002b;
        /**
         * Worked check: group_7f04002b[1] is 2130968662, the value of attr_7f040056.
         */
        public static int group_7f04002b_7f040056 = 1;
        public static int group_7f04002b_7f04022c = 2;
        public static int group_7f04002b_7f04022d = 3;
        public static int group_7f04002b_7f04022e = 4;
        public static int group_7f04002b_7f04041c = 5;
        public static int group_7f04002b_7f040438 = 6;
        public static int group_7f04002b_7f040439 = 7;
        public static int group_7f04002b_7f040452 = 8;
        public static int group_7f04002b_7f040456 = 9;
        public static int group_7f04002b_7f040457 = 10;
        public static int group_7f04002b_7f040458 = 11;
        public static int group_7f04002b_7f040470 = 12;
        public static int group_7f04002b_7f040471 = 13;
        public static int group_7f04002b_7f040476 = 14;
        public static int group_7f04002b_7f040477 = 15;
        public static int group_7f04002b_7f040478 = 16;
        public static int group_7f04002b_7f040479 = 17;
        public static int group_7f04002b_7f04047a = 18;
        public static int group_7f04002b_7f04047c = 19;
        public static int group_7f04002b_7f04047d = 20;
        public static int group_7f04002b_7f04047e = 21;
        public static int group_7f04002b_7f04047f = 22;
        public static int group_7f04002b_7f040480 = 23;
        public static int group_7f04002b_7f040481 = 24;
        public static int group_7f04002b_7f040482 = 25;
        public static int group_7f04002b_7f040483 = 26;
        public static int group_7f04002b_7f040484 = 27;
        /**
         * Last index, 28, matches the array's length of 29.
         */
        public static int group_7f04002b_7f04062d = 28;
        /**
         * Defaults to 0, the slot of attr_7f04002a's id at the head of group_7f04002a.
         */
        public static int group_7f04002a_7f04002a;
        /**
         * attr_7f04002c sits at index 1 here, which shifts every later attribute one slot above
         * its index in group_7f04002b, e.g. 7f040056 is 2 here and 1 there.
         */
        public static int group_7f04002a_7f04002c = 1;
        public static int group_7f04002a_7f040056 = 2;
        public static int group_7f04002a_7f04022c = 3;
        public static int group_7f04002a_7f04022d = 4;
        public static int group_7f04002a_7f04022e = 5;
        public static int group_7f04002a_7f04041c = 6;
        public static int group_7f04002a_7f040438 = 7;
        public static int group_7f04002a_7f040439 = 8;
        public static int group_7f04002a_7f040452 = 9;
        public static int group_7f04002a_7f040456 = 10;
        public static int group_7f04002a_7f040457 = 11;
        public static int group_7f04002a_7f040458 = 12;
        public static int group_7f04002a_7f040470 = 13;
        public static int group_7f04002a_7f040471 = 14;
        public static int group_7f04002a_7f040476 = 15;
        public static int group_7f04002a_7f040477 = 16;
        public static int group_7f04002a_7f040478 = 17;
        public static int group_7f04002a_7f040479 = 18;
        public static int group_7f04002a_7f04047a = 19;
        /**
         * There is no 7f04047b entry, so indices count on without a gap: 19 for 7f04047a, then 20
         * here.
         */
        public static int group_7f04002a_7f04047c = 20;
        public static int group_7f04002a_7f04047d = 21;
        public static int group_7f04002a_7f04047e = 22;
        public static int group_7f04002a_7f04047f = 23;
        public static int group_7f04002a_7f040480 = 24;
        public static int group_7f04002a_7f040481 = 25;
        public static int group_7f04002a_7f040482 = 26;
        public static int group_7f04002a_7f040483 = 27;
        public static int group_7f04002a_7f040484 = 28;
        /**
         * Last index, 29, for an array of 30; 2130970157 is 0x7f04062d.
         */
        public static int group_7f04002a_7f04062d = 29;
    }
}
