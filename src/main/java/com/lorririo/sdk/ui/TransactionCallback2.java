package com.lorririo.sdk.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.b.support.ReflectionCache;
import com.b.support.StateHolder;
import com.lorririo.sdk.core.SafeAsyncTask;
import com.lorririo.sdk.model.CardSdkManager;
import com.lorririo.sdk.config.AccountSource;
import com.lorririo.sdk.config.SessionStore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;
import java.util.Set;

public class TransactionCallback2 implements SafeAsyncTask.TaskCallback {
   public final AuthFlow authFlow;

   public TransactionCallback2(AuthFlow flow) {
      authFlow = flow;
   }

   @Override
   public void onFinished() {
   }

   @Override
   public void onFailed(Object result) {
      applyResult((SessionStore) result);
   }

   @Override
   public void onStarted() {
   }

   @Override
   public void onSucceeded(Object result) {
      checkAndFetch((SessionStore) result);
   }

   public void applyResult(SessionStore store) {
      AuthFlow.onSessionReady(authFlow, store);
   }

   public void checkAndFetch(SessionStore store) {
      if (AuthFlow.getResultDialog(authFlow) != null && AuthFlow.getResultDialog(authFlow).getDialog() == null) {

         (new ItemPickerDialog(authFlow, store.getAccountSource())).setListener(new ItemPickerDialog.PickerListener() {
            public static byte[] bytesTable = null;
            public static int bytesSeed = 0;
            public static byte[] charsTable = null;
            public static int charsSeed;
            public static int flowState;
            public static int flowShadow;
            public static int branchState;
            public static int branchShadow;
            public static int mixKey;

            static {
               charsSeed = 0;
               initCharsTable();
               flowState = 0;
               flowShadow = 1;
               initBytesTable();
               branchState = 0;
               branchShadow = 1;
               mixKey = 13552548;
            }

            public static String buildString(int count, short start, byte base) {
               byte[] table = charsTable;
               int value = 114 - base;
               int length = count * 4;
               int index = 4 - start * 2;
               byte[] bytes = new byte[1 - length];
               int last = 0 - length;
               build: {
                  int delta;
                  int pos;
                  if (table == null) {
                     delta = last;
                     value = index;
                     pos = 0;
                  } else {
                     int current = 0;
                     bytes[current] = (byte) value;
                     pos = current + 1;
                     if (current == last) {
                        break build;
                     }
                     delta = table[index];
                  }
                  while (true) {
                     index++;
                     value += -delta;
                     int current = pos;
                     bytes[current] = (byte) value;
                     pos = current + 1;
                     if (current == last) {
                        break;
                     }
                     delta = table[index];
                  }
               }
               return new String(bytes, 0);
            }

            public static void decodeInto(boolean reverse, int offset, int rotation, String source, int length, Object[] out) {
               try {
                  flowShadow = (flowState + 23) % 128;
                  char[] chars = (char[]) (source != null ? source.toCharArray() : source);
                  StateHolder state = new StateHolder();
                  char[] result = new char[length];
                  state.index = 0;
                  Throwable failure;
                  decode: while (true) {
                     int pos = state.index;
                     if (pos >= length) {
                        if (rotation > 0) {
                           state.length = rotation;
                           char[] copy = new char[length];
                           System.arraycopy(result, 0, copy, 0, length);
                           int tailShift = state.length;
                           System.arraycopy(copy, 0, result, length - tailShift, tailShift);
                           int headShift = state.length;
                           System.arraycopy(copy, headShift, result, 0, length - headShift);
                        }
                        if (reverse) {
                           char[] reversed = new char[length];
                           state.index = 0;
                           flowState = (flowShadow + 77) % 128;
                           while (true) {
                              int index = state.index;
                              if (index >= length) {
                                 result = reversed;
                                 break;
                              }
                              reversed[index] = result[length - index - 1];
                              try {
                                 Object[] args = new Object[2];
                                 args[1] = state;
                                 args[0] = state;
                                 Object method = ReflectionCache.lookup(-918914132);
                                 if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char seedChar = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int classIndex = 1020 - (zoomControlsTimeout < 0L ? -1
                                          : zoomControlsTimeout == 0L ? 0 : 1);
                                    int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 27;
                                    int seed = charsSeed;
                                    byte low = (byte) (seed - 1);
                                    method = ReflectionCache.resolve(seedChar, classIndex, nameLength, 780578067, false,
                                          buildString(low, (byte) low, (byte) seed),
                                          new Class[]{Object.class, Object.class});
                                 }
                                 ((Method) method).invoke(null, args);
                              } catch (Throwable error) {
                                 failure = error;
                                 break decode;
                              }
                           }
                        }
                        out[0] = new String(result);
                        return;
                     }
                     flowState = (flowShadow + 69) % 128;
                     char shifted = result[pos] = (char) (offset + (state.value = chars[pos]));
                     int key = mixKey;
                     char mixed;
                     try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        Object method = ReflectionCache.lookup(-931867942);
                        if (method == null) {
                           char seedChar = (char) (View.getDefaultSize(0, 0) + 4538);
                           int classIndex = 1635 - Gravity.getAbsoluteGravity(0, 0);
                           int nameLength = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
                           byte low = (byte) (charsSeed - 1);
                           byte lowCopy = (byte) low;
                           String name = buildString(low, lowCopy, (byte) lowCopy);
                           Class[] types = new Class[2];
                           types[1] = types[0] = int.class;
                           method = ReflectionCache.resolve(seedChar, classIndex, nameLength, 801637477, false, name, types);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                     } catch (Throwable error) {
                        failure = error;
                        break;
                     }
                     result[pos] = mixed;
                     try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectionCache.lookup(-918914132);
                        if (method == null) {
                           char seedChar = (char) (-1 - android.os.Process.getGidForName(""));
                           float scrollFriction = ViewConfiguration.getScrollFriction();
                           int classIndex = 1020 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                           float maxVolume = AudioTrack.getMaxVolume();
                           int nameLength = 28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                           int seed = charsSeed;
                           byte low = (byte) (seed - 1);
                           method = ReflectionCache.resolve(seedChar, classIndex, nameLength, 780578067, false,
                                 buildString(low, (byte) low, (byte) seed),
                                 new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                     } catch (Throwable error) {
                        failure = error;
                     }
                     break;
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

            public static void decodeBytes(int start, short count, byte base, Object[] out) {
               int index = start + 4;
               int value = base + 103;
               byte[] table = bytesTable;
               byte[] bytes = new byte[18 - count];
               int last = 17 - count;
               int pos;
               if (table == null) {
                  value = last + index + 1;
                  pos = 0;
               } else {
                  pos = 0;
               }
               while (true) {
                  index++;
                  bytes[pos] = (byte) value;
                  if (pos == last) {
                     out[0] = new String(bytes, 0);
                     return;
                  }
                  byte delta = table[index];
                  pos++;
                  value = value + delta + 1;
               }
            }

            public static Object[] inspectContext(Context context, int value, int flags, int seed) {
               try {
                  if (context == null) {
                     branchState = (branchShadow + 39) % 128;
                     Object[] result = new Object[4];
                     int[] hash = (int[]) (result[0] = new int[1]);
                     int[] echo = (int[]) (result[1] = new int[1]);
                     ((int[]) (result[3] = new int[1]))[0] = value;
                     ((int[]) echo)[0] = value;
                     result[2] = null;
                     int inverted = ~value | 0x25261b0e;
                     int mixed = seed + (895033954 + inverted * 495 + (~inverted | 0x21221a0a) * 495);
                     int first = mixed ^ mixed << 13;
                     int second = first ^ first >>> 17;
                     ((int[]) hash)[0] = second ^ second << 5;
                     return result;
                  }
                  Object target;
                  try {
                     int offset = View.getDefaultSize(0, 0) + 139;
                     int rotation = -16777201 - Color.rgb(0, 0, 0);
                     long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                     int length = 24 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                     Object[] out = new Object[1];
                     decodeInto(false, offset, rotation,
                           "",
                           length, out);
                     Class<?> type = Class.forName(((String) out[0]).intern());
                     int nameOffset = MotionEvent.axisFromString("") + 142;
                     int nameRotation = View.resolveSize(0, 0) + 7;
                     int nameLength = ExpandableListView.getPackedPositionType(0L) + 18;
                     Object[] nameOut = new Object[1];
                     decodeInto(true, nameOffset, nameRotation,
                           "", nameLength,
                           nameOut);
                     target = type.getMethod(((String) nameOut[0]).intern(), null).invoke(context, null);
                  } catch (Throwable error) {
                     Throwable cause = error.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw error;
                  }
                  int offset = 137 - View.resolveSizeAndState(0, 0, 0);
                  int rotation = ImageFormat.getBitsPerPixel(0) + 9;
                  int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                  Object[] out = new Object[1];
                  decodeInto(false, offset, rotation,
                        "",
                        length, out);
                  Class<?> type = Class.forName(((String) out[0]).intern());
                  int fieldOffset = Gravity.getAbsoluteGravity(0, 0) + 143;
                  int fieldRotation = 3 - (android.os.Process.myTid() >> 22);
                  int fieldLength = View.getDefaultSize(0, 0) + 5;
                  Object[] fieldOut = new Object[1];
                  decodeInto(true, fieldOffset, fieldRotation, "", fieldLength, fieldOut);
                  Object[] result;
                  if ((type.getField(((String) fieldOut[0]).intern()).getInt(target) & 2) != 0) {
                     branchState = (branchShadow + 65) % 128;
                     result = new Object[4];
                     result[0] = new int[1];
                     int[] echo = (int[]) (result[1] = new int[1]);
                     ((int[]) (result[3] = new int[1]))[0] = value;
                     ((int[]) echo)[0] = value ^ 1;
                     result[2] = null;
                     int memory = (int) Runtime.getRuntime().maxMemory();
                     int mixed = seed
                           + ((~(0xfedb1f8a | memory) | 0x6021) * -283 + 1186184772 + ~(memory | 0xfedb7fab) * 283 + 16);
                     int first = mixed << 13 ^ mixed;
                     int second = first ^ first >>> 17;
                     ((int[]) result[0])[0] = second ^ second << 5;
                  } else {
                     result = new Object[4];
                     int[] hash = (int[]) (result[0] = new int[1]);
                     int[] echo = (int[]) (result[1] = new int[1]);
                     ((int[]) (result[3] = new int[1]))[0] = value;
                     ((int[]) echo)[0] = value;
                     result[2] = null;
                     int inverted = ~value;
                     int mixed = seed + ((~(0xcae9cb5b | inverted) | ~(0x3dfff7bf | value)) * 988 - 1329292479
                           + (~(inverted | 0x3dfff7bf) | (0x849820a | ~(0xc2a04951 | value))) * 988);
                     int first = mixed << 13 ^ mixed;
                     int second = first ^ first >>> 17;
                     ((int[]) hash)[0] = second ^ second << 5;
                  }
                  if (((int[]) result[1])[0] != value) {
                     int next = branchState + 73;
                     branchShadow = next % 128;
                     if (next % 2 == 0) {
                        throw null;
                     }
                     return result;
                  }
                  Set set;
                  try {
                     Object method = ReflectionCache.lookup(272010769);
                     if (method == null) {
                        char seedChar = (char) (-1 - android.os.Process.getGidForName(""));
                        int classIndex = (android.os.Process.myPid() >> 22) + 1286;
                        int nameLength = Color.alpha(0) + 20;
                        byte[] table = bytesTable;
                        byte start = (byte) -table[11];
                        byte count = (byte) table[18];
                        byte base = (byte) table[43];
                        Object[] nameOut = new Object[1];
                        decodeBytes(start, count, base, nameOut);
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
                     char seedChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                     int classIndex = android.os.Process.getGidForName("") + 1287;
                     int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 20;
                     byte[] table = bytesTable;
                     byte start = (byte) -table[37];
                     byte count = (byte) table[38];
                     byte base = (byte) table[29];
                     Object[] nameOut = new Object[1];
                     decodeBytes(start, count, base, nameOut);
                     field = ReflectionCache.resolve(seedChar, classIndex, nameLength, 1365489205, false, (String) nameOut[0], null);
                  }
                  check: {
                     if (!set.contains(((Field) field).get(null))) {
                        Object otherField = ReflectionCache.lookup(691358884);
                        if (otherField == null) {
                           long elapsedRealtime = SystemClock.elapsedRealtime();
                           char seedChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                           long laterRealtime = SystemClock.elapsedRealtime();
                           int classIndex = (laterRealtime < 0L ? -1 : laterRealtime == 0L ? 0 : 1) + 1285;
                           long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                           int nameLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 21;
                           byte base = (byte) bytesTable[43];
                           Object[] nameOut = new Object[1];
                           decodeBytes((byte) 18, base, (byte) base, nameOut);
                           otherField = ReflectionCache.resolve(seedChar, classIndex, nameLength, -829842917, false, (String) nameOut[0], null);
                        }
                        if (!set.contains(((Field) otherField).get(null))) {
                           break check;
                        }
                     }
                     if (Build.VERSION.SDK_INT == 30) {
                        Object[] sdkResult = new Object[4];
                        sdkResult[0] = new int[1];
                        int[] echo = (int[]) (sdkResult[1] = new int[1]);
                        ((int[]) (sdkResult[3] = new int[1]))[0] = value;
                        ((int[]) echo)[0] = value;
                        sdkResult[2] = null;
                        int inverted = ~(int) android.os.Process.getStartUptimeMillis();
                        int masked = ~(0x40860a7 | inverted);
                        int mixed = seed + (-625219267 + (masked | 0x42411922) * 764
                              + (~(inverted | 0x42411922) | 0x4086085) * -1528 + (0x46497985 | masked) * 764);
                        int first = mixed ^ mixed << 13;
                        int second = first ^ first >>> 17;
                        ((int[]) sdkResult[0])[0] = second ^ second << 5;
                        return sdkResult;
                     }
                  }
                  Object[] finalResult;
                  if ((flags & 0x20) == 0) {
                     branchShadow = (branchState + 89) % 128;
                     boolean equals;
                     try {
                        if (Build.VERSION.SDK_INT <= 33) {
                           long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                           int propOffset = 138 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                           int propRotation = TextUtils.lastIndexOf("", '0') + 13;
                           int propLength = 13 - TextUtils.getCapsMode("", 0, 0);
                           Object[] propOut = new Object[1];
                           decodeInto(true, propOffset, propRotation,
                                 "", propLength,
                                 propOut);
                           String name = ((String) propOut[0]).intern();
                           Object property;
                           try {
                              Object[] args = {name};
                              Object method = ReflectionCache.lookup(-515741599);
                              if (method == null) {
                                 char seedChar = (char) (5014 - TextUtils.getOffsetBefore("", 0));
                                 float scrollFriction = ViewConfiguration.getScrollFriction();
                                 int classIndex = 1616 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                 int nameLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20;
                                 byte[] table = bytesTable;
                                 byte count = (byte) -table[14];
                                 byte base = (byte) table[32];
                                 Object[] nameOut = new Object[1];
                                 decodeBytes((byte) 38, count, base, nameOut);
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
                           int expectedOffset = 86 - ExpandableListView.getPackedPositionChild(0L);
                           int expectedRotation = TextUtils.indexOf("", "", 0, 0) + 1;
                           int expectedLength = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                           Object[] expectedOut = new Object[1];
                           decodeInto(true, expectedOffset, expectedRotation, "", expectedLength, expectedOut);
                           equals = property.equals(((String) expectedOut[0]).intern());
                        } else {
                           int propOffset = KeyEvent.normalizeMetaState(0) + 132;
                           int propRotation = 19 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                           int propLength = (KeyEvent.getMaxKeyCode() >> 16) + 28;
                           Object[] propOut = new Object[1];
                           decodeInto(false, propOffset, propRotation,
                                 "",
                                 propLength, propOut);
                           String name = ((String) propOut[0]).intern();
                           long propertyValue;
                           try {
                              Object[] args = {name};
                              Object method = ReflectionCache.lookup(-330473267);
                              if (method == null) {
                                 char seedChar = (char) (View.MeasureSpec.getSize(0) + 45755);
                                 float minVolume = AudioTrack.getMinVolume();
                                 int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1404;
                                 int nameLength = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                 byte[] table = bytesTable;
                                 byte start = (byte) (table[17] - 1);
                                 byte count = (byte) table[5];
                                 Object[] nameOut = new Object[1];
                                 decodeBytes(start, count, (byte) (count + 3), nameOut);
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
                           long constant = 866126910;
                           int randomValue = new Random().nextInt();
                           long negFactor = -209;
                           long factor = 210;
                           long allBits = -1;
                           long invConstant = constant ^ allBits;
                           long invValue = propertyValue ^ allBits;
                           long randomLong = randomValue;
                           long invRandom = randomLong ^ allBits;
                           long combined = 21980167 + (negFactor * constant + negFactor * propertyValue + ((invConstant | invValue) ^ allBits) * factor
                                 + ((invValue | invRandom) ^ allBits | (invConstant | randomLong) ^ allBits) * factor
                                 + factor * ((randomLong | (invValue | constant)) ^ allBits | (invConstant | invRandom | propertyValue) ^ allBits));
                           int uptime = (int) SystemClock.uptimeMillis();
                           int invUptime = ~uptime;
                           int realtime = (int) SystemClock.elapsedRealtime();
                           int invRealtime = ~realtime;
                           if ((int) (long) ((int) combined & 2055568080 + (~(0x2500296f | invRealtime) | 0xcf55d3c5) * 226
                                 + (~(invRealtime | 0xef55fbef) | (~(0x30aa2c3a | realtime) | 0x5000145)) * -113
                                 + ~(realtime | 0x2500296f) * 113 | (int) (combined >> 32) & -232887181
                                 + (~(0xa7f59ffc | uptime) | ~(0x7efeeadb | invUptime)) * 497
                                 + (~(uptime | 0x7efeeadb) | (~(0x83611f7c | invUptime) | 0x24948080)) * 497) == 1) {
                              equals = true;
                           } else {
                              equals = false;
                           }
                        }
                     } catch (Exception error) {
                        equals = false;
                     }
                     if (equals) {
                        finalResult = new Object[4];
                        int[] hash = (int[]) (finalResult[0] = new int[1]);
                        int[] echo = (int[]) (finalResult[1] = new int[1]);
                        ((int[]) (finalResult[3] = new int[1]))[0] = value;
                        ((int[]) echo)[0] = value ^ 0xa;
                        finalResult[2] = null;
                        int mixed = seed + (-767079013 + (~(~value | 0xe51c57d8) | 0xa618022) * 446
                              + (~(0xef7dd7fa | value) | 0x21045180) * 446 + 366820172);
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
                  int inverted = ~android.os.Process.myPid();
                  int mixed = seed + (1411118185 + (~(inverted | 0x2ff068b7) | 0xc0068648) * -160
                        + (~(inverted | 0xe9a6eeed) | 0x2ff068b7) * 160);
                  int first = mixed ^ mixed << 13;
                  int second = first ^ first >>> 17;
                  ((int[]) finalResult[0])[0] = second ^ second << 5;
                  return finalResult;
               } catch (Throwable thrown) {
                  throw rethrow(thrown);
               }
            }

            public static void initBytesTable() {
               bytesTable = new byte[]{};
               bytesSeed = 79;
            }

            public static void initCharsTable() {
               charsTable = new byte[]{};
               charsSeed = 1;
            }

            @Override
            public void onCancelled() {
               branchState = (branchShadow + 123) % 128;
            }

            @Override
            public void onItemSelected(AccountSource.AccountItem item) {
               branchState = (branchShadow + 33) % 128;
               switch (item.getType()) {
                  case MAIN:
                     AuthFlow.getResultDialog(authFlow).setMode(CardSdkManager.Mode.PRIMARY);
                     break;
                  case ALTERNATE:
                     AuthFlow.getResultDialog(authFlow).setMode(CardSdkManager.Mode.SECONDARY);
                     break;
                  default:
                     AuthFlow.getResultDialog(authFlow).setMode(CardSdkManager.Mode.STANDARD);
                     break;
               }
               AuthFlow.getResultDialog(authFlow).setSelectedValue(item.getValue());
               branchShadow = (branchState + 23) % 128;
            }

            // Rethrows any throwable without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
               throw (T) thrown;
            }
         }).setOnDismissListener((dialog) -> {
            onPickerDismissed(store, dialog);
         }).confirm();
      } else {
         AuthFlow.finishWith(authFlow, store);
      }
   }

   public final void onPickerDismissed(SessionStore store, DialogInterface dialog) {
      if (AuthFlow.getResultDialog(authFlow).getDialog() != null) {
         AuthFlow.finishWith(authFlow, store);
      } else {
         AuthFlow.showErrorCode(authFlow, 9006);
      }
   }
}
