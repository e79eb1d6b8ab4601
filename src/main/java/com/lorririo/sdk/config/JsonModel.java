/*
 * Wraps a JSONObject and exposes typed reads (string, int, double, boolean, date, and lists of
 * child models) that catch exceptions from the JSON lookups and return a caller-supplied default
 * or null when a field is absent, JSON null, or of an unusable type. Every accessor reads through
 * getJson(), and nearly every method also rewrites the static sequence counters, so instances
 * share that class-wide state. The date pattern is produced once in the static initializer by
 * decodeChars and shared through a single SimpleDateFormat that getDate locks while parsing. Java
 * serialization stores the JSON as text and reparses it on read, because JSONObject is not
 * Serializable.
 */
package com.lorririo.sdk.config;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.StateHolder;
import com.b.support.ReflectionCache;
import com.lorririo.sdk.model.ModelFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonModel implements Serializable {
	
	/**
	 * Kept fixed so previously serialized instances still deserialize; changing it makes old
	 * streams fail with InvalidClassException.
	 */
	public static final long serialVersionUID = 3780267147362035822L;
	/**
	 * Set by initSeed and passed as the second int argument of the per-character reflective call
	 * in decodeChars.
	 */
	public static int seed;
	/**
	 * Read by decryptString; initKeyBytes assigns it together with keyLength.
	 */
	public static byte[] keyBytes = null;
	public static int keyLength = 0;
	// Call counters; their parity decides the trap branches taken below
	public static int sequenceA;
	public static int sequenceB;
	public static int sequenceC;
	public static int sequenceD;
	public static int sequenceE;
	public static int sequenceF;
	/**
	 * SimpleDateFormat is not thread-safe, so getDate parses inside synchronized(dateFormat).
	 */
	public static final SimpleDateFormat dateFormat;
	/**
	 * May be null after a failed readObject; toString checks for that, while the typed getters
	 * catch the resulting exception and return their defaults.
	 */
	public JSONObject json;

	static {
		initKeyBytes();
		sequenceA = 0;
		sequenceB = 1;
		sequenceC = 0;
		sequenceD = 1;
		sequenceE = 0;
		sequenceF = 1;
		// seed must also be set before decodeChars, which reads it once per character.
		initSeed();
		int offset = TextUtils.indexOf("", '0', 0, 0) + 261;
		int shift = (ViewConfiguration.getLongPressTimeout() >> 16) + 12;
		int length = 21 - (KeyEvent.getMaxKeyCode() >> 16);
		Object[] out = new Object[1];
		// decodeChars returns its result through out[0]; the interned string becomes the pattern
		// for the shared dateFormat.
		decodeChars("", offset, shift, true, length, out);
		String pattern = ((String) out[0]).intern();
		Locale locale = Locale.ENGLISH;
		// A fixed English locale keeps month and day names parseable whatever the device language
		// is.
		dateFormat = new SimpleDateFormat(pattern, locale);
		int counter = sequenceD + 5;
		sequenceC = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
	}
	
	/**
	 * Stores the reference as given: later changes to the caller's JSONObject are visible here,
	 * and null is accepted.
	 */
	public JsonModel(JSONObject json) {
		this.json = json;
	}

	/**
	 * Builds a string byte by byte from {@link #keyBytes}.
	 */
	public static String decryptString(byte offset, short count, byte base) {
		// Allocates 1 - 2*count bytes and stops once written reaches -2*count. With count 0, one
		// byte (the starting value) is written, and the method returns before keyBytes is ever
		// indexed.
		int position = 3 - offset * 3;
		int value = base + 113;
		int doubled = count * 2;
		byte[] key = keyBytes;
		byte[] bytes = new byte[1 - doubled];
		int last = 0 - doubled;
		int written = -1;
		// With no key array, the start value is shifted by last so that the loop still terminates
		// on its first check.
		if (key == null) {
			value += last;
		}
		while (true) {
			written++;
			position++;
			bytes[written] = (byte) value;
			if (written == last) {
				// The two-argument String(byte[], int) constructor widens each byte to a char
				// whose high byte is zero.
				return new String(bytes, 0);
			}
			value += key[position];
		}
	}
	
	public static void initSeed() {
		seed = 13552429;
	}
	
	/**
	 * Decodes {@code encoded} into {@code out[0]}: each character is offset and
	 * transformed, the result is then rotated by {@code shift} and optionally reversed.
	 */
	public static void decodeChars(String encoded, int offset, int shift, boolean reverse, int arrayLength, Object[] out) {
		try {
			sequenceB = (sequenceA + 89) % 128;
			char[] source = encoded != null ? encoded.toCharArray() : null;
			// StateHolder carries index, value and length across the loops. No loop here
			// increments state.index itself, so progress depends on the reflective call receiving
			// the holder updating it.
			StateHolder state = new StateHolder();
			char[] result = new char[arrayLength];
			state.index = 0;
			sequenceA = (sequenceB + 33) % 128;
			Throwable failure;
			decode: while (true) {
				int index = state.index;
				if (index >= arrayLength) {
					// Left rotation by shift. For length 5, "abcde" and shift 2, copy[0..1] goes
					// to result[3..4] and copy[2..4] to result[0..2], giving "cdeab". A shift
					// larger than arrayLength makes arraycopy throw.
					if (shift > 0) {
						state.length = shift;
						char[] copy = new char[arrayLength];
						System.arraycopy(result, 0, copy, 0, arrayLength);
						int tailShift = state.length;
						System.arraycopy(copy, 0, result, arrayLength - tailShift, tailShift);
						int headShift = state.length;
						System.arraycopy(copy, headShift, result, 0, arrayLength - headShift);
					}
					if (reverse) {
						sequenceA = (sequenceB + 77) % 128;
						char[] reversed = new char[arrayLength];
						state.index = 0;
						while (true) {
							int position = state.index;
							if (position >= arrayLength) {
								result = reversed;
								break;
							}
							// Mirrors positions: for length 3, reversed[0] takes result[2] and
							// reversed[2] takes result[0].
							reversed[position] = result[arrayLength - position - 1];
							try {
								Object[] args = new Object[2];
								args[1] = state;
								args[0] = state;
								// The cache is keyed by an int id; on a miss, resolve builds the
								// Method from these arguments and a name from decryptString.
								Object method = ReflectionCache.lookup(-918914132);
								if (method == null) {
									char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
									int start = 1019 - TextUtils.getTrimmedLength("");
									int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
									byte b = (byte) 0;
									byte b1 = (byte) b;
									method = ReflectionCache.resolve(key, start, length, 780578067, false, decryptString(b, b1, (byte) b1),
											new Class[]{Object.class, Object.class});
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e) {
								// Leaves the labelled outer loop so that the shared rethrow code
								// below handles this failure.
								failure = e;
								break decode;
							}
						}
					}
					String decoded = new String(result);
					int counter = sequenceB + 75;
					sequenceA = counter % 128;
					if (counter % 2 != 0) {
						int unused = 28 / 0;
						out[0] = decoded;
						return;
					}
					out[0] = decoded;
					return;
				}
				// Each output char is the source char plus offset (the raw char is also kept in
				// state.value) before the seeded call replaces it.
				char shifted = result[index] = (char) (offset + (state.value = source[index]));
				int seedValue = seed;
				char decodedChar;
				try {
					Object[] args = new Object[2];
					args[1] = seedValue;
					args[0] = (int) shifted;
					Object method = ReflectionCache.lookup(-931867942);
					if (method == null) {
						char key = (char) (View.combineMeasuredStates(0, 0) + 4538);
						int start = 1635 - (ViewConfiguration.getScrollBarSize() >> 8);
						int length = 20 - View.resolveSizeAndState(0, 0, 0);
						byte b = (byte) 0;
						byte b1 = (byte) b;
						String name = decryptString(b, b1, (byte) (b1 + 1));
						Class[] parameterTypes = new Class[2];
						parameterTypes[1] = parameterTypes[0] = int.class;
						method = ReflectionCache.resolve(key, start, length, 801637477, false, name, parameterTypes);
					}
					// The call returns a boxed Character; any other result type raises
					// ClassCastException, which is caught and recorded as the failure.
					decodedChar = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break;
				}
				result[index] = decodedChar;
				try {
					Object[] args = new Object[2];
					args[1] = state;
					args[0] = state;
					Object method = ReflectionCache.lookup(-918914132);
					if (method == null) {
						char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						int start = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1019;
						int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 27;
						byte b = (byte) 0;
						byte b1 = (byte) b;
						method = ReflectionCache.resolve(key, start, length, 780578067, false, decryptString(b, b1, (byte) b1),
								new Class[]{Object.class, Object.class});
					}
					((Method) method).invoke(null, args);
					continue;
				} catch (Throwable e) {
					failure = e;
				}
				break;
			}
			// Method.invoke wraps a target's exception in InvocationTargetException, so the cause
			// is unwrapped and callers see the original error.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// Rethrows checked throwables without declaring them; the throw keyword only tells the
			// compiler this path never completes.
			throw sneakyThrow(thrown);
		}
	}
	
	public static void initKeyBytes() {
		keyBytes = new byte[0];
		keyLength = 86;
	}

	/**
	 * Parses array of {@link JSONObject}s
	 * @param array source array
	 * @param childClass child class
	 * @return list of parsed child objects
	 */
	public static <T extends JsonModel> ArrayList<T> fromJsonArray(JSONArray array, Class<T> childClass) {
		// Returns null for a null array or any exception other than JSONException. A JSONException
		// for one element skips only that element, so the list can be shorter than the array.
		ArrayList<T> list = null;
		try {
			if (array != null) {
				// Capacity is preset to the array length, the most entries the list can hold.
				list = new ArrayList<T>(array.length());
				sequenceE = (sequenceF + 17) % 128;
				for (int i = 0; i < array.length(); ++i) {
					int counter = sequenceE + 55;
					sequenceF = counter % 128;
					try {
						list.add(ModelFactory.<T>create(childClass, array.getJSONObject(i)));
						if (counter % 2 == 0) {
							int unused = 45 / 0;
						}
					} catch (JSONException e) {
					}
				}
			}
		} catch (Exception e) {
			list = null;
		}
		
		return list;
	}
	
	// Serializing methods
	
	// org.json.JSONObject isn't Serializable so provide your own serialization methods.
	
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		try {
			// Reads back the string written by writeObject. Since no constructor runs here, a
			// JSONException leaves json null.
			json = new JSONObject(ois.readObject().toString());
		}
		catch (JSONException e) {
			return;
		}
		sequenceF = (sequenceE + 3) % 128;
	}
	
	private void writeObject(ObjectOutputStream oos) throws IOException {
		int counter = sequenceF + 93;
		sequenceE = counter % 128;
		if (counter % 2 != 0) {
			// json must be non-null here; otherwise toString throws NullPointerException and
			// serialization fails.
			oos.writeObject(json.toString());
			int unused = 66 / 0;
		} else {
			oos.writeObject(json.toString());
		}
		int nextCounter = sequenceF + 59;
		sequenceE = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Returns date field
	 * @param fieldName field name
	 * @return {@code null} if there was an exception during field parsing or
	 *         if field value doesn't exist in JSON.
	 */
	public final Date getDate(String fieldName) {
		boolean present;
		try {
			// A field counts as present only when the key exists and its value is not JSON null.
			present = getJson().has(fieldName) && !getJson().isNull(fieldName);
		}
		catch (Exception e) {
			return null;
		}
		if (present) {
			sequenceE = (sequenceF + 97) % 128;
			try {
				synchronized (dateFormat) {
					// Unparseable text, or a value that is not of the pattern's form, lands in the
					// catch below and yields null.
					return dateFormat.parse(getJson().getString(fieldName));
				}
			}
			catch (Exception e) {
			}
			return null;
		}
		int counter = sequenceE + 107;
		sequenceF = counter % 128;
		if (counter % 2 == 0) {
			int unused = 86 / 0;
		}
		return null;
	}
	
	/**
	 * Returns string field
	 * @param fieldName field name
	 * @param defaultValue value to return if the field can't be read
	 * @return value of field, or {@code defaultValue}.
	 */
	public final String getStringX(String fieldName, String defaultValue) {
		try {
			if (!getJson().has(fieldName)) {
				return defaultValue;
			}
		}
		catch (Exception e) {
			return defaultValue;
		}
		int counter = sequenceE + 87;
		sequenceF = counter % 128;
		try {
			if (counter % 2 == 0) {
				getJson().isNull(fieldName);
				int unused = 78 / 0;
			}
			if (getJson().isNull(fieldName)) {
				return defaultValue;
			}
		}
		catch (Exception e) {
			return defaultValue;
		}
		String value;
		try {
			// org.json getString coerces non-string values such as numbers to their text form
			// instead of failing.
			value = getJson().getString(fieldName);
		}
		catch (Exception e) {
			return defaultValue;
		}
		sequenceE = (sequenceF + 51) % 128;
		return value;
	}
	
	/**
	 * Returns int field
	 * @param fieldName field name
	 * @param defaultValue value to return if the field can't be read
	 * @return value of field, or {@code defaultValue}.
	 */
	public final int getInt(String fieldName, int defaultValue) {
		int counter = sequenceE + 101;
		sequenceF = counter % 128;
		try {
			if (counter % 2 == 0) {
				getJson().has(fieldName);
				throw null;
			}
			if (!getJson().has(fieldName)) {
				return defaultValue;
			}
		}
		catch (Exception e) {
			return defaultValue;
		}
		counter = sequenceF + 11;
		sequenceE = counter % 128;
		try {
			if (counter % 2 != 0) {
				getJson().isNull(fieldName);
				throw null;
			}
			if (!getJson().isNull(fieldName)) {
				// getInt accepts numbers and numeric strings and truncates fractions, so 3.9 or
				// "3.9" gives 3. Non-numeric text throws and returns the default.
				return getJson().getInt(fieldName);
			}
		}
		catch (Exception e) {
			return defaultValue;
		}
		return defaultValue;
	}
	
	public JSONObject getJson() {
		int counter = sequenceE + 1;
		sequenceF = counter % 128;
		if (counter % 2 == 0) {
			throw null;
		}
		return json;
	}
	
	/**
	 * Returns double field
	 * @param fieldName field name
	 * @param defaultValue value to return if the field can't be read
	 * @return value of field, or {@code defaultValue}.
	 */
	public final double getDouble(String fieldName, double defaultValue) {
		try {
			if (!getJson().has(fieldName)) {
				return defaultValue;
			}
		}
		catch (Exception e) {
			return defaultValue;
		}
		int counter = sequenceF + 125;
		sequenceE = counter % 128;
		try {
			if (counter % 2 != 0) {
				getJson().isNull(fieldName);
				throw null;
			}
			if (getJson().isNull(fieldName)) {
				return defaultValue;
			}
		}
		catch (Exception e) {
			return defaultValue;
		}
		counter = sequenceE + 79;
		sequenceF = counter % 128;
		double value;
		try {
			if (counter % 2 == 0) {
				getJson().getDouble(fieldName);
				throw null;
			}
			// Numeric strings are converted too, so "2.5" yields 2.5; other text throws and
			// returns the default.
			value = getJson().getDouble(fieldName);
		}
		catch (Exception e) {
			return defaultValue;
		}
		sequenceF = (sequenceE + 19) % 128;
		return value;
	}
	
	/**
	 * Returns {@link List} of {@link JsonModel} based child objects
	 * @param fieldName field name
	 * @param childClass child class object passed to constructor.
	 * @return List of {@code childClass} objects or {@code null}.
	 *         Note if the field is not array, it returns {@code null}.
	 */
	public final <T extends JsonModel> List<T> getList(String fieldName, Class<T> childClass) {
		try {
			if (!getJson().has(fieldName)) {
				return null;
			}
		}
		catch (Exception e) {
			return null;
		}
		int counter = sequenceE + 61;
		sequenceF = counter % 128;
		List<T> list;
		JSONArray array;
		try {
			if (counter % 2 == 0) {
				getJson().isNull(fieldName);
				throw null;
			}
			if (getJson().isNull(fieldName)) {
				return null;
			}
			// getJSONArray throws JSONException when the value is not an array, and the catch
			// turns that into null.
			array = getJson().getJSONArray(fieldName);
			if (array == null) {
				return null;
			}
			list = new ArrayList<T>(array.length());
		}
		catch (Exception e) {
			return null;
		}
		sequenceF = (sequenceE + 17) % 128;
		try {
			for (int i = 0; i < array.length(); ++i) {
				// Calls each child class's public JSONObject constructor by reflection. Unlike
				// fromJsonArray, any failed element (a missing constructor or a non-object entry)
				// discards the whole list and returns null.
				list.add(childClass.getConstructor(JSONObject.class).newInstance(array.getJSONObject(i)));
				sequenceF = (sequenceE + 43) % 128;
			}
		}
		catch (Exception e) {
			return null;
		}
		return list;
	}
	
	/**
	 * Returns boolean field
	 * @param fieldName field name
	 * @param defaultValue value to return if the field can't be read
	 * @return value of field, or {@code defaultValue}.
	 */
	public final boolean getBoolean(String fieldName, boolean defaultValue) {
		int counter = sequenceF + 69;
		sequenceE = counter % 128;
		try {
			if (counter % 2 != 0) {
				getJson().has(fieldName);
				throw null;
			}
			if (getJson().has(fieldName) && !getJson().isNull(fieldName)) {
				// org.json getBoolean also accepts the strings "true" and "false" in any case;
				// other values throw and return the default.
				return getJson().getBoolean(fieldName);
			}
		}
		catch (Exception e) {
			return defaultValue;
		}
		sequenceF = (sequenceE + 101) % 128;
		return defaultValue;
	}
	
	@Override
	public String toString() {
		int counter = sequenceF + 51;
		sequenceE = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		// With no wrapped JSON, returns a fixed text from decodeChars without reversal, interned
		// so that repeated calls share one instance.
		if (json == null) {
			int offset = android.os.Process.getGidForName("") + 286;
			int shift = TextUtils.lastIndexOf("", '0', 0, 0) + 4;
			int length = 4 - Color.red(0);
			Object[] out = new Object[1];
			decodeChars("", offset, shift, false, length, out);
			String text = ((String) out[0]).intern();
			sequenceE = (sequenceF + 75) % 128;
			return text;
		}
		// Returns the compact JSON text, the same form that writeObject stores.
		return json.toString();
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged,
		// checked or not.
		throw (T) thrown;
	}
}
