/*
 * Holds one tag-length-value item as an int tag and a growable byte buffer, filled by append
 * methods and read back by getters. Numbers and dates become digit text that appendDecoded stores
 * through Crypto.hexToBytes, while strings go in as bytes of a charset. encode serialises tag,
 * length and contents, and parse walks a byte array back into elements grouped in a TagIndex.
 * Charset names and date patterns come from decodeInto, which the static initializer runs after
 * initKeyBytes and initDecodeTable have set the tables it reads. Nearly every method also updates
 * the shared static counters counterA and counterB, and several branch on their parity.
 */
package com.lorririo.strings;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;
import com.lorririo.reflect.Crypto;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TlvElement {
    public final int tag;

    /**
     * Grows as appends arrive; getBytes and encode each take a fresh array from it through
     * toByteArray.
     */
    public final ByteArrayOutputStream buffer;

    public TlvElement(int tag) {
        this.tag = tag;
        buffer = new ByteArrayOutputStream();
    }

    public TlvElement(int tag, byte[] value) {
        this(tag);
        buffer.write(value, 0, value.length);
    }

    /**
     * Deep copy: getBytes returns a new array and write copies it into this buffer, so the two
     * elements never share contents.
     */
    public TlvElement(TlvElement that) {
        this(that.getTag(), that.getBytes());
    }

    /**
     * Reads value from source offset 0 or 1, chosen by the parity of counterB + 83, and updates
     * counterA on the way.
     */
    public TlvElement append(byte[] value) {
        int step = counterB + 83;
        counterA = step % 128;
        int dstPos = step % 2 != 0 ? 1 : 0;
        int length = value.length;
        buffer.write(value, dstPos, length);
        return this;
    }

    /**
     * The charset name comes from decodeInto, called with a key and length taken from platform
     * calls with empty or zero arguments; intern makes repeated names share one String.
     */
    public TlvElement appendString(String value) {
        counterA = (counterB + 105) % 128;
        byte key = (byte) (KeyEvent.keyCodeFromString("") + 120);
        int length = KeyEvent.normalizeMetaState(0) + 5;
        Object[] objects = new Object[1];
        decodeInto(key, "", length, objects);
        String s = ((String) objects[0]).intern();

        appendStringWithCharset(value, Charset.forName(s));
        counterA = (counterB + 69) % 128;
        return this;
    }

    /**
     * Parity of counterA + 5 picks one of two paths, and both append the converted bytes first.
     */
    public TlvElement appendDecoded(String hex) {
        int step = counterA + 5;
        counterB = step % 128;
        int parity = step % 2;
        byte[] bytes = Crypto.hexToBytes(hex);
        if (parity == 0) {
            append(bytes);
            throw null;
        }
        return append(bytes);
    }

    /**
     * Nests another element: its whole encode() output, with tag, length and contents, becomes
     * part of this value, so getChildren can parse it out again.
     */
    public TlvElement appendEncoded(TlvElement that) {
        int step = counterA + 109;
        counterB = step % 128;
        if (step % 2 == 0) {
            append(that.encode());
            throw null;
        }
        return append(that.encode());
    }

    /**
     * Set once in the static initializer from decodeInto.
     */
    public static final String label;
    /**
     * Pattern text comes from decodeInto at class load; appendTimestamp, getTimestamp and
     * parseTimestamp all share this one instance.
     */
    public static final SimpleDateFormat timestampFormat;
    public static final SimpleDateFormat dateFormat;

    /**
     * Pads the decimal text to an even length so that each byte from the hex step holds two
     * digits. In the branch that inserts '0' at the front, 123 becomes 0123 and is stored as two
     * bytes; 42 is already even and gets no padding.
     */
    public TlvElement appendLong(long value) {
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        // Each pass inserts one character, so an odd length needs exactly one pass.
        while (sb.length() % 2 != 0) {
            int step = counterB + 61;
            counterA = step % 128;
            int offset;
            char pad;
            if (step % 2 != 0) {
                offset = 1;
                pad = (char) 73;
            } else {
                offset = 0;
                pad = '0';
            }
            sb.insert(offset, pad);
        }
        return appendDecoded(sb.toString());
    }

    static {
        // Both table setters must run before the decodeInto calls below, because decodeInto reads
        // decodeTable and decodeString reads keyBytes. The counter fields declared later have no
        // initializers, so the values assigned here remain.
        initKeyBytes();
        decodeCounterA = 0;
        decodeCounterB = 1;
        initCounterA = 0;
        initCounterB = 1;
        counterA = 0;
        counterB = 1;
        initDecodeTable();

        // Key and length are computed from platform calls with empty or zero arguments, and the
        // decoded text becomes label.
        byte labelKey = (byte) (119 - MotionEvent.axisFromString(""));
        int labelLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 5;
        Object[] labelOut = new Object[1];
        decodeInto(labelKey, "", labelLength, labelOut);
        label = ((String) labelOut[0]).intern();

        byte key = (byte) (5 - TextUtils.indexOf("", '0', 0, 0));
        int length = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] objects = new Object[1];
        decodeInto(key, "", length, objects);
        String s = ((String) objects[0]).intern();
        timestampFormat = new SimpleDateFormat(s);

        byte b = (byte) (81 - View.combineMeasuredStates(0, 0));
        int l1 = TextUtils.indexOf("", "") + 6;
        Object[] objects1 = new Object[1];
        decodeInto(b, "", l1, objects1);
        String s1 = ((String) objects1[0]).intern();
        dateFormat = new SimpleDateFormat(s1);

        initCounterB = (TlvElement.initCounterA + 105) % 128;
    }

    /**
     * The formatted text goes through appendDecoded, so it is stored as hex-decoded bytes rather
     * than characters; getTimestamp and parseTimestamp read it back through getString.
     */
    public TlvElement appendTimestamp(Date date) {
        counterB = (counterA + 59) % 128;
        String timestamp = timestampFormat.format(date);
        TlvElement result = appendDecoded(timestamp);
        int step = counterB + 117;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Writes only the unscaled digits, using appendString's charset, so the scale must be supplied
     * again on reading, as getDecimal takes it.
     */
    public TlvElement appendDecimal(BigDecimal bigDecimal) {
        int step = counterB + 123;
        counterA = step % 128;
        int parity = step % 2;
        String s = bigDecimal.unscaledValue().toString();
        if (parity != 0) {
            appendString(s);
            throw null;
        }
        TlvElement result = appendString(s);
        int nextStep = counterB + 81;
        counterA = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Works like appendTimestamp but formats with dateFormat.
     */
    public TlvElement appendDate(Date date) {
        counterA = (counterB + 69) % 128;
        String timestamp = dateFormat.format(date);
        TlvElement result = appendDecoded(timestamp);
        int step = counterA + 89;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Writes the low eight bits of value; the parity of counterA + 123 picks the path.
     */
    public TlvElement appendByte(byte value) {
        int step = counterA + 123;
        counterB = step % 128;
        if (step % 2 == 0) {
            buffer.write(value);
            throw null;
        }
        buffer.write(value);
        int nextStep = counterA + 45;
        counterB = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 49 / 0;
        }
        return this;
    }

    /**
     * Appends the bytes from String.getBytes with the given charset, with no length prefix or
     * terminator.
     */
    public TlvElement appendStringWithCharset(String value, Charset charset) {
        counterA = (counterB + 93) % 128;
        byte[] src = value.getBytes(charset);
        buffer.write(src, 0, src.length);
        counterA = (counterB + 57) % 128;
        return this;
    }

    /**
     * Renders the whole buffer through Crypto.bytesToHex; getLong, getTimestamp, parseTimestamp
     * and getDecimal all parse this text.
     */
    public String getString() {
        counterB = (counterA + 89) % 128;
        String s = Crypto.bytesToHex(getBytes());
        counterA = (counterB + 9) % 128;
        return s;
    }

    /**
     * Parity of counterB + 115 chooses which of two decodeInto results names the charset that
     * asText uses.
     */
    public String getText() {
        int step = counterB + 115;
        counterA = step % 128;
        Object decoded;
        if (step % 2 != 0) {
            byte key = (byte) (59 << ExpandableListView.getPackedPositionGroup(0L));
            int length = Drawable.resolveOpacity(1, 1) + 2;
            Object[] objects = new Object[1];
            decodeInto(key, "", length, objects);
            decoded = objects[0];
        } else {
            byte key = (byte) (120 - ExpandableListView.getPackedPositionGroup(0L));
            int length = 5 - Drawable.resolveOpacity(0, 0);
            Object[] objects = new Object[1];
            decodeInto(key, "", length, objects);
            decoded = objects[0];
        }
        String s = asText(Charset.forName(((String) decoded).intern()));
        counterA = (counterB + 77) % 128;
        return s;
    }

    public String asText(Charset charset) {
        String s = new String(getBytes(), charset);
        counterB = (counterA + 115) % 128;
        return s;
    }

    /**
     * Reads index 0 or 1 of a fresh copy, chosen by the parity of counterB + 107; a buffer too
     * short for that index throws ArrayIndexOutOfBoundsException.
     */
    public byte getFirstByte() {
        int step = counterB + 107;
        counterA = step % 128;
        byte b = step % 2 != 0 ? getBytes()[1] : getBytes()[0];
        counterB = (counterA + 89) % 128;
        return b;
    }

    /**
     * Needs getString to yield decimal digits; anything else makes Long.parseLong throw
     * NumberFormatException.
     */
    public long getLong() {
        counterA = (counterB + 47) % 128;
        long value = Long.parseLong(getString());
        int step = counterA + 105;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return value;
    }

    public Date getTimestamp() throws ParseException {
        counterA = (counterB + 39) % 128;
        Date date = timestampFormat.parse(getString());
        int step = counterB + 21;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return date;
    }

    /**
     * The stored digits are the unscaled value. With digits 12345 and scale 2, BigDecimal.valueOf
     * gives 123.45, and setScale to the same scale leaves it unchanged, so HALF_UP never rounds
     * here.
     */
    public BigDecimal getDecimal(int scale) {
        counterA = (counterB + 71) % 128;
        BigDecimal decimal = BigDecimal.valueOf(Long.parseLong(getString()), scale)
                .setScale(scale, RoundingMode.HALF_UP);
        int step = counterA + 59;
        counterB = step % 128;
        if (step % 2 == 0) {
            int unused = 2 / 0;
        }
        return decimal;
    }

    /**
     * Parses the same way as getTimestamp and differs only in its counter updates.
     */
    public Date parseTimestamp() throws ParseException {
        counterB = (counterA + 5) % 128;
        Date date = timestampFormat.parse(getString());
        counterA = (counterB + 93) % 128;
        return date;
    }

    public int getTag() {
        int step = counterB + 7;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return tag;
    }

    /**
     * Each call returns a new array, so callers may change it without touching the buffer.
     */
    public byte[] getBytes() {
        counterB = (counterA + 57) % 128;
        byte[] bytes = buffer.toByteArray();
        counterB = (counterA + 99) % 128;
        return bytes;
    }

    /**
     * Lays out the tag bytes, then the length bytes, then the contents, in one array sized exactly
     * for all three.
     */
    public byte[] encode() {
        counterB = (counterA + 75) % 128;
        byte[] contents = buffer.toByteArray();

        // For tag 0x9F02, encodeInt drops BigInteger's leading zero and gives 0x9F 0x02, the same
        // bytes parse reads back.
        byte[] tagBuffer = encodeInt(tag);

        byte tagLow = (byte) (tagBuffer[0] & 0x1F);

        // Low five bits all set mark a tag that continues in further bytes. The buffer then gets
        // one extra trailing byte, left zero by the copy, when it has one byte or its last byte
        // has the high bit set. The bytes 0x9F 0x02 end in 0x02, so they stay as they are.
        if (tagLow == 0x1F) {
            counterA = (counterB + 105) % 128;
            byte[] tmpBuffer = new byte[tagBuffer.length
                    + (tagBuffer.length != 0 ? 0 : 1)
                    + (tagBuffer.length <= 1 || ((tagBuffer[tagBuffer.length - 1] & 0x80) >= 128) == true ? 1 : 0)];
            System.arraycopy(tagBuffer, 0, tmpBuffer, 0, tagBuffer.length);
            tagBuffer = tmpBuffer;
        }

        byte lengthBuf[] = null;

        // Short form: a length below 128 fits in one byte, so 5 contents bytes give 0x05.
        if (contents.length < 0x80) {
            int step = counterB + 51;
            counterA = step % 128;
            if (step % 2 != 0) {
                lengthBuf = new byte[0];
                lengthBuf[0] = (byte) contents.length;
            } else {
                lengthBuf = new byte[]{(byte) contents.length};
            }
        } else {
            // Long form: a first byte of 0x80 plus the count of length bytes, followed by the
            // length itself. A length of 200 gives 0x81 0xC8, and 300 gives 0x82 0x01 0x2C.
            byte[] encodedLength = encodeInt(contents.length);
            lengthBuf = new byte[1 + encodedLength.length];
            lengthBuf[0] = (byte) (0x80 | (encodedLength.length & 0x7F));
            System.arraycopy(encodedLength, 0, lengthBuf, 1, encodedLength.length);
            counterB = (counterA + 21) % 128;
        }


        ByteBuffer byteBuffer = ByteBuffer.allocate(tagBuffer.length + lengthBuf.length + contents.length);
        byteBuffer.put(tagBuffer);
        byteBuffer.put(lengthBuf);
        byteBuffer.put(contents);
        return byteBuffer.array();
    }

    /**
     * BigInteger adds a leading zero byte when the top bit would otherwise read as a sign, and
     * this strips it: 200 becomes 0xC8 rather than 0x00 0xC8, and 0 becomes an empty array.
     * Negative values keep their two's-complement bytes.
     */
    public final byte[] encodeInt(int i) {
        byte[] bytes = BigInteger.valueOf(i).toByteArray();
        if (bytes[0] == 0) {
            byte[] trimmed = Arrays.copyOfRange(bytes, 1, bytes.length);
            counterB = (counterA + 51) % 128;
            return trimmed;
        }
        counterA = (counterB + 21) % 128;
        return bytes;
    }

    /**
     * Treats this element's value as a run of nested items; content that parse cannot read fully
     * gives an empty list.
     */
    public List<TlvElement> getChildren() {
        int step = counterB + 63;
        counterA = step % 128;
        if (step % 2 != 0) {
            parse(getBytes()).getAll();
            throw null;
        }
        return parse(getBytes()).getAll();
    }

    /**
     * Reads items until the data is used up and returns them grouped by tag. Any exception, such
     * as reading past the end, discards every item read so far, so the result is all or nothing.
     */
    public static TagIndex parse(byte[] data) {
        ArrayList<TlvElement> elements = new ArrayList<>();
        try {
            ByteBuffer tlv = ByteBuffer.wrap(data);
            counterA = (counterB + 9) % 128;
            while (tlv.position() < data.length) {
                counterA = (counterB + 119) % 128;
                int low = 0;
                int tag = (low = tlv.get()) & 0xFF;
                // Multi-byte tag: bytes are collected while each has the high bit set, then read
                // as one unsigned big-endian number, so 0x9F 0x02 becomes 0x9F02 (40706).
                if ((tag & 0x1F) == 0x1F) {
                    ByteArrayOutputStream temp = new ByteArrayOutputStream();
                    temp.write((byte) tag);
                    do {
                        low = tlv.get();
                        temp.write((byte) low);
                    } while ((low & 0x80) != 0);
                    tag = new BigInteger(1, temp.toByteArray()).intValue();
                }
                int size = (low = tlv.get()) & 0xFF;

                // With the high bit set, the low seven bits count the length bytes that follow:
                // 0x81 0xC8 gives 200, and 0x82 0x01 0x2C gives 300.
                if ((size & 0x80) != 0) {
                    size &= 0x7f;
                    final int lengthSize = size;
                    byte[] lengthBytes = new byte[lengthSize];
                    tlv.get(lengthBytes, 0, lengthSize);
                    size = new BigInteger(1, lengthBytes).intValue();
                } else {
                    counterA = (counterB + 31) % 128;
                }

                // Caps each value at 100000 bytes before allocating; the catch below handles this
                // exception like any other failure.
                if (size > 100_000) {
                    throw new IllegalArgumentException();
                }
                byte[] value = new byte[size];
                // A zero length gives an element with an empty value.
                if (size != 0) {
                    tlv.get(value, 0, size);
                }
                TlvElement element = new TlvElement(tag, value);
                elements.add(element);
            }
        } catch (Exception ex) {
            elements.clear();
        }
        return new TagIndex(elements);
    }

    public static byte[] keyBytes;
    public static int limit;

    /**
     * Sets the key table that decodeString reads, so it must run before decodeString is called.
     */
    public static void initKeyBytes() {
        keyBytes = new byte[]{};
        limit = 218;
    }

    /**
     * Builds half * 2 + 1 bytes. The first is 99 minus base, and each later byte subtracts the
     * next keyBytes entry from the previous one, starting at index 4 - offset * 3. new String(buf,
     * 0) reads each byte as an unsigned character code with a zero high byte. With half 0 the loop
     * stops after one byte, and keyBytes is never read.
     */
    public static String decodeString(byte base, int offset, byte half) {
        int index = 3 - offset * 3;
        int value = 99 - base;
        int last = half * 2;
        byte[] key = keyBytes;
        byte[] buf = new byte[last + 1];
        int j;
        if (key == null) {
            value = index + -last;
            j = 0;
        } else {
            j = 0;
        }
        while (true) {
            index++;
            buf[j] = (byte) value;
            int k = j + 1;
            if (j == last) {
                return new String(buf, 0);
            }
            value += -key[index];
            j = k;
        }
    }

    public static char decodeTable[];
    public static char decodeKey;

    /**
     * Sets the table and width source that decodeInto reads; it must run before the first
     * decodeInto call.
     */
    public static void initDecodeTable() {

        char[] c = new char[]{};

        decodeTable = c;
        decodeKey = '\u3d00';
    }

    // Decodes an obfuscated string of the given length into out[0].
    public static void decodeInto(byte key, String source, int length, Object[] out) {
        // Each call maps every decodeTable entry through a method from ReflectionCache, resolving
        // it when the cache has none. The loop writes into a new array, so decodeTable itself is
        // left unchanged.
        try {
            char[] chars = source != null ? source.toCharArray() : null;
            CharStateHolder state = new CharStateHolder();
            char[] table = decodeTable;
            Class<Integer> intClass = int.class;
            if (table != null) {
                decodeCounterA = (decodeCounterB + 27) % 128;
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int pos = 0; pos < tableLength; pos++) {
                    char entry = table[pos];
                    Object[] args = {(int) entry};
                    Object method = ReflectionCache.get(2087341406);
                    if (method == null) {
                        char seed = (char) Color.argb(0, 0, 0, 0);
                        int start = 468 - (android.os.Process.myPid() >> 22);
                        int count = 17 - TextUtils.lastIndexOf("", '0');
                        byte one = (byte) 1;
                        byte zero = (byte) (one - 1);
                        method = ReflectionCache.resolve(seed, start, count, -1680434207, false,
                                decodeString(one, zero, zero), new Class[]{intClass});
                    }
                    mapped[pos] = (Character) ((Method) method).invoke(null, args);
                }
                table = mapped;
            }

            // width is derived from decodeKey through the same reflected method. It is the row
            // length that turns a row and column into a table index.
            char rawWidth = decodeKey;
            char width;
            {
                Object[] args = {(int) rawWidth};
                Object method = ReflectionCache.get(2087341406);
                if (method == null) {
                    char seed = (char) ExpandableListView.getPackedPositionType(0L);
                    int start = TextUtils.indexOf("", "") + 468;
                    int count = Color.alpha(0) + 18;
                    byte one = (byte) 1;
                    byte zero = (byte) (one - 1);
                    method = ReflectionCache.resolve(seed, start, count, -1680434207, false,
                            decodeString(one, zero, zero), new Class[]{intClass});
                }
                width = (Character) ((Method) method).invoke(null, args);
            }

            char[] result = new char[length];
            int pairEnd;
            // An odd length decodes its last character alone by subtracting key, which leaves an
            // even count for the pair loop.
            if (length % 2 != 0) {
                pairEnd = length - 1;
                result[pairEnd] = (char) (chars[pairEnd] - key);
            } else {
                pairEnd = length;
            }

            // Characters are handled two at a time. state carries the current pair, plus the row
            // and column values the reflected calls leave in its fields.
            if (pairEnd > 1) {
                int step = decodeCounterB + 117;
                decodeCounterA = step % 128;
                state.position = 0;
                while (true) {
                    int index = state.position;
                    if (index >= pairEnd) {
                        break;
                    }
                    char first = chars[index];
                    state.symbol = first;
                    char second = chars[index + 1];
                    state.previous = second;
                    // An equal pair skips the table and is decoded from key alone; counter parity
                    // picks the arithmetic.
                    if (first == second) {
                        int pairStep = decodeCounterB + 121;
                        decodeCounterA = pairStep % 128;
                        if (pairStep % 2 != 0) {
                            result[index] = (char) (first << key);
                            index--;
                            result[index] = (char) (second / key);
                        } else {
                            result[index] = (char) (first - key);
                            index++;
                            result[index] = (char) (second - key);
                        }
                    } else {
                        int column;
                        {
                            // The reflected call returns one column and leaves the other in
                            // state.state, and the branches below split on whether the two match.
                            Object[] args = {state, state, (int) width, state, state, (int) width,
                                    state, state, (int) width, state, state, (int) width, state};
                            Object method = ReflectionCache.get(1664675670);
                            if (method == null) {
                                char seed = (char) (28413 - KeyEvent.getDeadChar(0, 0));
                                int start = 587 - Drawable.resolveOpacity(0, 0);
                                int count = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                byte zero = (byte) 0;
                                String name = decodeString(zero, zero, zero);
                                Class[] types = {Object.class, Object.class, intClass, Object.class,
                                        Object.class, intClass, Object.class, Object.class, intClass,
                                        Object.class, Object.class, intClass, Object.class};
                                method = ReflectionCache.resolve(seed, start, count, -2071709207, false, name, types);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        }
                        int secondColumn = state.state;
                        // Same column: a second reflected call gives the first index, and the
                        // second index is row times width plus column.
                        if (column == secondColumn) {
                            int firstIndex;
                            {
                                Object[] args = {state, state, (int) width, (int) width, state, state,
                                        (int) width, (int) width, state, (int) width, state};
                                Object method = ReflectionCache.get(857634660);
                                if (method == null) {
                                    char seed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 47140);
                                    int start = ExpandableListView.getPackedPositionChild(0L) + 135;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int count = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 17;
                                    Class[] types = {Object.class, Object.class, intClass, intClass,
                                            Object.class, Object.class, intClass, intClass, Object.class,
                                            intClass, Object.class};
                                    method = ReflectionCache.resolve(seed, start, count, -727539237, false, "", types);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            }
                            int secondIndex = state.value * width + state.state;
                            int current = state.position;
                            result[current] = table[firstIndex];
                            result[current + 1] = table[secondIndex];
                            decodeCounterB = (decodeCounterA + 121) % 128;
                        } else {
                            int firstRow = state.count;
                            int secondRow = state.value;
                            // Same row: both columns move one place left with wraparound, so with
                            // width 5, column 0 becomes 4. The shifted columns are written back
                            // into state.
                            if (firstRow == secondRow) {
                                int shiftedFirst = state.mark = (state.mark + width - 1) % width;
                                int shiftedSecond = state.state = (secondColumn + width - 1) % width;
                                int current = state.position;
                                result[current] = table[firstRow * width + shiftedFirst];
                                result[current + 1] = table[secondRow * width + shiftedSecond];
                            } else {
                                // Different row and column: the first character uses its row with
                                // secondColumn, and the second uses its row with state.mark.
                                int secondIndex = secondRow * width + state.mark;
                                int current = state.position;
                                result[current] = table[firstRow * width + secondColumn];
                                result[current + 1] = table[secondIndex];
                            }
                        }
                    }
                    // Moves past the pair; the loop ends once position reaches pairEnd.
                    state.position += 2;
                }
            }

            // Every character, including a lone odd one, is XORed with the same constant before
            // the String is built.
            for (int pos = 0; pos < length; pos++) {
                int next = decodeCounterB = (decodeCounterA + 5) % 128;
                result[pos] ^= 0x359a;
                decodeCounterA = (next + 63) % 128;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause, when
            // present, is rethrown to surface the original exception.
            Throwable cause = t.getCause();
            throw rethrow(cause != null ? cause : t);
        }
    }

    /**
     * All decodeInto calls share these and update them on every pass; each update takes % 128, so
     * values stay within 0 to 127.
     */
    public static int decodeCounterA;
    public static int decodeCounterB;

    public static int initCounterA;
    public static int initCounterB;

    /**
     * These are static, so every TlvElement on every thread moves the same two values, and any
     * branch chosen by their parity depends on all earlier calls.
     */
    public static int counterA;
    public static int counterB;

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without a
     * throws clause at the call site; the RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
