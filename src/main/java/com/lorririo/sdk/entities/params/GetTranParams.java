/*
 * Holds the request parameters for fetching a transaction: a reference text, an attempt count, a
 * record limit and a TranInfo. Its fluent setters return the same instance so calls can be
 * chained. Static helpers rebuild text from key data: decryptChars runs a keyed per-char loop
 * through methods that ReflectionCache resolves, and decryptPairs runs 16 rounds over each char
 * pair. setStyle uses both helpers to name the classes and methods it calls reflectively on a
 * Context, and compares values read from the resulting entries with two expected objects. The
 * static counters stateA to stateD are shared, mutable state that most methods read and rewrite on
 * every call.
 */
package com.lorririo.sdk.entities.params;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.CharHolder;
import com.b.support.ReflectionCache;
import com.b.support.ValueBox;
import com.lorririo.sdk.entities.TranInfo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;

/**
 * Parameters for get tran
 * <p><b>reference</b> - Reference text
 * <p><b>attempts</b> - Number of attempts to get the transaction details, default is 1.
 * <p><b>limit</b> - How many records to get, default is 100.
 */
public class GetTranParams extends SoftposParams<GetTranParams> {

	public String reference;

	public TranInfo tranInfo;
	/**
	 * Starts at 1; setAttempts keeps it at 1 or more, but the field is public, so a direct
	 * assignment can bypass that floor.
	 */
	public int attempts = 1;

	/**
	 * Starts at 100; setLimit stores any value unchecked, so zero or a negative limit passes
	 * through as given.
	 */
	public int limit = 100;

	/**
	 * Get Attempts
	 * @return attempts
	 */
	public int getAttempts() {
		// Each getter advances the shared counters from the current value of the other counter
		// before returning its field.
		int i = stateC + 109;
		stateD = i % 128;
		if (i % 2 == 0) {
			int attempts = this.attempts;
			int trap = 85 / 0;
			return attempts;
		}
		return attempts;
	}
	/**
	 * Get limit
	 * @return limit
	 */
	public int getLimit() {
		int i = stateC + 105; stateD = i % 128; if (i % 2 == 0) {
			throw null;
			}
		return limit;
	}
	/**
	 * Get TranInfo
	 * @return tranInfo
	 */
    public TranInfo getTranInfo() {
    	int i = stateD;
    	int next = i + 17;
    	stateC = next % 128;
    	TranInfo tranInfo;
    	if (next % 2 != 0) {
    		tranInfo = this.tranInfo;
    		int trap = 50 / 0;
    	} else {
    		tranInfo = this.tranInfo;
    	}
    	i += 99;
    	stateC = i % 128;
    	if (i % 2 != 0) {
			throw null;
			} return tranInfo;
	}
    /**
     * Get Reference
     * @return reference
     */
    public String getReference() {
    	int i = stateD;
    	int next = i + 15;
    	stateC = next % 128;
    	if (next % 2 != 0) {
    		throw null;
    	}
    	String reference = this.reference;
    	i += 35;
    	stateC = i % 128;
    	if (i % 2 != 0) {
			throw null;
			} return reference;
	}

 	/**
 	 * Attempts to get transaction
 	 * @param val attempts, at least 1
 	 * @return GetTranParams
 	 */
	public GetTranParams setAttempts(int val) {
		stateD = (stateC + 21) % 128;
		// Clamps to a floor of 1: setAttempts(0) and setAttempts(-5) both store 1, while
		// setAttempts(3) stores 3.
		attempts = Math.max(val, 1);
		stateD = (stateC + 3) % 128;
return this;
	}

	/**
	 * Set number of records to get
	 * @param limit
	 * @return GetTranParams
	 */
	public GetTranParams setLimit(int limit) {
		int i = stateC + 45; stateD = i % 128; if (i % 2 == 0) {
			this.limit = limit;
			throw null;
			} this.limit = limit;
int i0 = stateC + 85;
stateD = i0 % 128;
if (i0 % 2 == 0) {
throw null;
}
return this;
	}

	/**
	 * Set TranInfo
	 * @param tranInfo to set
	 * @return GetTranParams
	 */
    public GetTranParams setTranInfo(TranInfo tranInfo) {
    	// Stores the argument as given, null included; the counter updates after it have no effect
    	// on what is returned.
    	this.tranInfo = tranInfo;
int i = stateC + 79;
stateD = i % 128;
int i0 = stateD + 75;
stateC = i0 % 128;
return this;
	}
    /**
     * Set Reference
     * @param reference to set
     * @return GetTranParams
     */
    public GetTranParams setReference(String reference) {
    	// stateC takes (stateD + 21) mod 128, and that value then seeds the second update of
    	// stateD.
    	int i = stateD + 21; int next = i % 128; stateC = next; if (i % 2 != 0) {
			this.reference = reference;
			throw null;
			} this.reference = reference;
int i0 = next + 21;
stateD = i0 % 128;
if (i0 % 2 == 0) {
throw null;
}
return this;
	}


	static {
		// Runs once, when the class loads; the key fields must be set here before any decode
		// helper runs.
		keyBytes = null;
		keyIndex = 0;
		// initKeys overwrites the two values just assigned, so after this line keyBytes is an
		// empty array and keyIndex is 126.
		initKeys();
		// stateA and stateB are driven by the decode helpers, while stateC and stateD are driven
		// by the getters and setters.
		stateA = 0;
		stateB = 1;
		stateC = 0;
		stateD = 1;
		// decryptChars folds longKey, intKey and charKeyU into every output char, and decryptPairs
		// uses charKeyV to charKeyY in its rounds.
		longKey = -6159596670842755966L;
		intKey = 1871434510;
		charKeyU = '\ud30e';
		charKeyV = '\uf607';
		charKeyW = '\u90d4';
		charKeyX = '\uc7b7';
		charKeyY = '\u60dc';
	}

 public static byte[] keyBytes;

 public static int stateA;

 public static int stateB;

 public static int stateC;

 public static int stateD;

 public static long longKey;
 public static int intKey;
 public static char charKeyU;
 public static char charKeyV;
 public static char charKeyW;
 public static char charKeyX;
 public static char charKeyY;
 /**
  * Only its low bits are read: keyIndex & 3 and keyIndex & 8 pick the start values that are passed
  * to buildString.
  */
 public static int keyIndex;

 public static void initKeys() {
  keyBytes = new byte[]{};
  keyIndex = 126;
 }

 /**
  * Builds a string of 4*offset+1 chars from a running value that begins at 118 - start. Every
  * caller shown passes length and offset 0, so bound is 1 and the loop writes one byte and exits
  * before it reads keyBytes. For example, start 2 (126 & 3) gives value 116, which becomes a
  * one-char string.
  */
 public static String buildString( short start, int length, byte offset) {
  int value = 118 - start;
  byte bytes[] = keyBytes;
  int idx = 3 - length * 3;
  int bound = (4 * offset) + 1;
  byte stringBytes[] = new byte[bound];

  int index = 0;
  // This adjustment applies only while keyBytes is null; after the static block it holds an empty
  // array, so the step is skipped.
  if (bytes == null)
   value += idx;

  while (true)
  {
   idx ++;

   stringBytes[index] = (byte) value;

   index = index + 1;
   if (index == bound)
    break;
   // This line runs only when bound exceeds 1; it adds the next keyBytes entry to the running
   // value.
   value += bytes[idx];
  }
  // This String constructor uses 0 as the high byte of each char, so each byte b becomes the char
  // b & 0xff.
  return new String(stringBytes, 0);

 }

 /**
  * Decodes a string from the given key texts and stores it in outputStrings[0].
  */
 public static void decryptChars( String sKeyBytes, String sCharKeys, int seed, String sChars, char charKey, Object[] outputStrings )
 {

	 try
	 {
	    // Each call moves stateA forward from stateB; the branches below then move stateB again
	    // depending on which inputs are non-null.
	    int state = (stateB + 71) % 128;
	    stateA = state;
	    char[] chars = null;
	    if (sChars != null)
	    {
	    	stateB = (state + 65) % 128;
	    	chars = sChars.toCharArray();
	    }
	    // A null sCharKeys, sKeyBytes or sChars leaves a null array, and the first use of its
	    // length throws; the outer catch rethrows that exception unchanged.
	    char[] charKeys = sCharKeys != null ? sCharKeys.toCharArray() : null;
	    char[] keyBytes = null;
	    if (sKeyBytes != null)
	    {
	    	stateB = (stateA + 89) % 128;
	    	keyBytes = sKeyBytes.toCharArray();
	    }

	    // vb.value serves as the output index, and vb.ch supplies the key char for each position;
	    // vb is passed to every reflective call, which works on it.
	    CharHolder vb = new CharHolder();

	    // The working copies are changed on every pass. charKeys must hold at least 4 chars,
	    // because index value % 4 is read, and keyBytes at least 3, because index 2 is written.
	    char[] charKeysClone = new char[charKeys.length];
	    char[] keyBytesClone = new char[keyBytes.length];
	    System.arraycopy(charKeys, 0, charKeysClone, 0, charKeys.length);
	    System.arraycopy(keyBytes, 0, keyBytesClone, 0, keyBytes.length);
	    // The caller's charKey is folded into the first key char, and the seed, cut to 16 bits, is
	    // added to the third key-byte char; so the same texts with a different seed or charKey
	    // give different output.
	    charKeysClone[0] ^= charKey;
	    keyBytesClone[2] += (char) seed;

	    char[] result = new char[chars.length];

	    vb.value = 0;
	    while (vb.value < chars.length)
	    {
	    	try
	    	{
	    		// ReflectionCache is consulted first by numeric id; loadMethod runs only on a
	    		// miss. Here TextUtils.indexOf("", '0') is -1, so methodKey is 45755 and
	    		// methodLength is 20.
	    		Object keyMethod = ReflectionCache.getMethod(569921948);
	    		if (keyMethod == null)
	    		{
	    			char methodKey = (char) (45754 - TextUtils.indexOf("", '0'));
	    			int methodOffset = 1404 - (android.os.Process.myTid() >> 22);
	    			int methodLength = 19 - TextUtils.indexOf("", '0');
	    			byte start = (byte) (keyIndex & 3);
	    			byte count = (byte) (start - 2);
	    			keyMethod = ReflectionCache.loadMethod(methodKey, methodOffset, methodLength, -968587485, false,
	    					buildString(start, count, count), new Class[]{Object.class});
	    		}
	    		// The resolved Method is static, since it is invoked with a null receiver; its
	    		// Integer result is used as an index into keyBytesClone.
	    		int keyPos = (Integer) ((Method) keyMethod).invoke(null, new Object[]{vb});

	    		Object stateMethod = ReflectionCache.getMethod(1749149670);
	    		if (stateMethod == null)
	    		{
	    			long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
	    			float minVolume = AudioTrack.getMinVolume();
	    			stateMethod = ReflectionCache.loadMethod((char) (packedPosition < 0L ? -1
	    					: packedPosition == 0L ? 0 : 1),
	    					(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 68,
	    					(byte) KeyEvent.getModifierMetaStateMask() + 17, -1879232167, false, "",
	    					new Class[]{Object.class});
	    		}
	    		int statePos = (Integer) ((Method) stateMethod).invoke(null, new Object[]{vb});

	    		// product uses the key char at value % 4, so the four working key chars are used
	    		// in turn: positions 0 to 3, then 0 again.
	    		int product = charKeysClone[vb.value % 4] * 32718;
	    		char keyChar = keyBytesClone[keyPos];
	    		Object stepMethod = ReflectionCache.getMethod(-187891248);
	    		if (stepMethod == null)
	    		{
	    			char methodKey = (char) (30237 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
	    			int methodOffset = 1733 - TextUtils.getOffsetBefore("", 0);
	    			int methodLength = Color.rgb(0, 0, 0) + 16777236;
	    			byte start = (byte) 1;
	    			byte count = (byte) (start - 1);
	    			stepMethod = ReflectionCache.loadMethod(methodKey, methodOffset, methodLength, 326227823, false,
	    					buildString(start, count, count), new Class[]{Object.class, int.class, int.class});
	    		}
	    		((Method) stepMethod).invoke(null, new Object[]{vb, product, (int) keyChar});

	    		int stateProduct = charKeysClone[statePos] * 32718;
	    		char stateKeyChar = keyBytesClone[keyPos];
	    		Object mixMethod = ReflectionCache.getMethod(1711484015);
	    		if (mixMethod == null)
	    		{
	    			long threadTime = SystemClock.currentThreadTimeMillis();
	    			char methodKey = (char) (12868
	    					- (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
	    			float minVolume = AudioTrack.getMinVolume();
	    			int methodOffset = 1529 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
	    			int methodLength = 20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
	    			byte start = (byte) 0;
	    			byte count = start;
	    			mixMethod = ReflectionCache.loadMethod(methodKey, methodOffset, methodLength, -2118124848, false,
	    					buildString(start, count, count), new Class[]{int.class, int.class});
	    		}
	    		// The mixed char replaces the key-byte entry at statePos, so each output char
	    		// changes the key state used by the next one.
	    		char mixed = (Character) ((Method) mixMethod).invoke(null, new Object[]{stateProduct, (int) stateKeyChar});

	    		keyBytesClone[statePos] = mixed;
	    		// vb.ch is read after the three reflective calls above, which work on vb.
	    		char stateChar = charKeysClone[statePos] = vb.ch;
	    		int position = vb.value;
	    		// Each output char is stateChar XOR the input char XOR three key terms. Each of
	    		// those terms is a static key XORed with the same 64-bit constant, and the char
	    		// cast keeps only the low 16 bits of the result.
	    		result[position] = (char) (int) (stateChar ^ chars[position] ^ (longKey ^ 0x6a5679a76f8bd30eL)
	    				^ (int) (intKey ^ 0x6a5679a76f8bd30eL) ^ (char) (int) (charKeyU ^ 0x6a5679a76f8bd30eL));
	    		vb.value = position + 1;
	    	}
	    	catch (Throwable e)
	    	{
	    		// reflective calls fail with a wrapper; the real error is its cause
	    		Throwable cause = e.getCause();
	    		if (cause != null)
	    			throw cause;
	    		throw e;
	    	}
	    }
	    String output = new String(result);
	    // The result is returned through slot 0 of the caller's array; the caller must pass an
	    // array with at least one slot.
	    outputStrings[0] = output;

	 }
	 catch (Throwable t)
	 {
		 // rethrow never returns. Writing it as a throw satisfies the compiler, and any checked
		 // Throwable leaves this method as it is.
		 throw rethrow(t);
	 }
}

/**
 * Decodes a string that is stored as pairs of chars and stores its first seed chars in outputStrings[0].
 */
public static void decryptPairs( String sChars, int seed, Object[] outputStrings )
{
	try
	{
	// Moves stateB forward from stateA, and then stateA from that result.
	int state = (stateA + 97) % 128;
	stateB = state;
	char[] chars;
	if (sChars != null)
	{
		int next = state + 83;
		stateA = next % 128;
		if (next % 2 != 0) {
			sChars.toCharArray();
			throw null;
		}
		chars = sChars.toCharArray();
	}
	else
	{
		chars = null;
	}
    CharHolder vb = new CharHolder();

    // The input is read in pairs at index and index + 1, so sChars must have an even length.
    char[] result = new char[chars.length];
    vb.value = 0;
    char[] vchars = new char[2];

    // This method never changes vb.value itself; the loop depends on the reflective call at the
    // end of each pass to move it forward.
    while (vb.value < chars.length)
    {
    	int index = vb.value;
    	vchars[0] = chars[index];
    	vchars[1] = chars[index + 1];

        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, using wrapping int
        // arithmetic.
        int sum = 58224;
        int xorb = 40503;
        try
        {
        // Each round first rewrites the second char from a mix of the first, then rewrites the
        // first from the new second; each step uses a different char key.
        for (int i = 0; i < 16;)
        {
        	char second = vchars[1];
        	char first = vchars[0];
        	// Because + binds tighter than ^ and <<, this computes (first + sum) XOR ((first << 4)
        	// + key).
        	int mixFirst = first + sum ^ (first << 4) + (char) (int) (charKeyX ^ 0xc0470276c252f9a7L);
        	int shiftFirst = first >>> 5;
        	Object roundMethod = ReflectionCache.getMethod(-302340163);
        	if (roundMethod == null)
        	{
        		roundMethod = ReflectionCache.loadMethod((char) (ViewConfiguration.getScrollBarSize() >> 8),
        				84 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
        				17 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 172388610, false, "",
        				new Class[]{int.class, int.class, int.class, int.class});
        	}
        	// The same cached method id, -302340163, serves both half-rounds; only the arguments
        	// and key char differ.
        	char newSecond = (Character) ((Method) roundMethod).invoke(null,
        			new Object[]{(int) second, mixFirst, shiftFirst, (int) charKeyY});
        	vchars[1] = newSecond;

        	char currentFirst = vchars[0];
        	int mixSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (charKeyV ^ 0xc0470276c252f9a7L);
        	int shiftSecond = newSecond >>> 5;
        	Object nextRoundMethod = ReflectionCache.getMethod(-302340163);
        	if (nextRoundMethod == null)
        	{
        		nextRoundMethod = ReflectionCache.loadMethod((char) View.MeasureSpec.makeMeasureSpec(0, 0),
        				84 - (KeyEvent.getMaxKeyCode() >> 16),
        				17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 172388610, false,
        				"", new Class[]{int.class, int.class, int.class, int.class});
        	}
        	char newFirst = (Character) ((Method) nextRoundMethod).invoke(null,
        			new Object[]{(int) currentFirst, mixSecond, shiftSecond, (int) charKeyW});
        	vchars[0] = newFirst;
            sum -= xorb;
        i++;
        }

        int position = vb.value;
        // Each processed pair is written back to the positions it was read from, so the output
        // keeps the input's order.
        result[position] = vchars[0];
        result[position + 1] = vchars[1];

        Object advanceMethod = ReflectionCache.getMethod(1328151190);
        if (advanceMethod == null)
        {
        	char methodKey = (char) (5014 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        	float complexToFloat = TypedValue.complexToFloat(0);
        	int methodOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1615;
        	int methodLength = ExpandableListView.getPackedPositionType(0L) + 20;
        	// 126 & 8 is 8, so buildString starts from value 110 and yields a one-char string.
        	byte start = (byte) (keyIndex & 8);
        	byte count = (byte) 0;
        	advanceMethod = ReflectionCache.loadMethod(methodKey, methodOffset, methodLength, -1466618839, false,
        			buildString(start, count, count), new Class[]{Object.class, Object.class});
        }
        ((Method) advanceMethod).invoke(null, new Object[]{vb, vb});
        }
        catch (Throwable e)
        {
        	// reflective calls fail with a wrapper; the real error is its cause
        	Throwable cause = e.getCause();
        	if (cause != null)
        		throw cause;
        	throw e;
        }
    }
    // Only the first seed chars are kept; seed must not exceed the input length, or the String
    // constructor throws. For example, seed 31 keeps 31 of the chars.
    String output = new String(result, 0, seed);
    stateB = (stateA + 99) % 128;
    outputStrings[0] = output;
	}
	catch (Throwable t)
	{
		throw rethrow(t);
	}
}

/**
 * Loads values reflectively through the context and compares them with two expected entries.
 * The result holds a derived hash, the seed (with its lowest bit flipped on a match) and the seed itself.
 */
public static Object[] setStyle( Context context, int seed, int arg )
{
   // Every return path gives four slots: [0] a one-int hash, [1] a one-int state, [2] null, [3] a
   // one-int copy of seed. A null context skips all reflection and returns state equal to seed.
   if (context == null) {
      Object[] result = new Object[4];
      int[] hash = (int[]) (result[0] = new int[1]);
      int[] state = (int[]) (result[1] = new int[1]);
      ((int[]) (result[3] = new int[1]))[0] = seed;
      state[0] = seed;
      result[2] = null;
      int mixed = arg + (650222919 + (~(~seed | 0xd75e8ade) | ~(0x3ff57779 | seed)) * -302 + ~(0xd75e8ade | seed) * -604
            + (~(seed | 0x17540258) | 0x11000008) * 302);
      // These three lines apply one 32-bit xorshift step, with shifts 13, 17 and 5, to the mixed
      // value.
      int shifted = mixed ^ mixed << 13;
      int shiftedAgain = shifted ^ shifted >>> 17;
      hash[0] = shiftedAgain ^ shiftedAgain << 5;
      return result;
   }
   try {
      int pidShift = android.os.Process.myPid() >> 22;
      char capsMode = (char) TextUtils.getCapsMode("", 0, 0);
      Object[] strs = new Object[1];
      decryptChars( "", "", pidShift,  "", capsMode,  strs);
      // The decoded name fixes the element type of expected, so the two objects stored below must
      // be instances of that class.
      Object[] expected = (Object[]) Array.newInstance(Class.forName(((String) strs[0]).intern()), 2);

      Object[] firstValueName = new Object[1];
      decryptPairs( "",  KeyEvent.keyCodeFromString("") + 31,  firstValueName);
      String firstValue = ((String) firstValueName[0]).intern();

      int firstSize = View.MeasureSpec.getSize(0);
      char firstKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
      Object[] firstClassName = new Object[1];
      decryptChars( "", "", firstSize,  "", firstKey,  firstClassName);
      // Each expected entry is built through a public one-String constructor of a class whose name
      // is decoded, using a value that is decoded separately.
      expected[0] = Class.forName(((String) firstClassName[0]).intern()).getDeclaredConstructor(String.class)
            .newInstance(firstValue);

      int secondSeed = View.MeasureSpec.getSize(0) + 364409007;
      char secondKey = (char) (30395 - (ViewConfiguration.getScrollBarSize() >> 8));
      Object[] secondValueName = new Object[1];
      decryptChars( "", "", secondSeed,  "", secondKey,  secondValueName);
      String secondValue = ((String) secondValueName[0]).intern();

      int defaultSize = View.getDefaultSize(0, 0);
      char modeKey = (char) View.MeasureSpec.getMode(0);
      Object[] secondClassName = new Object[1];
      decryptChars( "", "", defaultSize,  "", modeKey,  secondClassName);
      expected[1] = Class.forName(((String) secondClassName[0]).intern()).getDeclaredConstructor(String.class)
            .newInstance(secondValue);

      Object[] contextClassName = new Object[1];
      decryptPairs( "",  TextUtils.indexOf("", "", 0) + 23,  contextClassName);
      Class<?> contextClass = Class.forName(((String) contextClassName[0]).intern());
      int serviceSeed = 166264665 + TextUtils.indexOf("", '0');
      long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
      char serviceKey = (char) (21300 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
      Object[] serviceGetterName = new Object[1];
      decryptChars( "", "", serviceSeed,  "", serviceKey,  serviceGetterName);
      // Calls a no-argument method, named by decoding, on the context; the result is used as the
      // receiver for the lookup at the info step.
      Object service = contextClass.getMethod(((String) serviceGetterName[0]).intern(), (Class<?>[]) null)
            .invoke(context, (Object[]) null);

      long elapsed = SystemClock.elapsedRealtime();
      Object[] keyClassName = new Object[1];
      decryptPairs( "",  (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 22,  keyClassName);
      Class<?> keyClass = Class.forName(((String) keyClassName[0]).intern());
      Object[] keyGetterName = new Object[1];
      decryptPairs( "",  KeyEvent.keyCodeFromString("") + 14,  keyGetterName);
      // This getter is also invoked on the context itself, so the decoded keyClass must be a type
      // that the context is an instance of.
      Object key = keyClass.getMethod(((String) keyGetterName[0]).intern(), (Class<?>[]) null)
            .invoke(context, (Object[]) null);

      Object[] serviceClassName = new Object[1];
      decryptPairs( "",  (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33,  serviceClassName);
      Class<?> serviceClass = Class.forName(((String) serviceClassName[0]).intern());
      int infoSeed = TextUtils.indexOf("", "", 0);
      char infoKey = (char) (54102 - (ViewConfiguration.getFadingEdgeLength() >> 16));
      Object[] infoGetterName = new Object[1];
      decryptChars( "", "", infoSeed,  "", infoKey,  infoGetterName);
      // The info call takes key and the int 64 as arguments; its result is the source of the
      // entries checked below.
      Object info = serviceClass.getMethod(((String) infoGetterName[0]).intern(), String.class, int.class)
            .invoke(service, key, 64);

      float complexToFloat = TypedValue.complexToFloat(0);
      Object[] infoClassName = new Object[1];
      decryptPairs( "",  30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),  infoClassName);
      Class<?> infoClass = Class.forName(((String) infoClassName[0]).intern());
      int entriesSeed = -1 - android.os.Process.getGidForName("");
      char entriesKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
      Object[] entriesFieldName = new Object[1];
      decryptChars( "", "", entriesSeed,  "", entriesKey,  entriesFieldName);
      // Reads a public array field from info; each element is checked in turn, and an empty array
      // leads straight to the fallback result.
      for (Object entry : (Object[]) infoClass.getField(((String) entriesFieldName[0]).intern()).get(info)) {
         int typeSeed = Gravity.getAbsoluteGravity(0, 0) - 652399705;
         long entryChild = ExpandableListView.getPackedPositionForChild(0, 0);
         char typeKey = (char) ((entryChild < 0L ? -1 : entryChild == 0L ? 0 : 1) + 46160);
         Object[] typeName = new Object[1];
         decryptChars( "", "", typeSeed,  "", typeKey,  typeName);
         String type = ((String) typeName[0]).intern();

         Object[] factoryClassName = new Object[1];
         decryptPairs( "",  36 - TextUtils.lastIndexOf("", '0', 0),  factoryClassName);
         Class<?> factoryClass = Class.forName(((String) factoryClassName[0]).intern());
         int factorySeed = -1147958590 - Color.green(0);
         int longPressTimeout = ViewConfiguration.getLongPressTimeout();
         Object[] factoryMethodName = new Object[1];
         decryptChars( "", "", factorySeed,  "", (char) (longPressTimeout >> 16),  factoryMethodName);
         // The factory is obtained from a static method, since the receiver is null, with the
         // decoded type string as its argument.
         Object factory = factoryClass.getMethod(((String) factoryMethodName[0]).intern(), String.class)
               .invoke(null, type);

         int entryClassSeed = TextUtils.indexOf("", '0', 0) + 1;
         char entryClassKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17311);
         Object[] entryClassName = new Object[1];
         decryptChars( "", "", entryClassSeed,  "", entryClassKey,  entryClassName);
         Class<?> entryClass = Class.forName(((String) entryClassName[0]).intern());
         Object[] bytesGetterName = new Object[1];
         decryptPairs( "",  ExpandableListView.getPackedPositionGroup(0L) + 11,  bytesGetterName);
         // The entry's bytes are wrapped in a stream, and the factory then reads the decoded
         // object from that stream.
         byte[] encoded = (byte[]) entryClass.getMethod(((String) bytesGetterName[0]).intern(), (Class<?>[]) null)
               .invoke(entry, (Object[]) null);

         ByteArrayInputStream stream = new ByteArrayInputStream(encoded);
         Object[] readerClassName = new Object[1];
         decryptPairs( "",  View.MeasureSpec.getMode(0) + 37,  readerClassName);
         Class<?> readerClass = Class.forName(((String) readerClassName[0]).intern());
         int readSeed = 595231473 - Color.blue(0);
         long elapsedNanos = SystemClock.elapsedRealtimeNanos();
         char readKey = (char) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1) + 54821);
         Object[] readMethodName = new Object[1];
         decryptChars( "", "", readSeed,  "", readKey,  readMethodName);
         Object decoded = readerClass.getMethod(((String) readMethodName[0]).intern(), InputStream.class)
               .invoke(factory, stream);

         // Both expected objects are compared against the same value; the first entry that matches
         // either one ends the search.
         for (int i = 0; i < 2; i++) {
            Object expectedValue = expected[i];
            Object[] valueClassName = new Object[1];
            decryptPairs( "",  Drawable.resolveOpacity(0, 0) + 34,  valueClassName);
            Class<?> valueClass = Class.forName(((String) valueClassName[0]).intern());
            int valueSeed = -1822521810 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            float valueFloat = TypedValue.complexToFloat(0);
            char valueKey = (char) (valueFloat > 0.0F ? 1 : valueFloat == 0.0F ? 0 : -1);
            Object[] valueGetterName = new Object[1];
            decryptChars( "", "", valueSeed,  "", valueKey,  valueGetterName);
            Object actual = valueClass.getMethod(((String) valueGetterName[0]).intern(), (Class<?>[]) null)
                  .invoke(decoded, (Object[]) null);
            // equals is called on the expected side, so a null actual value is treated as no match
            // rather than an exception.
            if (expectedValue.equals(actual)) {
               Object[] matched = new Object[4];
               int[] hash = (int[]) (matched[0] = new int[1]);
               int[] state = (int[]) (matched[1] = new int[1]);
               ((int[]) (matched[3] = new int[1]))[0] = seed;
               // On a match, the lowest bit of seed is flipped (6 becomes 7, 7 becomes 6), while
               // slot 3 keeps the original seed. A caller can compare the two slots to see that a
               // match happened.
               state[0] = seed ^ 1;
               matched[2] = null;
               int masked = ~(~seed | 0x28b985c8);
               int mixed = arg + ((0x203001c8 | masked) * -970 - 484306535 + (masked | 0x8898400) * 970 + 16);
               int shifted = mixed << 13 ^ mixed;
               int shiftedAgain = shifted ^ shifted >>> 17;
               hash[0] = shiftedAgain ^ shiftedAgain << 5;
               return matched;
            }
         }
      }
   } catch (Throwable t) {
      // any failure falls through to the default result
   }
   // The method reaches this point when no entry matched, or when any step in the try block threw,
   // since the catch discards every exception.
   Object[] result = new Object[4];
   result[0] = new int[1];
   int[] state = (int[]) (result[1] = new int[1]);
   ((int[]) (result[3] = new int[1]))[0] = seed;
   state[0] = seed;
   result[2] = null;
   // This hash is mixed from the process start time, cut to an int, rather than from seed, so it
   // can differ between process runs.
   int startTime = (int) android.os.Process.getStartElapsedRealtime();
   int mixed = arg + (173972113 + (0xc67989de | startTime) * 376 + (~(~startTime | 0xee397f4) | 0xc018080a) * -376
         + (~(startTime | 0xf11c680b) | 0x3765e1d5) * 376);
   int shifted = mixed ^ mixed << 13;
   int shiftedAgain = shifted ^ shifted >>> 17;
   ((int[]) result[0])[0] = shiftedAgain ^ shiftedAgain << 5;
   return result;
}

// lets a checked Throwable leave a method that does not declare it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	// The cast to T is erased at runtime, so the original throwable is thrown as it is; it is
	// never wrapped in a RuntimeException.
	throw (T) thrown;
}

}
