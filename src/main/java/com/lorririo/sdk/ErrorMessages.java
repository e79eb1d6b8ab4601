/*
 * Turns numeric error codes, SDK error types and remote error responses into a pair of an integer
 * code and a localized message. getErrorMessage resolves a code to a string resource, and
 * fromErrorType and fromResponse first pick a code or message from their inputs and then build an
 * ErrorPair, usually through getErrorMessage. A few comparison and format strings are not stored
 * as literals: decryptString rebuilds them at run time from the static key fields and byte tables
 * set in the static initializers, and calls helper methods that ReflectionCache looks up by
 * numeric id. The outer class and ErrorPair each keep their own copy of these static fields and
 * counters, and many paths rewrite them without any locking.
 */
package com.lorririo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import codec.ByteArrays;
import codec.StringUtils;
import com.b.support.ReflectionCache;
import com.b.support.SymbolState;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.config.RemoteConfig2;

import java.lang.reflect.Method;

public class ErrorMessages {
	/**
	 * Codes in the 9000 range that getErrorMessage knows, except 9000 itself, which only
	 * fromErrorType returns, paired with the enum name instead of a resource. 9030 to 9037 have no
	 * constant.
	 */
	public final static int ERROR_9000 = 9000;
	public final static int ERROR_9001 = 9001;
	public final static int ERROR_9002 = 9002;
	public final static int ERROR_9003 = 9003;
	public final static int ERROR_9004 = 9004;
	public final static int ERROR_9005 = 9005;
	public final static int ERROR_9006 = 9006;
	public final static int ERROR_9007 = 9007;
	public final static int ERROR_9008 = 9008;
	public final static int ERROR_9009 = 9009;
	public final static int ERROR_9010 = 9010;
	public final static int ERROR_9011 = 9011;
	public final static int ERROR_9012 = 9012;
	public final static int ERROR_9013 = 9013;
	public final static int ERROR_9014 = 9014;
	public final static int ERROR_9015 = 9015;
	public final static int ERROR_9016 = 9016;
	public final static int ERROR_9017 = 9017;
	public final static int ERROR_9018 = 9018;
	public final static int ERROR_9019 = 9019;
	public final static int ERROR_9020 = 9020;
	public final static int ERROR_9021 = 9021;
	public final static int ERROR_9022 = 9022;
	public final static int ERROR_9023 = 9023;
	public final static int ERROR_9024 = 9024;
	public final static int ERROR_9025 = 9025;
	public final static int ERROR_9026 = 9026;
	public final static int ERROR_9027 = 9027;
	public final static int ERROR_9028 = 9028;
	public final static int ERROR_9029 = 9029;
	public final static int ERROR_9038 = 9038;
	public final static int ERROR_9039 = 9039;
	public final static int ERROR_9040 = 9040;
	public final static int ERROR_9041 = 9041;
	public final static int ERROR_9042 = 9042;
	public final static int ERROR_9100 = 9100;

	/**
	 * Key material for decryptString. seedBytes is the table that decodeBytes walks, cipherBytes
	 * or cipherShorts supply the encoded characters, and offsetKey, lengthKey and charKey are
	 * mixed into the index, the length and the first character.
	 */
	public static short[] cipherShorts;
	public static byte[] seedBytes;
	public static int seedValue;
	/**
	 * Step counters that many methods rewrite, each kept below 128 by a modulo. None of the
	 * returned messages in getErrorMessage, fromErrorType or fromResponse read them.
	 */
	public static int decodeCounter;
	public static int decodeStep;
	public static int lookupCounter;
	public static int lookupStep;
	public static int offsetKey;
	public static int lengthKey;
	public static int charKey;
	public static byte[] cipherBytes;

	static {
		// initKeys fills seedBytes and seedValue. It runs when the class is initialized, so
		// decodeBytes has a table before any method of this class runs.
		initKeys();
		decodeCounter = 0;
		decodeStep = 1;
		lookupCounter = 0;
		lookupStep = 1;
		offsetKey = 1562944549;
		lengthKey = 1620975615;
		charKey = -1856933811;
		cipherBytes = new byte[]{66, 44, 116, 117, 122, 10, -124, -27, -18, -18, -23, -30, -30};
	}

	/**
	 * Returns the message text for a code through a switch over string resources. Code 0 returns
	 * an empty string without touching ctx, so ctx may be null only for 0. Every other code needs
	 * a non-null ctx. Unknown codes, including 9000, fall to error_default.
	 */
	public static String getErrorMessage(Context ctx, int errorCode) {
		String message;
		switch (errorCode) {
		case 0: 
			message = "";
			break;
		case ERROR_9001: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9001);
			break;
		case ERROR_9002: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9002);
			break;
		case ERROR_9003: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9003);
			break;
		case ERROR_9004: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9004);
			break;
		case ERROR_9005: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9005);
			break;
		case ERROR_9006: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9006);
			break;
		case ERROR_9007: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9007);
			break;
		case ERROR_9008: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9008);
			break;
		case ERROR_9009: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9009);
			break;
		case ERROR_9010: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9010);
			// Updates lookupStep as a side effect. The returned message is the same as in the
			// other cases.
			lookupStep = (lookupCounter + 39) % 128;
			break;
		case ERROR_9011: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9011);
			break;
		case ERROR_9012: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9012);
			break;
		case ERROR_9013: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9013);
			break;
		case ERROR_9014: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9014);
			break;
		case ERROR_9015: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9015);
			break;
		case ERROR_9016: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9016);
			break;
		case ERROR_9017: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9017);
			break;
		case ERROR_9018: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9018);
			break;
		case ERROR_9019: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9019);
			break;
		case ERROR_9020: 
			message =  ctx.getString(ResourceIds.DialogStrings.error_9020);
			break;
		case ERROR_9021: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9021);
			break;
		case ERROR_9022: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9022);
			break;
		case ERROR_9023: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9023);
			break;
		case ERROR_9024:
			message = ctx.getString(ResourceIds.DialogStrings.error_9024);
			break;
		case ERROR_9025:
			message = ctx.getString(ResourceIds.DialogStrings.error_9025);
			break;
		case ERROR_9026:
			message = ctx.getString(ResourceIds.DialogStrings.error_9026);
			break;
		case ERROR_9027:
			message = ctx.getString(ResourceIds.DialogStrings.error_9027);
			break;
		case ERROR_9028:
			message = ctx.getString(ResourceIds.DialogStrings.error_9028);
			break;
		case ERROR_9029:
			message = ctx.getString(ResourceIds.DialogStrings.error_9029);
			break;
		case ERROR_9038:
			message = ctx.getString(ResourceIds.DialogStrings.error_9038);
			break;
		case ERROR_9039: 
			message = ctx.getString(ResourceIds.DialogStrings.error_9039);
			{
				// Recomputes lookupStep from lookupCounter and keeps it below 128.
				int step = lookupCounter + 35;
				lookupStep = step % 128;
				if (step % 2 == 0) {
					int crash = 8 / 0;
				}
			}
			break;
		case ERROR_9040:
			message = ctx.getString(ResourceIds.DialogStrings.error_9040);
			break;
		case ERROR_9041:
			message = ctx.getString(ResourceIds.DialogStrings.error_9041);
			break;
		case ERROR_9042:
			message = ctx.getString(ResourceIds.DialogStrings.error_9042);
			break;
		// 9100 has no resource of its own and reuses the text of 9019, so the two codes show the
		// same message but keep different numbers.
		case ERROR_9100:
			message = ctx.getString(ResourceIds.DialogStrings.error_9019);
			break;
		default: message = ctx.getString(ResourceIds.DialogStrings.error_default);
		}
		return message;
	}
	
	/**
	 * A Pair of code and message. The Context constructor fills the message through
	 * getErrorMessage. toString formats first and second into a string that decryptString
	 * rebuilds. Its static fields hide the outer ones of the same name and carry different key
	 * values.
	 */
	public static class ErrorPair extends Pair<Integer, String> {
		public static short[] cipherShorts;
		public static byte[] seedBytes;
		public static int seedValue;
		public static int decodeCounter;
		public static int decodeStep;
		public static int formatCounter;
		public static int formatStep;
		public static int offsetKey;
		public static int lengthKey;
		public static int charKey;
		public static byte[] cipherBytes;

		static {
			initKeys();
			decodeCounter = 0;
			decodeStep = 1;
			formatCounter = 0;
			formatStep = 1;
			offsetKey = -595648750;
			lengthKey = 1620975580;
			charKey = -1952488699;
			cipherBytes = new byte[]{45, -24, -84, -25, 22, 91, -84, 72, -21, -31, 31, -30, -49};
		}

		/**
		 * The message follows the same rules as getErrorMessage, so code 0 gives an empty message
		 * and an unknown code gives the default text.
		 */
		public ErrorPair(Context ctx, int first) {
			super(first, getErrorMessage(ctx, first));
		}
		public ErrorPair(int first, String second) {
			super(first, second);
		}

		/**
		 * Builds a string of count*3+1 bytes. The first byte is base+102, and each later byte is
		 * the previous one minus seedBytes[position], with position starting at index*3+4. The
		 * callers in this class pass count 0, so the loop returns after writing one byte and never
		 * reads the table. new String(byte[], 0) widens each byte to a char with a zero high byte.
		 */
		public static String decodeBytes(int index, short base, short count) {
			int last = count * 3;
			byte[] table = ErrorPair.seedBytes;
			int position = index * 3 + 4;
			int value = base + 102;
			byte[] result = new byte[last + 1];
			int pos;
			// With no table the start value is taken from position instead, and position moves one
			// step ahead.
			if (table == null) {
				pos = 0;
				value = position + -value;
				position++;
			} else {
				pos = 0;
			}
			while (true) {
				result[pos] = (byte) value;
				if (pos == last) {
					return new String(result, 0);
				}
				pos++;
				value += -table[position];
				position++;
			}
		}

		/**
		 * Writes a rebuilt string into out[0]. It first asks a reflected two-int method for the
		 * length. A result of -1 makes it read the length from cipherBytes instead. A reflected
		 * four-argument method then supplies the first character into builder, and the remaining
		 * length-1 characters are derived one by one from earlier entries of the table. A length
		 * of zero or less leaves out[0] as an empty string.
		 */
		public static void decryptString(int key, int lengthSeed, byte xorKey, int offset, short delta, Object[] out) {
			try {
				SymbolState state = new SymbolState();
				StringBuilder builder = new StringBuilder();
				int lengthValue = lengthKey;
				Throwable error;
				// Any failure in the reflective steps stores the exception and breaks out of this
				// block to the unwrap-and-rethrow code after it, so no partial string is written
				// to out.
				decode: {
					Object[] lengthArgs;
					Object method;
					try {
						lengthArgs = new Object[2];
						lengthArgs[1] = lengthValue;
						lengthArgs[0] = lengthSeed;
						// The method is taken from ReflectionCache by id. Only when the cache has
						// none is it resolved with findMethod, using lookup values derived from
						// platform calls and a name built by decodeBytes.
						method = ReflectionCache.getCached(-2130399604);
					} catch (Throwable t) {
						error = t;
						break decode;
					}
					Class<Integer> intType = int.class;
					int length;
					try {
						if (method == null) {
							char lookupChar = (char) View.MeasureSpec.getMode(0);
							int lookupBase = 550 - Color.alpha(0);
							int lookupSize = 18 - MotionEvent.axisFromString("");
							byte tableLength = (byte) seedBytes.length;
							method = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, 1723365427, false,
									decodeBytes((byte) 0, tableLength, (byte) (tableLength - 4)), new Class[]{intType, intType});
						}
						// The null receiver means the found method must be static. Its Integer
						// result is unboxed, so a null return would throw here and be rethrown
						// below.
						length = (Integer) ((Method) method).invoke(null, lengthArgs);
					} catch (Throwable t) {
						error = t;
						break decode;
					}
					int flagged;
					// -1 marks that the length must come from the byte table. flagged also moves
					// the starting index one position further.
					if (length == -1) {
						flagged = 1;
					} else {
						decodeStep = (decodeCounter + 85) % 128;
						flagged = 0;
					}
					if (flagged != 0) {
						// Each cipherBytes entry is passed through a reflected one-argument
						// method. If any call throws, the whole decode fails through the break
						// below.
						byte[] data = cipherBytes;
						if (data != null) {
							int step = decodeCounter + 113;
							decodeStep = step % 128;
							int size;
							byte[] decoded;
							if (step % 2 == 0) {
								size = data.length;
								decoded = new byte[size];
							} else {
								size = data.length;
								decoded = new byte[size];
							}
							for (int idx = 0; idx < size; idx++) {
								byte current = data[idx];
								byte byteValue;
								try {
									Object[] byteArgs = {(int) current};
									Object byteMethod = ReflectionCache.getCached(755101929);
									if (byteMethod == null) {
										long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
										char lookupChar = (char) (-1 - (packedPosition < 0L ? -1
												: packedPosition == 0L ? 0 : 1));
										long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
										int lookupBase = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
												+ 2028;
										int lookupSize = 20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
										byte zero = (byte) 0;
										byte second = (byte) zero;
										byteMethod = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, -893573546, false,
												decodeBytes(zero, second, (byte) second), new Class[]{intType});
									}
									byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
								} catch (Throwable t) {
									error = t;
									break decode;
								}
								decoded[idx] = byteValue;
							}
							data = decoded;
						}
						if (data != null) {
							// The index into cipherBytes comes from another call of the same
							// two-int method, this time with offset and offsetKey.
							decodeCounter = (decodeStep + 31) % 128;
							byte[] source = cipherBytes;
							int offsetValue = offsetKey;
							int index;
							try {
								Object[] offsetArgs = new Object[2];
								offsetArgs[1] = offsetValue;
								offsetArgs[0] = offset;
								Object offsetMethod = ReflectionCache.getCached(-2130399604);
								if (offsetMethod == null) {
									char lookupChar = (char) (android.os.Process.getGidForName("") + 1);
									int lookupBase = TextUtils.getOffsetAfter("", 0) + 550;
									int lookupSize = 19 - TextUtils.indexOf("", "");
									byte tableLength = (byte) seedBytes.length;
									offsetMethod = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, 1723365427, false,
											decodeBytes((byte) 0, tableLength, (byte) (tableLength - 4)), new Class[]{intType, intType});
								}
								index = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
							} catch (Throwable t) {
								error = t;
								break decode;
							}
							// XOR with the long constant and the casts keep only the low bits. The
							// sum with the lengthKey term is cut to a signed byte, so this length
							// lies between -128 and 127.
							length = (byte) ((byte) (int) (source[index] ^ 0x3c49e05e609e1fe2L)
									+ (int) (lengthKey ^ 0x3c49e05e609e1fe2L));
						} else {
							length = (short) ((short) (int) (cipherShorts[offset + (int) (offsetKey ^ 0x3c49e05e609e1fe2L)]
									^ 0x3c49e05e609e1fe2L) + (int) (lengthKey ^ 0x3c49e05e609e1fe2L));
						}
					}
					if (length > 0) {
						// Characters are read from this index downward. With length 3 the first
						// character comes from the reflected call, then the loop reads entries at
						// state.index and state.index-1, which is two table reads in all.
						state.index = offset + length - 2 + (int) (offsetKey ^ 0x3c49e05e609e1fe2L) + flagged;
						int charValue = charKey;
						Object appended;
						try {
							Object[] firstArgs = new Object[4];
							firstArgs[3] = builder;
							firstArgs[2] = charValue;
							firstArgs[1] = key;
							firstArgs[0] = state;
							// The four-argument method receives state, key, charKey and builder.
							// It returns the builder, to which the first symbol is appended, so it
							// must set state.symbol before returning.
							Object firstMethod = ReflectionCache.getCached(-371990273);
							if (firstMethod == null) {
								char lookupChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
								int lookupBase = 1345 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
								int lookupSize = 19 - Drawable.resolveOpacity(0, 0);
								byte zero = (byte) 0;
								byte shifted = (byte) (zero + 3);
								firstMethod = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, 242169408, false,
										decodeBytes(zero, shifted, (byte) (shifted - 3)),
										new Class[]{Object.class, intType, intType, Object.class});
							}
							appended = ((Method) firstMethod).invoke(null, firstArgs);
						} catch (Throwable t) {
							error = t;
							break decode;
						}
						((StringBuilder) appended).append(state.symbol);
						// Each character is stored as a difference from the previous one, so
						// previous must follow every appended symbol.
						state.previous = state.symbol;
						byte[] data = cipherBytes;
						if (data != null) {
							int size = data.length;
							byte[] decoded = new byte[size];
							decodeCounter = (decodeStep + 103) % 128;
							for (int idx = 0; idx < size; idx++) {
								decoded[idx] = (byte) (int) (data[idx] ^ 0x3c49e05e609e1fe2L);
							}
							data = decoded;
						}
						int fromBytes;
						int next;
						// fromBytes chooses between the byte table and the short table for the
						// loop below.
						if (data != null) {
							fromBytes = 1;
							next = 1;
						} else {
							next = 1;
							fromBytes = 0;
						}
						while (true) {
							state.count = next;
							if (state.count >= length) {
								break;
							}
							if (fromBytes != 0) {
								byte current = (byte) (int) (cipherBytes[state.index--] ^ 0x3c49e05e609e1fe2L);
								// Adds delta to the entry, applies xorKey, and adds the result to
								// the previous char. With previous 65, an entry plus delta of 5
								// and xorKey 1, the result is 65+(5^1)=69.
								state.symbol = (char) (state.previous + ((byte) (current + delta) ^ xorKey));
							} else {
								short current = (short) (int) (cipherShorts[state.index--] ^ 0x3c49e05e609e1fe2L);
								state.symbol = (char) (state.previous + ((short) (current + delta) ^ xorKey));
							}
							builder.append(state.symbol);
							state.previous = state.symbol;
							next = state.count + 1;
						}
					}
					// Only a completed decode reaches this line. A zero or negative length gives
					// an empty string.
					out[0] = builder.toString();
					return;
				}
				// Method.invoke wraps a failure of the called method in an
				// InvocationTargetException. Throwing its cause makes callers see the original
				// exception.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			} catch (Throwable thrown) {
				// rethrow lets a checked Throwable leave a method with no throws clause.
				throw rethrow(thrown);
			}
		}

		/**
		 * Sets the table that decodeBytes reads, plus seedValue. It is called from the static
		 * initializer of ErrorPair.
		 */
		public static void initKeys() {
			seedBytes = new byte[]{66, -104, 111, -109};
			seedValue = 82;
		}

		/**
		 * Computes the decode arguments from platform values, rebuilds a format string, and fills
		 * it with the code and the message. It also updates formatStep and formatCounter. The
		 * rebuilt string must take two arguments in the order first, second, or String.format will
		 * fail or drop values.
		 */
		@Override
		public String toString() {
			formatStep = (formatCounter + 49) % 128;
			int key = 352224094 - (ViewConfiguration.getEdgeSlop() >> 16);
			int lengthSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 63;
			byte xorKey = (byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int offset = 1126104849 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
			short delta = (short) (android.os.Process.myTid() >> 22);
			Object[] decoded = new Object[1];
			decryptString(key, lengthSeed, xorKey, offset, delta, decoded);
			String s = String.format(((String) decoded[0]).intern(), first, second);
			formatCounter = (formatStep + 105) % 128;
			return s;
		}

		/**
		 * The unchecked cast to T is erased at run time, so the original throwable is thrown as
		 * is. The declared RuntimeException return type only lets callers write throw rethrow(x).
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
	
	/**
	 * Picks a code for an SDK error type. When the upper-cased enum name starts with a rebuilt
	 * prefix, the first switch maps a fixed set of constants to codes 9024 to 9039. Otherwise the
	 * second switch uses the remote code and message. et must not be null: String.valueOf accepts
	 * null, but a switch on a null enum throws NullPointerException.
	 */
	public static Pair<Integer, String> fromErrorType(Context ctx, CardSdkManager.ErrorType et, String remoteErrorMsg, int remoteErrorCode) {
		String aliasType = String.valueOf(et).toUpperCase();
		int key = 238063766 - (android.os.Process.myPid() >> 22);
		int lengthSeed = -26 - TextUtils.indexOf("", '0', 0, 0);
		byte xorKey = (byte) (-32 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
		int offset = -1035385790 + TextUtils.indexOf("", '0', 0, 0);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		short delta = (short) (-34 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
		Object[] decoded = new Object[1];
		// The decode arguments are computed from platform values just before the call, and the
		// result is interned before the prefix test.
		decryptString(key, lengthSeed, xorKey, offset, delta, decoded);
		String s = ((String) decoded[0]).intern();
		// A constant reaches the second switch only if its name fails this prefix test. For
		// matching names, any constant not listed below gets 9024.
		if(aliasType.startsWith(s)) {
			switch(et) {
			case r: return new ErrorPair(ctx, ERROR_9025);
			case y:
			case o: return new ErrorPair(ctx, ERROR_9026);
			case p: return new ErrorPair(ctx, ERROR_9027);
			case n: return new ErrorPair(ctx, ERROR_9028);
			case q: return new ErrorPair(ctx, ERROR_9039);
			default: return new ErrorPair(ctx, ERROR_9024);
			}
		} else {
			switch(et) {
				case b: {
					String str = remoteErrorMsg;
					// 5021 keeps the remote code but replaces the remote text with a local
					// resource. Any other code keeps the remote message as given, null included.
					if(remoteErrorCode == 5021) { str = ctx.getString(ResourceIds.DialogStrings.error_5021); }
					return new ErrorPair(remoteErrorCode, str);
				}
				case c: {
					switch(remoteErrorCode) {
					// Three remote codes map to local codes with their own texts. Any other code
					// keeps its number and gets the generic code-format text, for example (12345,
					// format of error_code_format with 12345).
					case 22002:
						return new ErrorPair(ctx, ERROR_9012);
					case 22003:
						return new ErrorPair(ctx, ERROR_9015);
					case 22004:
						return new ErrorPair(ctx, ERROR_9016);
					default:
						return new ErrorPair(remoteErrorCode, String.format(ctx.getString(ResourceIds.DialogStrings.error_code_format), remoteErrorCode));
					}
				}
				case a: { return new ErrorPair(ctx, ERROR_9001); }
				case g: { return new ErrorPair(ctx, ERROR_9022); }
				case i: { return new ErrorPair(ctx, ERROR_9042); }
				case h: { return new ErrorPair(ctx, ERROR_9040); }
				case j:
				case d: { return new ErrorPair(ctx, ERROR_9029); }
				default:
					// For unlisted types, a remote code of 0 means no remote detail, so 9000 is
					// paired with the enum name. Otherwise the remote message is used, or the enum
					// name when StringUtils.hasText rejects the message.
					if(remoteErrorCode == 0) {
						return new ErrorPair(ERROR_9000, String.valueOf(et));
					} else {
						return new ErrorPair(remoteErrorCode, !StringUtils.hasText(remoteErrorMsg) ? String.valueOf(et) : remoteErrorMsg);
					}
			}
		}
	}
	/**
	 * Maps a remote response to a pair. null gives 9001 and success gives (0, ""). The specific
	 * codes are then tested in order: 22002 to 22004 are remapped first, so they win even if
	 * FORMATTED_CODES also holds them. For example, 22003 returns (9015, text of error_9015). Any
	 * code not matched keeps its own number and message.
	 */
	public static Pair<Integer, String> fromResponse(Context ctx, RemoteConfig2 errorResp) {
		lookupStep = (lookupCounter + 23) % 128;
		if(errorResp == null) { return new ErrorPair(ctx, ERROR_9001); }
		if(errorResp.isSuccess()) {
			return new ErrorPair(0, "");
		} else {
			if(errorResp.getCode() == 22002) { return new ErrorPair(ctx, ERROR_9012); }
			else if(errorResp.getCode() == 22003) { return new ErrorPair(ctx, ERROR_9015); }
			else if(errorResp.getCode() == 22004) { return new ErrorPair(ctx, ERROR_9016); }
			else if(ByteArrays.contains(CardSdkManager.ErrorCodeSet.FORMATTED_CODES, errorResp.getCode())) {
				// Codes in FORMATTED_CODES keep their number and show it in the generic format
				// text rather than the server message.
				ErrorPair pair = new ErrorPair(errorResp.getCode(), String.format(ctx.getString(ResourceIds.DialogStrings.error_code_format), errorResp.getCode()));
				lookupStep = (lookupCounter + 107) % 128;
				return pair;
			}
			else if(errorResp.getCode() == 22016) { return new ErrorPair(errorResp.getCode(), ctx.getString(ResourceIds.DialogStrings.error_22016)); }
			else if(errorResp.getCode() == 22018) { return new ErrorPair(errorResp.getCode(), ctx.getString(ResourceIds.DialogStrings.error_22018)); }
			else if(errorResp.getCode() == 22021) { return new ErrorPair(errorResp.getCode(), ctx.getString(ResourceIds.DialogStrings.error_22021)); }
			else if(errorResp.getCode() == 5012) { 
				// 5012 keeps its code, but its message is the server message placed into a format
				// string rebuilt by decryptString. That format must accept one string argument.
				int code = errorResp.getCode();
				int key = 238063734 - TextUtils.getOffsetAfter("", 0);
				int lengthSeed = ExpandableListView.getPackedPositionChild(0L) - 19;
				float scrollFriction = ViewConfiguration.getScrollFriction();
				byte xorKey = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27);
				int offset = Color.blue(0) - 1035385799;
				short delta = (short) (75 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
				Object[] decoded = new Object[1];
				decryptString(key, lengthSeed, xorKey, offset, delta, decoded);
				String format = ((String) decoded[0]).intern();
				return new ErrorPair(code, String.format(format, errorResp.getMessage()));
			} else {
				return new ErrorPair(errorResp.getCode(), errorResp.getMessage());
			}
		}
	}

	/**
	 * Works like ErrorPair.decodeBytes but with a different stride and sign. The first byte is
	 * 106-base, each later byte adds seedBytes[position], and position starts at index*4+4. With
	 * count 0, as in every call here, one byte is returned and the table is not read.
	 */
	public static String decodeBytes(byte count, int index, short base) {
		int position = index * 4 + 4;
		int value = 106 - base;
		int last = count * 3;
		byte[] table = seedBytes;
		byte[] result = new byte[last + 1];
		int pos;
		// With no table the first value becomes position+last, and the loop starts from the next
		// position.
		if (table == null) {
			pos = 0;
			value = position + last;
			position++;
		} else {
			pos = 0;
		}
		while (true) {
			result[pos] = (byte) value;
			if (pos == last) {
				return new String(result, 0);
			}
			pos++;
			value += table[position];
			position++;
		}
	}

	/**
	 * Same decode as ErrorPair.decryptString but with the outer key fields. When the length comes
	 * from the byte table, the parity of decodeStep+15 chooses which of two expressions turns the
	 * table entry into the length.
	 */
	public static void decryptString(int key, int lengthSeed, byte xorKey, int offset, short delta, Object[] out) {
		try {
			SymbolState state = new SymbolState();
			StringBuilder builder = new StringBuilder();
			int lengthValue = lengthKey;
			Throwable error;
			decode: {
				Object[] lengthArgs;
				Object method;
				try {
					lengthArgs = new Object[2];
					lengthArgs[1] = lengthValue;
					lengthArgs[0] = lengthSeed;
					method = ReflectionCache.getCached(-2130399604);
				} catch (Throwable t) {
					error = t;
					break decode;
				}
				Class<Integer> intType = int.class;
				int length;
				try {
					if (method == null) {
						char lookupChar = (char) View.combineMeasuredStates(0, 0);
						double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						int lookupBase = 550
								- (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
						float maxVolume = AudioTrack.getMaxVolume();
						int lookupSize = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
						byte zero = (byte) 0;
						byte second = (byte) zero;
						method = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, 1723365427, false,
								decodeBytes(zero, second, (byte) second), new Class[]{intType, intType});
					}
					length = (Integer) ((Method) method).invoke(null, lengthArgs);
				} catch (Throwable t) {
					error = t;
					break decode;
				}
				int flagged;
				if (length == -1) {
					// A -1 from the reflected length call switches to the table-based length and
					// adds one to the starting index.
					decodeCounter = (decodeStep + 19) % 128;
					flagged = 1;
				} else {
					flagged = 0;
				}
				if (flagged != 0) {
					byte[] data = cipherBytes;
					if (data != null) {
						int size = data.length;
						byte[] decoded = new byte[size];
						// Every byte of cipherBytes goes through the reflected one-argument
						// method. One failing call aborts the whole decode.
						for (int idx = 0; idx < size; idx++) {
							byte current = data[idx];
							byte byteValue;
							try {
								Object[] byteArgs = {(int) current};
								Object byteMethod = ReflectionCache.getCached(755101929);
								if (byteMethod == null) {
									char lookupChar = (char) Color.alpha(0);
									float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
									int lookupBase = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2029;
									int lookupSize = 19 - TextUtils.indexOf("", '0', 0, 0);
									byte zero = (byte) 0;
									byteMethod = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, -893573546, false,
											decodeBytes(zero, (byte) zero, (byte) seedBytes.length), new Class[]{intType});
								}
								byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
							} catch (Throwable t) {
								error = t;
								break decode;
							}
							decoded[idx] = byteValue;
						}
						data = decoded;
					}
					if (data != null) {
						int step = decodeStep + 15;
						decodeCounter = step % 128;
						int value;
						if (step % 2 != 0) {
							byte[] source = cipherBytes;
							int offsetValue = offsetKey;
							int index;
							try {
								Object[] offsetArgs = new Object[2];
								offsetArgs[1] = offsetValue;
								offsetArgs[0] = offset;
								Object offsetMethod = ReflectionCache.getCached(-2130399604);
								if (offsetMethod == null) {
									char lookupChar = (char) TextUtils.getOffsetBefore("", 0);
									int lookupBase = 550 - ExpandableListView.getPackedPositionGroup(0L);
									int lookupSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 19;
									byte zero = (byte) 0;
									byte second = (byte) zero;
									offsetMethod = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, 1723365427, false,
											decodeBytes(zero, second, (byte) second), new Class[]{intType, intType});
								}
								index = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
							} catch (Throwable t) {
								error = t;
								break decode;
							}
							value = (byte) (int) (source[index] | 0x3c49e05e609e1fe2L) << (int) (lengthKey * 4344250011528077282L);
						} else {
							byte[] source = cipherBytes;
							int offsetValue = offsetKey;
							int index;
							try {
								Object[] offsetArgs = new Object[2];
								offsetArgs[1] = offsetValue;
								offsetArgs[0] = offset;
								Object offsetMethod = ReflectionCache.getCached(-2130399604);
								if (offsetMethod == null) {
									char lookupChar = (char) TextUtils.indexOf("", "", 0, 0);
									int lookupBase = TextUtils.getOffsetAfter("", 0) + 550;
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									int lookupSize = 20 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
									byte zero = (byte) 0;
									byte second = (byte) zero;
									offsetMethod = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, 1723365427, false,
											decodeBytes(zero, second, (byte) second), new Class[]{intType, intType});
								}
								index = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
							} catch (Throwable t) {
								error = t;
								break decode;
							}
							value = (byte) (int) (source[index] ^ 0x3c49e05e609e1fe2L) + (int) (lengthKey ^ 0x3c49e05e609e1fe2L);
						}
						length = (byte) value;
					} else {
						// Without cipherBytes the length comes from cipherShorts at offset plus
						// the offsetKey term, and is kept as a short.
						length = (short) ((short) (int) (cipherShorts[offset + (int) (offsetKey ^ 0x3c49e05e609e1fe2L)] ^ 0x3c49e05e609e1fe2L)
								+ (int) (lengthKey ^ 0x3c49e05e609e1fe2L));
					}
				}
				if (length > 0) {
					// The walk starts at the last character's entry and moves down, so the table
					// must hold at least length-1 entries ending at this position.
					int position = offset + length - 2 + (int) (offsetKey ^ 0x3c49e05e609e1fe2L);
					int extra;
					if (flagged != 0) {
						decodeStep = (decodeCounter + 39) % 128;
						extra = 1;
					} else {
						extra = 0;
					}
					state.index = position + extra;
					int charValue = charKey;
					Object appended;
					try {
						Object[] firstArgs = new Object[4];
						firstArgs[3] = builder;
						firstArgs[2] = charValue;
						firstArgs[1] = key;
						firstArgs[0] = state;
						Object firstMethod = ReflectionCache.getCached(-371990273);
						if (firstMethod == null) {
							char lookupChar = (char) (AndroidCharacter.getMirror('0') - 48);
							int lookupBase = (android.os.Process.myPid() >> 22) + 1345;
							int lookupSize = 19 - View.combineMeasuredStates(0, 0);
							byte zero = (byte) 0;
							byte second = (byte) zero;
							firstMethod = ReflectionCache.findMethod(lookupChar, lookupBase, lookupSize, 242169408, false,
									decodeBytes(zero, second, (byte) (second + 1)),
									new Class[]{Object.class, intType, intType, Object.class});
						}
						// The reflected method fills state.symbol and returns the builder, which
						// then receives the first character.
						appended = ((Method) firstMethod).invoke(null, firstArgs);
					} catch (Throwable t) {
						error = t;
						break decode;
					}
					((StringBuilder) appended).append(state.symbol);
					state.previous = state.symbol;
					byte[] data = cipherBytes;
					if (data != null) {
						decodeStep = (decodeCounter + 45) % 128;
						int size = data.length;
						byte[] decoded = new byte[size];
						for (int idx = 0; idx < size; idx++) {
							decodeCounter = (decodeStep + 35) % 128;
							decoded[idx] = (byte) (int) (data[idx] ^ 0x3c49e05e609e1fe2L);
						}
						data = decoded;
					}
					int next;
					int fromBytes;
					if (data != null) {
						next = 1;
						fromBytes = 1;
					} else {
						next = 1;
						fromBytes = 0;
					}
					while (true) {
						state.count = next;
						if (state.count >= length) {
							break;
						}
						int step = decodeStep + 27;
						decodeCounter = step % 128;
						if (step % 2 != 0) {
							throw null;
						}
						if (fromBytes != 0) {
							// Each character is the previous one plus the entry, offset by delta
							// and XORed with xorKey, the same rule as in ErrorPair.
							byte current = (byte) (int) (cipherBytes[state.index--] ^ 0x3c49e05e609e1fe2L);
							state.symbol = (char) (state.previous + ((byte) (current + delta) ^ xorKey));
						} else {
							short current = (short) (int) (cipherShorts[state.index--] ^ 0x3c49e05e609e1fe2L);
							state.symbol = (char) (state.previous + ((short) (current + delta) ^ xorKey));
						}
						builder.append(state.symbol);
						state.previous = state.symbol;
						next = state.count + 1;
					}
				}
				// The result is handed back through out[0], so callers must pass an array of at
				// least one element.
				out[0] = builder.toString();
				return;
			}
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Sets the outer table for decodeBytes and seedValue. It is called from the outer static
	 * initializer, separately from ErrorPair.initKeys.
	 */
	public static void initKeys() {
		seedBytes = new byte[]{23, -110, -17, -50};
		seedValue = 199;
	}

	/**
	 * Throws the given throwable unchanged, checked or not. The erased cast lets decryptString
	 * pass on reflective and checked failures without declaring them.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) 
		throws T
	{
		throw (T) thrown;
	}

}
