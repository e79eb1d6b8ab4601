package com.lorririo.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.ReflectionCache;
import com.b.support.SymbolState;
import com.lorririo.sdk.config.Item;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.Set;

public class ServiceListener implements ReceiptSheet.SheetListener {
   public static short[] shortTable;
   public static byte[] nameTable = null;
   public static int nameTableSeed = 0;
   public static byte[] stringTable = null;
   public static int stringTableSeed = 0;
   public static int flowState;
   public static int flowShadow;
   public static int branchState;
   public static int branchShadow;
   public static int indexKey;
   public static int valueKey;
   public static int builderKey;
   public static byte[] encodedBytes;
   public final AuthFlow authFlow;
   public final Item item;

   static {
      initStringTable();
      flowState = 0;
      flowShadow = 1;
      initNameTable();
      branchState = 0;
      branchShadow = 1;
      indexKey = -1768313450;
      valueKey = 1620975615;
      builderKey = 2075002564;
      encodedBytes = new byte[]{};
   }

   public ServiceListener(AuthFlow flow, Item item) {
      this.authFlow = flow;
      this.item = item;
   }

   public static String decodeString(short count, short base, byte start) {
      int index = 3 - start * 2;
      int value = 106 - base;
      int length = count * 3 + 1;
      byte[] table = ServiceListener.stringTable;
      byte[] bytes = new byte[length];
      int pos;
      if (table == null) {
         value += length;
         pos = 0;
      } else {
         pos = 0;
      }
      while (true) {
         int next = pos + 1;
         bytes[pos] = (byte) value;
         index++;
         if (next == length) {
            return new String(bytes, 0);
         }
         value += table[index];
         pos = next;
      }
   }

   public static void decodeSymbols(int builderSeed, int lengthSeed, byte mask, int indexSeed, short shift, Object[] out) {
      try {
         SymbolState state = new SymbolState();
         StringBuilder builder = new StringBuilder();
         int key = ServiceListener.valueKey;
         Throwable failure;
         decode: {
            Object[] args;
            Object method;
            try {
               args = new Object[2];
               args[1] = key;
               args[0] = lengthSeed;
               method = ReflectionCache.lookup(-2130399604);
            } catch (Throwable error) {
               failure = error;
               break decode;
            }
            Class<Integer> intType = int.class;
            int length;
            try {
               if (method == null) {
                  long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                  char seedChar = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                  int classIndex = 550 - Gravity.getAbsoluteGravity(0, 0);
                  int nameLength = Color.argb(0, 0, 0, 0) + 19;
                  byte zero = (byte) 0;
                  byte zeroCopy = (byte) zero;
                  method = ReflectionCache.resolve(seedChar, classIndex, nameLength, 1723365427, false, decodeString(zero, zeroCopy, (byte) zeroCopy), new Class[]{intType, intType});
               }
               length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
               failure = error;
               break decode;
            }
            int extra;
            if (length == -1) {
               int next = flowState + 57;
               flowShadow = next % 128;
               if (next % 2 != 0) {
                  extra = 1;
               } else {
                  extra = 0;
               }
            } else {
               extra = 0;
            }
            if (extra != 0) {
               byte[] encoded = ServiceListener.encodedBytes;
               if (encoded != null) {
                  int size = encoded.length;
                  byte[] decoded = new byte[size];
                  int pos = 0;
                  while (pos < size) {
                     int next = flowShadow + 97;
                     flowState = next % 128;
                     if (next % 2 != 0) {
                        byte raw = encoded[pos];
                        byte converted;
                        try {
                           Object[] byteArgs = {(int) raw};
                           Object byteMethod = ReflectionCache.lookup(755101929);
                           if (byteMethod == null) {
                              char seedChar = (char) Drawable.resolveOpacity(0, 0);
                              int classIndex = Color.green(0) + 2029;
                              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                              int nameLength = 20 - (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1);
                              byte tableLength = (byte) stringTable.length;
                              byteMethod = ReflectionCache.resolve(seedChar, classIndex, nameLength, -893573546, false,
                                    decodeString((byte) 0, tableLength, (byte) (tableLength - 4)), new Class[]{intType});
                           }
                           converted = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                        } catch (Throwable error) {
                           failure = error;
                           break decode;
                        }
                        decoded[pos] = converted;
                        pos >>= 1;
                        continue;
                     }
                     byte raw = encoded[pos];
                     byte converted;
                     try {
                        Object[] byteArgs = {(int) raw};
                        Object byteMethod = ReflectionCache.lookup(755101929);
                        if (byteMethod == null) {
                           char seedChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                           int classIndex = ExpandableListView.getPackedPositionType(0L) + 2029;
                           int nameLength = Drawable.resolveOpacity(0, 0) + 20;
                           byte tableLength = (byte) stringTable.length;
                           byteMethod = ReflectionCache.resolve(seedChar, classIndex, nameLength, -893573546, false, decodeString((byte) 0, tableLength, (byte) (tableLength - 4)),
                                 new Class[]{intType});
                        }
                        converted = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                     } catch (Throwable error) {
                        failure = error;
                        break decode;
                     }
                     decoded[pos] = converted;
                     pos++;
                  }
                  encoded = decoded;
               }
               if (encoded != null) {
                  byte[] table = ServiceListener.encodedBytes;
                  int offsetKey = ServiceListener.indexKey;
                  int index;
                  try {
                     Object[] indexArgs = new Object[2];
                     indexArgs[1] = offsetKey;
                     indexArgs[0] = indexSeed;
                     Object indexMethod = ReflectionCache.lookup(-2130399604);
                     if (indexMethod == null) {
                        char seedChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 550;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int nameLength = 19 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        indexMethod = ReflectionCache.resolve(seedChar, classIndex, nameLength, 1723365427, false, decodeString(zero, zeroCopy, (byte) zeroCopy),
                              new Class[]{intType, intType});
                     }
                     index = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                  } catch (Throwable error) {
                     failure = error;
                     break decode;
                  }
                  length = (byte) ((byte) (int) (table[index] ^ 0x3c49e05e609e1fe2L)
                        + (int) (ServiceListener.valueKey ^ 0x3c49e05e609e1fe2L));
               } else {
                  length = (short) ((short) (int) (shortTable[indexSeed + (int) (ServiceListener.indexKey ^ 0x3c49e05e609e1fe2L)]
                        ^ 0x3c49e05e609e1fe2L) + (int) (ServiceListener.valueKey ^ 0x3c49e05e609e1fe2L));
               }
            }
            if (length > 0) {
               state.index = indexSeed + length - 2 + (int) (ServiceListener.indexKey ^ 0x3c49e05e609e1fe2L) + extra;
               int appendKey = ServiceListener.builderKey;
               Object appended;
               try {
                  Object[] appendArgs = new Object[4];
                  appendArgs[3] = builder;
                  appendArgs[2] = appendKey;
                  appendArgs[1] = builderSeed;
                  appendArgs[0] = state;
                  Object appendMethod = ReflectionCache.lookup(-371990273);
                  if (appendMethod == null) {
                     char seedChar = (char) View.resolveSize(0, 0);
                     int classIndex = 1345 - View.MeasureSpec.getMode(0);
                     int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                     byte zero = (byte) 0;
                     byte one = (byte) (zero + 1);
                     appendMethod = ReflectionCache.resolve(seedChar, classIndex, nameLength, 242169408, false, decodeString(zero, one, (byte) (one - 1)),
                           new Class[]{Object.class, intType, intType, Object.class});
                  }
                  appended = ((Method) appendMethod).invoke(null, appendArgs);
               } catch (Throwable error) {
                  failure = error;
                  break decode;
               }
               ((StringBuilder) appended).append(state.symbol);
               state.previous = state.symbol;
               byte[] encoded = ServiceListener.encodedBytes;
               if (encoded != null) {
                  int size = encoded.length;
                  byte[] decoded = new byte[size];
                  for (int pos = 0; pos < size; pos++) {
                     decoded[pos] = (byte) (int) (encoded[pos] ^ 0x3c49e05e609e1fe2L);
                  }
                  encoded = decoded;
               }
               int hasTable = encoded != null ? 1 : 0;
               state.count = 1;
               flowShadow = (flowState + 5) % 128;
               while (state.count < length) {
                  if (hasTable != 0) {
                     flowState = (flowShadow + 77) % 128;
                     byte symbol = (byte) (int) (ServiceListener.encodedBytes[state.index--] ^ 0x3c49e05e609e1fe2L);
                     state.symbol = (char) (state.previous + ((byte) (symbol + shift) ^ mask));
                  } else {
                     short symbol = (short) (int) (shortTable[state.index--] ^ 0x3c49e05e609e1fe2L);
                     state.symbol = (char) (state.previous + ((short) (symbol + shift) ^ mask));
                  }
                  builder.append(state.symbol);
                  state.previous = state.symbol;
                  state.count++;
               }
            }
            out[0] = builder.toString();
            return;
         }
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static Object[] inspectContext(Context context, int value, int flags, int seed) {
      try {
         if (context == null) {
            Object[] result = new Object[4];
            int[] hash = (int[]) (result[0] = new int[1]);
            int[] echo = (int[]) (result[1] = new int[1]);
            ((int[]) (result[3] = new int[1]))[0] = value;
            ((int[]) echo)[0] = value;
            result[2] = null;
            int inverted = ~value;
            int mixed = seed + (1801092741 + (0xfbf7bdf6 | value) * -676 + (~(0x31f0adf0 | inverted) | 0x4084209) * 676
                  + (~(value | 0x35f8eff9) | (~(inverted | 0xeba73426) | 0x105089d0)) * 676);
            int first = mixed ^ mixed << 13;
            int second = first ^ first >>> 17;
            ((int[]) hash)[0] = second ^ second << 5;
            return result;
         }
         ServiceListener.branchShadow = (branchState + 67) % 128;
         Object target;
         try {
            int builderSeed = Color.argb(0, 0, 0, 0) - 456136901;
            int lengthSeed = (ViewConfiguration.getTouchSlop() >> 8) - 6;
            byte mask = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 37);
            int indexSeed = 167267772 - AndroidCharacter.getMirror('0');
            short shift = (short) (-77 - Color.alpha(0));
            Object[] out = new Object[1];
            decodeSymbols(builderSeed, lengthSeed, mask, indexSeed, shift, out);
            Class<?> type = Class.forName(((String) out[0]).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int nameBuilderSeed = -456136894 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int nameLengthSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 11;
            byte nameMask = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 36);
            int nameIndexSeed = View.MeasureSpec.getSize(0) + 167267746;
            short nameShift = (short) (54 - TextUtils.lastIndexOf("", '0', 0, 0));
            Object[] nameOut = new Object[1];
            decodeSymbols(nameBuilderSeed, nameLengthSeed, nameMask, nameIndexSeed, nameShift, nameOut);
            target = type.getMethod(((String) nameOut[0]).intern(), null).invoke(context, null);
         } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         int classBuilderSeed = Color.argb(0, 0, 0, 0) - 456136901;
         long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
         int classLengthSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5;
         byte classMask = (byte) (TextUtils.indexOf("", '0') + 41);
         double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
         int classIndexSeed = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 167267763;
         short classShift = (short) (3 - ExpandableListView.getPackedPositionType(0L));
         Object[] classOut = new Object[1];
         decodeSymbols(classBuilderSeed, classLengthSeed, classMask, classIndexSeed, classShift, classOut);
         Class<?> type = Class.forName(((String) classOut[0]).intern());
         int fieldBuilderSeed = -456136896 - View.MeasureSpec.getSize(0);
         int fieldLengthSeed = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 24;
         byte fieldMask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 59);
         long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
         int fieldIndexSeed = 167267797 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
         short fieldShift = (short) (TextUtils.lastIndexOf("", '0', 0, 0) - 44);
         Object[] fieldOut = new Object[1];
         decodeSymbols(fieldBuilderSeed, fieldLengthSeed, fieldMask, fieldIndexSeed, fieldShift, fieldOut);
         Object[] result;
         if ((type.getField(((String) fieldOut[0]).intern()).getInt(target) & 2) != 0) {
            ServiceListener.branchShadow = (branchState + 117) % 128;
            result = new Object[4];
            int[] hash = (int[]) (result[0] = new int[1]);
            int[] echo = (int[]) (result[1] = new int[1]);
            ((int[]) (result[3] = new int[1]))[0] = value;
            ((int[]) echo)[0] = value ^ 1;
            result[2] = null;
            int inverted = ~value;
            int mixed = seed + (1157904094 + (~(0xe04918f6 | inverted) | 0x269292c0) * -602
                  + (~(0xe04918f6 | value) | 0x6928200 | ~(0x3fb6f7c9 | inverted)) * -301 + ~(inverted | 0x269292c0) * 301 + 16);
            int first = mixed ^ mixed << 13;
            int second = first ^ first >>> 17;
            ((int[]) hash)[0] = second ^ second << 5;
         } else {
            result = new Object[4];
            int[] hash = (int[]) (result[0] = new int[1]);
            int[] echo = (int[]) (result[1] = new int[1]);
            ((int[]) (result[3] = new int[1]))[0] = value;
            ((int[]) echo)[0] = value;
            result[2] = null;
            int inverted = ~value;
            int mixed = seed + (-950824118 + (~(0xe13a465e | inverted) | 0x2783c028) * 519
                  + (~(inverted | 0xe7bbc67e) | ~(0x3fc7f9a9 | value)) * -519 + (~(value | 0x2783c028) | 0x1ec5b9a1) * 519);
            int first = mixed ^ mixed << 13;
            int second = first ^ first >>> 17;
            ((int[]) hash)[0] = second ^ second << 5;
         }
         if (((int[]) result[1])[0] != value) {
            int next = ServiceListener.branchShadow + 17;
            branchState = next % 128;
            if (next % 2 != 0) {
               throw null;
            }
            return result;
         }
         Set set;
         try {
            Object method = ReflectionCache.lookup(272010769);
            if (method == null) {
               float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
               char seedChar = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
               int classIndex = (ViewConfiguration.getTouchSlop() >> 8) + 1286;
               long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
               int nameLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19;
               byte[] table = ServiceListener.nameTable;
               byte base = (byte) table[43];
               byte count = (byte) table[18];
               Object[] nameOut = new Object[1];
               decodeName(base, count, (byte) (count | 0x20), nameOut);
               method = ReflectionCache.resolve(seedChar, classIndex, nameLength, -141928274, false, (String) nameOut[0], new Class[0]);
            }
            set = (Set) ((Method) method).invoke(null, null);
         } catch (Throwable error) {
            Throwable cause = error.getCause();
            if (cause != null) {
               throw cause;
            }
            throw error;
         }
         Object field = ReflectionCache.lookup(-1226874742);
         if (field == null) {
            char seedChar = (char) View.MeasureSpec.getMode(0);
            int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 1286;
            int nameLength = 20 - ExpandableListView.getPackedPositionType(0L);
            byte[] table = ServiceListener.nameTable;
            byte base = (byte) table[29];
            byte count = (byte) table[38];
            byte start = (byte) -table[12];
            Object[] nameOut = new Object[1];
            decodeName(base, count, start, nameOut);
            field = ReflectionCache.resolve(seedChar, classIndex, nameLength, 1365489205, false, (String) nameOut[0], null);
         }
         check: {
            if (!set.contains(((Field) field).get(null))) {
               Object otherField = ReflectionCache.lookup(691358884);
               if (otherField == null) {
                  char seedChar = (char) TextUtils.indexOf("", "", 0, 0);
                  int classIndex = 1286 - View.MeasureSpec.getSize(0);
                  int nameLength = 20 - TextUtils.indexOf("", "", 0);
                  byte base = (byte) ServiceListener.nameTable[43];
                  byte count = (byte) base;
                  Object[] nameOut = new Object[1];
                  decodeName(base, count, (byte) (count | 0x14), nameOut);
                  otherField = ReflectionCache.resolve(seedChar, classIndex, nameLength, -829842917, false, (String) nameOut[0], null);
               }
               if (!set.contains(((Field) otherField).get(null))) {
                  break check;
               }
            }
            if (Build.VERSION.SDK_INT == 30) {
               branchState = (ServiceListener.branchShadow + 89) % 128;
               Object[] sdkResult = new Object[4];
               sdkResult[0] = new int[1];
               int[] echo = (int[]) (sdkResult[1] = new int[1]);
               ((int[]) (sdkResult[3] = new int[1]))[0] = value;
               ((int[]) echo)[0] = value;
               sdkResult[2] = null;
               int randomValue = new Random().nextInt();
               int mixed = seed + (12552609 + (~(0x3133a622 | randomValue) | 0xcac80858 | ~(0x1515d3a7 | randomValue)) * -744
                     + (~randomValue | 0x11118222) * 744 + (randomValue | 0x3537f7a7) * 744);
               int first = mixed ^ mixed << 13;
               int second = first ^ first >>> 17;
               ((int[]) sdkResult[0])[0] = second ^ second << 5;
               return sdkResult;
            }
         }
         Object[] finalResult;
         if ((flags & 0x20) == 0) {
            boolean matches = false;
            verify: {
               long propertyValue;
               long memory;
               long constant;
               try {
                  if (Build.VERSION.SDK_INT <= 33) {
                     int propBuilderSeed = -456136885 - MotionEvent.axisFromString("");
                     double quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     int propLengthSeed = (quartDegrees > 0.0 ? 1
                           : quartDegrees == 0.0 ? 0 : -1) - 16;
                     byte propMask = (byte) (77 - TextUtils.getTrimmedLength(""));
                     int propIndexSeed = 167267827 - TextUtils.indexOf("", "", 0);
                     double quartDegreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                     short propShift = (short) (120 - (quartDegreesAgain > 0.0 ? 1
                           : quartDegreesAgain == 0.0 ? 0 : -1));
                     Object[] propOut = new Object[1];
                     decodeSymbols(propBuilderSeed, propLengthSeed, propMask, propIndexSeed, propShift, propOut);
                     String name = ((String) propOut[0]).intern();
                     Object property;
                     try {
                        Object[] args = {name};
                        Object method = ReflectionCache.lookup(-515741599);
                        if (method == null) {
                           char seedChar = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 5014);
                           int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 1615;
                           int nameLength = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                           byte[] table = ServiceListener.nameTable;
                           byte base = (byte) table[32];
                           byte count = (byte) -table[14];
                           byte start = (byte) table[43];
                           Object[] nameOut = new Object[1];
                           decodeName(base, count, start, nameOut);
                           method = ReflectionCache.resolve(seedChar, classIndex, nameLength, 117358302, false, (String) nameOut[0],
                                 new Class[]{String.class});
                        }
                        property = ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw error;
                     }
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     int expectedBuilderSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                           - 456136948;
                     int expectedLengthSeed = TextUtils.getOffsetAfter("", 0) - 28;
                     byte expectedMask = (byte) (MotionEvent.axisFromString("") - 117);
                     int expectedIndexSeed = TextUtils.indexOf("", '0') + 167267840;
                     short expectedShift = (short) (-42 - View.resolveSize(0, 0));
                     Object[] expectedOut = new Object[1];
                     decodeSymbols(expectedBuilderSeed, expectedLengthSeed, expectedMask, expectedIndexSeed, expectedShift, expectedOut);
                     matches = property.equals(((String) expectedOut[0]).intern());
                     break verify;
                  }
                  float pointLength = PointF.length(0.0F, 0.0F);
                  int propBuilderSeed = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 456136951;
                  int propLengthSeed = View.MeasureSpec.getSize(0) - 1;
                  byte propMask = (byte) (35 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                  int propIndexSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 167267800;
                  long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                  short propShift = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 113);
                  Object[] propOut = new Object[1];
                  decodeSymbols(propBuilderSeed, propLengthSeed, propMask, propIndexSeed, propShift, propOut);
                  String name = ((String) propOut[0]).intern();
                  try {
                     Object[] args = {name};
                     Object method = ReflectionCache.lookup(-330473267);
                     if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        char seedChar = (char) (45755 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        float maxVolume = AudioTrack.getMaxVolume();
                        int classIndex = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1403;
                        int nameLength = 20 - TextUtils.indexOf("", "", 0);
                        byte[] table = ServiceListener.nameTable;
                        byte base = (byte) (table[8] + 1);
                        byte count = (byte) table[5];
                        byte start = (byte) -table[4];
                        Object[] nameOut = new Object[1];
                        decodeName(base, count, start, nameOut);
                        method = ReflectionCache.resolve(seedChar, classIndex, nameLength, 200390258, false, (String) nameOut[0],
                              new Class[]{String.class});
                     }
                     propertyValue = (Long) ((Method) method).invoke(null, args);
                  } catch (Throwable error) {
                     Throwable cause = error.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw error;
                  }
                  constant = 858119823;
                  memory = Runtime.getRuntime().maxMemory();
               } catch (Exception error) {
                  break verify;
               }
               long factor = 216;
               long memoryLow = (int) memory;
               long allBits = -1;
               long invMemory = memoryLow ^ allBits;
               long combined = 217 * constant + -215 * propertyValue + ((constant | memoryLow) ^ allBits) * factor + -216 * (constant | propertyValue ^ allBits | invMemory)
                     + factor * (propertyValue | (invMemory | constant) ^ allBits) + 29987254;
               int inverted = ~value;
               if ((int) (long) ((int) (combined >> 32) & 1687905420 + (~(0x84377720 | inverted) | 0xd9e1cccb) * -90
                     + (~(0x84377720 | value) | 0x4163320) * -45
                     + (0x84377720 | ~(0x261e3334 | value) | ~(inverted | 0xd9e1cccb)) * 45
                     | (int) combined & ~(0x466a9d4f | value) * 420 + 994206653 + (~(inverted | 0x466a9d4f) | 0x426a0d06) * 420)
                     == 1) {
                  int next = branchState + 87;
                  ServiceListener.branchShadow = next % 128;
                  if (next % 2 != 0) {
                     matches = true;
                  } else {
                     matches = false;
                  }
               } else {
                  matches = false;
               }
            }
            if (matches) {
               finalResult = new Object[4];
               int[] hash = (int[]) (finalResult[0] = new int[1]);
               int[] echo = (int[]) (finalResult[1] = new int[1]);
               ((int[]) (finalResult[3] = new int[1]))[0] = value;
               ((int[]) echo)[0] = value ^ 0xa;
               finalResult[2] = null;
               int inverted = ~value;
               int masked = ~(inverted | 0x3ab21cbf);
               int mixed = seed + (1449488317
                     + (~(0xf468a2f5 | inverted) | 0xa921c0a | ~(0xc54de340 | inverted) | ~(0x3bb75dbf | value)) * -84
                     + (~(value | 0xc54de340) | 0xb975d0a | masked) * -84 + (masked | 0xc448a240) * 84 + 16);
               int first = mixed ^ mixed << 13;
               int second = first ^ first >>> 17;
               ((int[]) hash)[0] = second ^ second << 5;
               return finalResult;
            }
         }
         finalResult = new Object[4];
         finalResult[0] = new int[1];
         int[] echo = (int[]) (finalResult[1] = new int[1]);
         ((int[]) (finalResult[3] = new int[1]))[0] = value;
         ((int[]) echo)[0] = value;
         finalResult[2] = null;
         int inverted = ~(int) Runtime.getRuntime().maxMemory();
         int mixed = seed + (-1819773235 + ~(0xc76a9f4e | inverted) * -783 + (~(inverted | 0x76a170e) | 0xc1209d44) * 783);
         int first = mixed ^ mixed << 13;
         int second = first ^ first >>> 17;
         ((int[]) finalResult[0])[0] = second ^ second << 5;
         return finalResult;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static void decodeName(byte base, short count, byte start, Object[] out) {
      int index = 43 - start;
      byte[] table = ServiceListener.nameTable;
      int value = base + 103;
      byte[] bytes = new byte[18 - count];
      int last = 17 - count;
      int pos;
      if (table == null) {
         pos = 0;
         index++;
         value = value + last + 1;
      } else {
         pos = 0;
      }
      while (true) {
         bytes[pos] = (byte) value;
         if (pos == last) {
            out[0] = new String(bytes, 0);
            return;
         }
         pos++;
         int next = value + table[index];
         index++;
         value = next + 1;
      }
   }

   public static void initNameTable() {
      nameTable = new byte[]{};
      nameTableSeed = 99;
   }

   public static void initStringTable() {
      stringTable = new byte[]{};
      stringTableSeed = 190;
   }

   @Override
   public void onOrderReady(Item result) {
      branchShadow = (branchState + 57) % 128;
      this.authFlow.onItemReady(result);
      branchShadow = (branchState + 69) % 128;
   }

   @Override
   public void onError(int code, String message) {
      ServiceListener.branchShadow = (branchState + 41) % 128;
      this.authFlow.showFailure(code, message);
      branchState = (ServiceListener.branchShadow + 11) % 128;
   }

   @Override
   public void onClosed() {
      branchState = (branchShadow + 31) % 128;
      this.authFlow.onDone(this.item);
      branchShadow = (branchState + 29) % 128;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
