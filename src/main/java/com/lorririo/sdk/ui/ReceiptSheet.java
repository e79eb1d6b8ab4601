/*
 * Shows an order's receipt in a bottom sheet: a pager of ticket entries, due and status texts, a
 * countdown to the order's expiry, an animated code image, and two buttons, one that closes the
 * sheet and one that shares the current entry. Lifecycle callbacks drive the flow: onCreate
 * restores the session and order, onStart launches a ReceiptLoader for the order id and starts the
 * countdown, onViewReady binds and lays out the views, and onPause and onResume stop and restart
 * TrackingService. Many actions go through dispatch, which picks a handler from arithmetic over
 * its key arguments. Results reach the host through SheetListener. Strings such as intent actions,
 * extra keys and class names come from static decoder routines over the class's tables, often
 * through methods loaded via ReflectionCache.
 */
package com.lorririo.sdk.ui;

import com.b.support.CharStateHolder;
import com.b.support.ReflectionCache;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorririo.sdk.AppResourceUtils;
import com.lorririo.sdk.ErrorMessages;
import com.lorririo.sdk.ResourceIds;
import com.lorririo.sdk.StringTable;
import com.lorririo.sdk.core.BaseSdkDialogFragment;
import com.lorririo.sdk.core.CoreInitProvider;
import com.lorririo.sdk.core.RequestTask;
import com.lorririo.sdk.core.SoftposActivity;
import com.lorririo.sdk.core.TrackingService;
import com.lorririo.sdk.config.AccountSource;
import com.lorririo.sdk.config.Item;
import com.lorririo.sdk.entities.params.InitParams;
import com.lorririo.sdk.countdown.PagerView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import codec.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

/**
 * Callers configure the dialog with setOrder, setSession and setListener before it is shown.
 * onStart and onViewReady read order and fail if it is null, and onCreate only restores these
 * values from a saved bundle.
 */
public final class ReceiptSheet extends BaseBottomSheetDialog {
    /**
     * Byte tables and their offsets, filled by the initDataBlock methods from the static block.
     * decodeBytesA reads stringTableA, decodeBytesB reads stringTableB, and decodeStringTable
     * reads stringTableC.
     */
    public static byte[] stringTableA = null;
    public static int dataOffsetA = 0;
    public static byte[] stringTableB = null;
    public static int dataOffsetB;
    public static byte[] stringTableC;
    public static int dataOffsetC = 0;
    /**
     * Step counters that many static and instance methods update. Each update takes a sum modulo
     * 128, so from their non-negative starts they stay within 0 to 127.
     */
    public static int counterC;
    public static int counterD;
    public static int counterA;
    public static int counterB;
    /**
     * decodeText maps this character table entry by entry through a loaded int-to-char method,
     * then indexes into the mapped copy.
     */
    public static char[] charTable;
    /**
     * Seed passed to a loaded method in decodeText. That method's int result is subtracted from
     * every character looked up in the table.
     */
    public static int keySeed;
    /**
     * These flags choose decodeText's input. With flagB set, as the static block leaves it,
     * decodeText decodes the encoded bytes. Otherwise flagA false selects the int codes and flagA
     * true selects the text chars.
     */
    public static boolean flagA;
    public static boolean flagB;
    /**
     * decodeLookup XORs this value with a fixed constant and applies the result, also by XOR, to
     * each long returned by a loaded method.
     */
    public static long longKey;
    /**
     * Account data used for the text share message. It is saved and restored through the bundle
     * under Keys.getSessionTag().
     */
    public AccountSource session;
    /**
     * The item the sheet presents. It is set through setOrder, restored in onCreate, and replaced
     * by ReceiptLoader results. onStart and onViewReady read it.
     */
    public Item order;
    /**
     * Receives onOrderReady, onError or onClosed. Every notifying path checks it for null and
     * dismisses the sheet either way.
     */
    public SheetListener listener;
    /**
     * View references filled by the view-binding branch of dispatch. They stay null until
     * onViewReady binds them, which is why the countdown and the animation callback check their
     * getters for null.
     */
    public TextView titleView;
    public TextView dueView;
    public TextView statusView;
    public TextView dateView;
    public ImageView qrImage;
    /**
     * Pager over the data source's entries. Its current page picks the entry that startDownload
     * turns into an image, and its resolved text is the extra passed to TrackingService.
     */
    public PagerView ticketList;
    /**
     * Future for the background image build, kept so onStop can cancel it. It is null for text
     * sources, because loadReceiptAsync returns null in that case.
     */
    public CompletableFuture<Void> pendingFuture;
    /**
     * Countdown to the order's expiry. onStart creates it only when the expiry still lies ahead,
     * and onStop cancels it.
     */
    public CountDownTimer timer;
    /**
     * primaryButton runs onPrimaryClick and secondaryButton starts the share. onViewReady
     * rearranges their LayoutParams depending on orientation.
     */
    public Button primaryButton;
    public Button secondaryButton;

    static {
        dataOffsetB = 0;
        stringTableC = null;
        // The static block loads the tables before any decoder can run, because the decoders read
        // them from static fields without further setup.
        initDataBlockC();
        counterC = 0;
        counterD = 1;
        initDataBlockB();
        initDataBlockA();
        counterA = 0;
        counterB = 1;
        charTable = new char[] {
        };
        keySeed = 1124900880;
        flagA = true;
        flagB = true;
        longKey = 2623721498078267840L;
    }

    /**
     * Restarts TrackingService with the pager's resolved text. It is the dispatch branch that
     * receives the sheet and a position in args. Stopping the service first means a resolved text
     * that StringUtils.isNotEmpty rejects leaves the service stopped instead of running with stale
     * text.
     */
    public static Object refreshTrackingService(Object[] args) {
        ReceiptSheet sheet = (ReceiptSheet) args[0];
        ((Number) args[1]).intValue();
        sheet.getContext().stopService(new Intent(sheet.getContext(), TrackingService.class));
        String resolvedText = sheet.ticketList.getResolvedText();
        if (StringUtils.isNotEmpty(resolvedText)) {
            Context context = sheet.getContext();
            Intent intent = new Intent(sheet.getContext(), TrackingService.class);
            int offset = 127 - View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            decodeText(null, null, offset, "", out);
            // The extra key comes from decodeText. intern() only canonicalizes the decoded string
            // and does not change its value.
            context.startService(intent.putExtra(((String) out[0]).intern(), resolvedText));
            counterB = (counterA + 57) % 128;
        }
        int step = counterB + 27;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reports whether the order's reference passes StringTable.hasKnownPrefix. isSheetVisible,
     * onViewReady, onPause and onResume cast the result of dispatch to Boolean, and this is the
     * only dispatch branch that returns one. Those callers treat true as the mode with grid taps,
     * the looping animation and the tracking service.
     */
    public static Object isPayloadValid(Object[] args) {
        ReceiptSheet sheet = (ReceiptSheet) args[0];
        int step = counterA + 119;
        counterB = step % 128;
        int parity = step % 2;
        String reference = sheet.order.getReference();
        if (parity == 0) {
            StringTable.hasKnownPrefix(reference);
            throw null;
        }
        // The prefix test runs on the live order, so a new order set by ReceiptLoader changes
        // later answers.
        boolean startsWithBlockedPrefix = StringTable.hasKnownPrefix(reference);
        int step2 = counterB + 21;
        counterA = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return startsWithBlockedPrefix;
    }

    /**
     * Each initDataBlock method installs one table with its offset. The static block calls them in
     * the order C, then B, then A.
     */
    public static void initDataBlockA() {
        stringTableA = new byte[] {
        };
        dataOffsetA = 241;
    }

    public static void initDataBlockB() {
        stringTableB = new byte[] {
        };
        dataOffsetB = 47;
    }

    public static void initDataBlockC() {
        stringTableC = new byte[] {
        };
        dataOffsetC = 236;
    }

    /**
     * ReceiptLoader.onDataReceived calls this after setting the new order. It passes only the
     * sheet, with the same key pair that bindViews uses.
     */
    public static void dispatchAction(ReceiptSheet sheet) {
        int step = counterA + 21;
        counterB = step % 128;
        if (step % 2 == 0) {
            Object[] args = {sheet};
            int token = InitParams.nextUptime();
            dispatch(InitParams.nextUptime(), 960864812, args, token, InitParams.nextUptime(), InitParams.nextUptime(), -960864809);
            throw null;
        }
        Object[] args = {sheet};
        int token = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), 960864812, args, token, InitParams.nextUptime(), InitParams.nextUptime(), -960864809);
    }

    /**
     * Hands the current order to the listener and then dismisses. With no listener it only
     * dismisses, so the order is dropped without notice.
     */
    public static Object completeWithOrder(Object[] args) {
        ReceiptSheet sheet = (ReceiptSheet) args[0];
        int step = counterB + 29;
        int next = step % 128;
        counterA = next;
        if (step % 2 != 0) {
            SheetListener current = sheet.listener;
            int trap = 62 / 0;
            if (current == null) {
                sheet.dismiss();
                return null;
            }
        } else if (sheet.listener == null) {
            sheet.dismiss();
            return null;
        }
        next += 15;
        counterB = next % 128;
        // The callback runs before dismiss, so the dialog is still showing while the listener
        // handles the order.
        sheet.listener.onOrderReady(sheet.order);
        counterA = (counterB + 19) % 128;
        sheet.dismiss();
        return null;
    }

    /**
     * Accessor that lets the anonymous animation callback read qrImage. It also advances the
     * counters on every call.
     */
    public static ImageView getQrView(ReceiptSheet sheet) {
        int current = counterB;
        counterA = (current + 35) % 128;
        ImageView imageView = sheet.qrImage;
        int step = current + 109;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 23 / 0;
        }
        return imageView;
    }

    // Selects the handler from the key arguments: 1 binds the views, 2 checks the payload,
    // 3 completes the order, 4 refreshes the tracking service, anything else returns the host.
    public static Object dispatch(int tokenA, int keyHigh, Object[] args, int tokenB, int tokenC, int tokenD, int keyLow) {
        // The selector comes only from wrapping int arithmetic over all seven arguments, including
        // the four token slots that callers fill from InitParams.nextUptime(). Callers always pair
        // a keyHigh with a keyLow of opposite sign and close magnitude.
        int notKeyLow = ~keyLow;
        int maskA = notKeyLow | keyHigh;
        int notTokenB = ~tokenB;
        int termA = ~maskA | ~(notTokenB | keyHigh);
        int termB = maskA | notTokenB;
        int termC = ~(tokenB | keyHigh) | ~(notKeyLow | ~keyHigh);
        // The sum is squared into square, and square feeds both mix and selector. Every product
        // may overflow, and Java int multiplication keeps only the low 32 bits, which the formula
        // relies on.
        int sum = keyHigh + keyLow + tokenA + -1311665080 * tokenC + 1761575915 * tokenD;
        int square = sum * sum;
        int mix = keyHigh * 1226044109 - 1701849991 + keyLow * 1226043089 + termA * 510 + termB * -510 + termC * 510
                + tokenA * 1226043599 + tokenC * -858626504 + tokenD * 1069087493 + square * 1627848704;
        int selector = -2073022045 * keyHigh + 412680192 + 1917570655 * keyLow + termA * -1995296350 + 1995296350 * termB
                + -1995296350 * termC + -77725696 * tokenA + 175112192 * tokenC + -649461760 * tokenD + 1783169024 * square
                + mix * mix * 739704832;
        // Each selector value maps to one handler. Every value other than 1 to 4 falls through to
        // the host-activity branch.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    if (selector != 4) {
                        // The default branch returns the host SoftposActivity, which
                        // getSessionContext casts. It reads only args[0].
                        BaseSdkDialogFragment fragment = (ReceiptSheet) args[0];
                        counterA = (counterB + 49) % 128;
                        SoftposActivity activity = fragment.getHostActivity();
                        counterA = (counterB + 35) % 128;
                        return activity;
                    }
                    return refreshTrackingService(args);
                }
                return completeWithOrder(args);
            }
            return isPayloadValid(args);
        }
        // View-binding branch. It needs args[1] to be the inflated root view, which findViews and
        // onViewReady supply. An id missing from the layout leaves its field null, because
        // findViewById returns null for it.
        ReceiptSheet sheet = (ReceiptSheet) args[0];
        View view = (View) args[1];
        counterA = (counterB + 121) % 128;
        sheet.titleView = view.findViewById(ResourceIds.IdValues.titleText);
        sheet.ticketList = view.findViewById(ResourceIds.IdValues.ticketPager);
        sheet.dueView = view.findViewById(ResourceIds.IdValues.dueText);
        sheet.statusView = view.findViewById(ResourceIds.IdValues.statusText);
        sheet.dateView = view.findViewById(ResourceIds.IdValues.dateText);
        sheet.qrImage = view.findViewById(ResourceIds.IdValues.qrImage);
        sheet.primaryButton = view.findViewById(ResourceIds.IdValues.primaryButton);
        sheet.secondaryButton = view.findViewById(ResourceIds.IdValues.secondaryButton);
        counterA = (counterB + 11) % 128;
        return null;
    }

    /**
     * Offers a file to other apps. It gets a content URI from FileProvider, builds an intent from
     * a decoded action, extra key and MIME type, and wraps it in a chooser titled with
     * shareChooserTitle. shareReceipt reaches it through a Handler post, so the chooser or toast
     * starts from that handler's thread rather than the future's worker.
     */
    public static void shareFile(SoftposActivity softposActivity, File file) {
        int step = counterB + 47;
        counterA = step % 128;
        if (step % 2 != 0) {
            FileProvider.getUriForFile(softposActivity, CoreInitProvider.class.getCanonicalName(), file);
            throw null;
        }
        // The authority is CoreInitProvider's canonical class name. FileProvider.getUriForFile
        // throws IllegalArgumentException if no provider with that authority covers the file's
        // directory.
        Uri uriForFile = FileProvider.getUriForFile(softposActivity, CoreInitProvider.class.getCanonicalName(), file);
        // A null URI shows the shareFailed toast instead of starting an activity.
        if (uriForFile != null) {
            Intent intent = new Intent();
            // ViewConfiguration.getWindowTouchSlop() is below 256, so shifting it right by 8
            // contributes 0 and the offset stays 127.
            int actionOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 127;
            Object[] out = new Object[1];
            decodeText(null, null, actionOffset,
                    "",
                    out);
            intent.setAction(((String) out[0]).intern());
            int extraKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60251;
            Object[] out2 = new Object[1];
            decodeLookup("",
                    extraKey, out2);
            intent.putExtra(((String) out2[0]).intern(), uriForFile);
            // The type key is built the same way as the action and extra key. The three decoded
            // strings together make a complete share intent for the URI.
            int typeKey = TextUtils.getCapsMode("", 0, 0) + 41687;
            Object[] out3 = new Object[1];
            decodeLookup("", typeKey, out3);
            intent.setType(((String) out3[0]).intern());
            softposActivity.startActivity(Intent.createChooser(intent, softposActivity.getResources().getString(ResourceIds.DialogStrings.shareChooserTitle)));
        } else {
            // The toast passes 0 as its duration, which is Toast.LENGTH_SHORT.
            Toast.makeText(softposActivity, ResourceIds.DialogStrings.shareFailed, 0).show();
        }
        counterB = (counterA + 77) % 128;
    }

    /**
     * buildReceiptFile posts this when building or writing the image fails. It shows the
     * shareFailed toast.
     */
    public static void showError(SoftposActivity softposActivity) {
        int step = counterB + 9;
        counterA = step % 128;
        int parity = step % 2;
        Toast.makeText(softposActivity, ResourceIds.DialogStrings.shareFailed, 0).show();
    }

    /**
     * Entry point for the countdown's onFinish. It reports error 9023 through showDefaultError,
     * which also dismisses the sheet.
     */
    public static void finishSheet(ReceiptSheet sheet) {
        int step = counterB + 111;
        counterA = step % 128;
        int parity = step % 2;
        sheet.showDefaultError();
        if (parity != 0) {
            throw null;
        }
        counterB = (counterA + 123) % 128;
    }

    /**
     * Lets the countdown's anonymous class read statusView. onTick checks the result for null
     * before using it.
     */
    public static TextView getStatusView(ReceiptSheet sheet) {
        int step = counterA + 103;
        counterB = step % 128;
        int parity = step % 2;
        TextView textView = sheet.statusView;
        if (parity == 0) {
            throw null;
        }
        return textView;
    }

    /**
     * Runs on the supplyAsync worker thread. It chooses a logo, renders content as a code bitmap
     * of size 500 through AppResourceUtils.createCodeBitmap, writes it to file as a JPEG at
     * quality 100, and returns the file. Any exception posts the error toast through the
     * activity's handler and rethrows as CompletionException. The future then fails, and
     * thenAccept never shares a partial file.
     */
    public static File buildReceiptFile(Item item, String content, File file, SoftposActivity softposActivity) {
        int step = counterB + 11;
        counterA = step % 128;
        int parity = step % 2;
        Exception failure;
        // The labelled blocks route every exception to the shared failed block at the end, which
        // holds the exception in failure for reporting.
        failed: {
            int logo;
            logoChosen: {
                noLogo: {
                    withLogo: {
                        boolean blocked;
                        try {
                            if (parity == 0) {
                                // References with a known prefix get the qrLogo drawable id. All
                                // other references pass 0 instead of a drawable id.
                                if (StringTable.hasKnownPrefix(item.getReference())) {
                                    break withLogo;
                                }
                                break noLogo;
                            }
                            blocked = StringTable.hasKnownPrefix(item.getReference());
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        }
                        try {
                            try {
                                int trap = 20 / 0;
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                        try {
                            if (!blocked) {
                                break noLogo;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        }
                    }
                    try {
                        // The logo id is fixed before the bitmap is built, because
                        // createCodeBitmap takes it together with the content.
                        logo = ResourceIds.Drawables.qrLogo;
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                    counterB = (counterA + 111) % 128;
                    break logoChosen;
                }
                try {
                    // 0 is not a valid resource id, so the bitmap is built without a drawable.
                    logo = 0;
                } catch (Exception e) {
                    failure = e;
                    break failed;
                }
            }
            try {
                // The content string is the value of the pager entry that loadReceiptAsync picked.
                Bitmap bitmap = AppResourceUtils.createCodeBitmap(content, 500, logo);
                // createCodeBitmap may return null. Throwing IllegalArgumentException sends that
                // case down the same failure route as a thrown error.
                if (bitmap == null) {
                    throw new IllegalArgumentException();
                }
                try {
                    // FileOutputStream creates the file or truncates an existing one. compress
                    // writes the whole image before flush and close.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } finally {
                    // recycle frees the bitmap's pixel memory whether or not writing succeeded.
                    // Nothing uses the bitmap afterwards.
                    bitmap.recycle();
                }
            } catch (Exception e) {
                failure = e;
                break failed;
            }
            int step2 = counterB + 47;
            counterA = step2 % 128;
            if (step2 % 2 != 0) {
                int trap = 78 / 0;
            }
            return file;
        }
        // Error path. The Handler comes from SoftposActivity.dispatch with the activity as its
        // only argument, so the toast runs through that handler instead of on the pool thread.
        Object[] args = {softposActivity};
        int seedA = InitParams.nextUptime();
        int seedB = InitParams.nextUptime();
        int seedC = InitParams.nextUptime();
        ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, seedB, seedC, seedA, -983711173, args)).post(() -> showError(softposActivity));
        // CompletionException wraps the original exception, so the future completes exceptionally
        // with it as the cause.
        throw new CompletionException(failure);
    }

    /**
     * Runs from the dialog's show listener. It sets the peek height to the measured height of the
     * peekAnchor view, so the collapsed sheet shows a strip as tall as that view.
     * getMeasuredHeight is 0 until the view has been measured, so the height is read when the
     * dialog shows and not while buildBottomSheet runs.
     */
    public static void setPeekHeight(BottomSheetBehavior bottomSheetBehavior, BottomSheetDialog dialog,
            DialogInterface dialogInterface) {
        counterA = (counterB + 59) % 128;
        bottomSheetBehavior.setPeekHeight(dialog.findViewById(ResourceIds.IdValues.peekAnchor).getMeasuredHeight());
        int step = counterB + 71;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 53 / 0;
        }
    }

    /**
     * The thenAccept step after buildReceiptFile succeeds. It posts shareFile for the written file
     * to the activity's handler. The second file argument is the future's result, which is the
     * same File object that buildReceiptFile received and returned.
     */
    public static void shareReceipt(SoftposActivity softposActivity, File file, File file2) {
        counterA = (counterB + 91) % 128;
        Object[] args = {softposActivity};
        int seedA = InitParams.nextUptime();
        int seedB = InitParams.nextUptime();
        int seedC = InitParams.nextUptime();
        ((Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, seedB, seedC, seedA, -983711173, args))
                .post(() -> shareFile(softposActivity, file));
        counterA = (counterB + 95) % 128;
    }

    /**
     * Gives the anonymous animation callback the host activity, so the callback's initializer can
     * obtain a Handler from SoftposActivity.dispatch.
     */
    public static SoftposActivity getActivityContext(ReceiptSheet sheet) {
        int step = counterA + 125;
        counterB = step % 128;
        if (step % 2 == 0) {
            sheet.getHostActivity();
            throw null;
        }
        return sheet.getHostActivity();
    }

    /**
     * Builds a byte string from stringTableC by running differences. The first byte is 121 - base,
     * and each later byte is the previous one minus the next table entry, read from index 4 -
     * start * 3 onward. The result has 1 - size * 4 bytes, so size must be 0 or negative. For
     * example, size -2 gives 9 bytes.
     */
    public static String decodeStringTable(int base, short size, byte start) {
        int value = 4 - start * 3;
        int length = 1 - size * 4;
        byte[] table = stringTableC;
        int initial = 121 - base;
        byte[] bytes = new byte[length];
        filled: {
            int delta;
            int cursor;
            int count;
            // When the table is present, the first byte is stored before any table entry is read.
            // A one-byte result therefore needs no table data.
            if (table == null) {
                delta = length;
                cursor = value;
                count = 0;
            } else {
                cursor = value;
                value = initial;
                int slot = 0;
                count = slot + 1;
                bytes[slot] = (byte) value;
                if (count == length) {
                    break filled;
                }
                delta = table[cursor];
            }
            while (true) {
                // Each later byte subtracts the entry read in the previous step, so the cursor
                // runs one step ahead of the output.
                value += -delta;
                cursor++;
                int slot = count;
                count = slot + 1;
                bytes[slot] = (byte) value;
                if (count == length) {
                    break;
                }
                delta = table[cursor];
            }
        }
        // String(byte[], int hibyte) builds each char as hibyte << 8 plus the unsigned byte. With
        // hibyte 0, every char lies in 0 to 255.
        return new String(bytes, 0);
    }

    /**
     * Produces out[0] from one of three inputs through a character table. First, charTable is
     * mapped entry by entry through a loaded int-to-char method. Next, a key is derived from
     * keySeed through another loaded method. Each output char is a table entry minus that key. The
     * encoded-bytes and int-code paths read the input from its end, so the output reverses the
     * input order.
     */
    public static void decodeText(int[] codes, String text, int shift, String encoded, Object[] out) {
        try {
            // getBytes(String charsetName) throws UnsupportedEncodingException for an unsupported
            // name. The outer catch rethrows it unchecked.
            byte[] encodedBytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            com.b.support.FieldPairHolder holder = new com.b.support.FieldPairHolder();
            // Works on a local copy of the reference, so the mapping below builds a new table and
            // leaves charTable itself unchanged.
            char[] table = charTable;
            Class<Integer> intType = int.class;
            Throwable failure;
            failed: {
                // Each entry is converted separately, so the mapped table keeps charTable's length
                // and order. A failure on any one entry abandons the whole call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char entry = table[i];
                        char charValue;
                        try {
                            Object[] args = {(int) entry};
                            // ReflectionCache.lookup returns a member already held for this id, or
                            // null. load runs with the computed tag, slot and size only when
                            // lookup has nothing.
                            Object method = com.b.support.ReflectionCache.lookup(1225959897);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char tag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1);
                                int slot = 1000 - Drawable.resolveOpacity(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 19;
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                // The member name passed to load comes from decodeStringTable, so
                                // stringTableC must already be initialized.
                                method = com.b.support.ReflectionCache.load(tag, slot, size, -1364295834, false, decodeStringTable(one, zero, (byte) zero),
                                        new Class[]{intType});
                            }
                            // Method.invoke wraps any exception in InvocationTargetException. The
                            // failed block rethrows the wrapped cause, so callers see the original
                            // exception.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        decodedTable[i] = charValue;
                    }
                    table = decodedTable;
                }
                // The key is computed once per call and applied to every output character.
                int seed = keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = com.b.support.ReflectionCache.lookup(-1717083401);
                    if (method == null) {
                        char tag = (char) (50200 - Color.green(0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int slot = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2108;
                        int size = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 20;
                        byte two = (byte) 2;
                        byte zero = (byte) (two - 2);
                        method = com.b.support.ReflectionCache.load(tag, slot, size, 2115744840, false, decodeStringTable(two, zero, (byte) zero), new Class[]{intType});
                    }
                    // The loaded method takes the int seed and returns an Integer, which is
                    // unboxed into key.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                if (flagB) {
                    // holder.first holds the input length and holder.second the next output index.
                    // On this path holder.second moves only through the loaded method that
                    // receives the holder, called once per character.
                    char[] result = new char[holder.first = encodedBytes.length];
                    holder.second = 0;
                    while (true) {
                        int index = holder.second;
                        int length = holder.first;
                        if (index >= length) {
                            out[0] = new String(result);
                            return;
                        }
                        length--;
                        // Example of the indexing: with 3 input bytes, output index 0 reads byte
                        // 2, index 1 reads byte 1 and index 2 reads byte 0. Each byte has shift
                        // added before the table lookup.
                        result[index] = (char) (table[encodedBytes[length - index] + shift] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = com.b.support.ReflectionCache.lookup(-1252592037);
                            if (method == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char tag = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 38096);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int slot = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1595;
                                int size = TextUtils.indexOf("", "") + 19;
                                byte zero = (byte) 0;
                                byte zeroB = (byte) zero;
                                method = com.b.support.ReflectionCache.load(tag, slot, size, 1391075556, false, decodeStringTable(zero, zeroB, (byte) zeroB),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                }
                // Int-code path, taken only when flagB and flagA are both false. Here the loop
                // advances its own index and subtracts shift instead of adding it.
                if (!flagA) {
                    char[] result = new char[holder.first = codes.length];
                    holder.second = 0;
                    while (true) {
                        int index = holder.second;
                        int length = holder.first;
                        if (index >= length) {
                            break;
                        }
                        length--;
                        // Example: with 4 codes, output index 1 reads codes[2], shifted down by
                        // shift before the lookup.
                        result[index] = (char) (table[codes[length - index] - shift] - key);
                        index++;
                        holder.second = index;
                    }
                    out[0] = new String(result);
                    return;
                }
                // Text path. Each input char has shift subtracted before it indexes the table, and
                // the counter step decides which indexing line runs.
                char[] result = new char[holder.first = textChars.length];
                holder.second = 0;
                while (true) {
                    int index = holder.second;
                    int length = holder.first;
                    if (index >= length) {
                        String decoded = new String(result);
                        int step = counterD + 117;
                        counterC = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        out[0] = decoded;
                        return;
                    }
                    int step = counterD + 93;
                    counterC = step % 128;
                    if (step % 2 != 0) {
                        result[index] = (char) (table[textChars[length % 1 - index] - shift] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = com.b.support.ReflectionCache.lookup(-1252592037);
                            if (method == null) {
                                char tag = (char) (38096 - TextUtils.getCapsMode("", 0, 0));
                                int slot = 1595 - TextUtils.lastIndexOf("", '0');
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int size = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 18;
                                byte zero = (byte) 0;
                                byte zeroB = (byte) zero;
                                method = com.b.support.ReflectionCache.load(tag, slot, size, 1391075556, false, decodeStringTable(zero, zeroB, (byte) zeroB),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    } else {
                        length--;
                        result[index] = (char) (table[textChars[length - index] - shift] - key);
                        try {
                            Object[] args = new Object[2];
                            args[1] = holder;
                            args[0] = holder;
                            Object method = com.b.support.ReflectionCache.lookup(-1252592037);
                            if (method == null) {
                                char tag = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 38096);
                                float minVolume = AudioTrack.getMinVolume();
                                int slot = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1596;
                                int size = (ViewConfiguration.getJumpTapTimeout() >> 16) + 19;
                                byte zero = (byte) 0;
                                byte zeroB = (byte) zero;
                                method = com.b.support.ReflectionCache.load(tag, slot, size, 1391075556, false, decodeStringTable(zero, zeroB, (byte) zeroB),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                }
            }
            // Shared failure exit. A cause, as InvocationTargetException carries, is thrown in
            // preference to the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows any Throwable without wrapping it, so checked exceptions can
            // escape a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a string in two passes. The first pass sends each input char, together with the pair
     * holder, to a loaded method that returns a long, and XORs that long with longKey XOR a fixed
     * constant. The second pass narrows each long to a char. pair.first carries the caller's key
     * into the loaded methods. pair.second, the loop index, advances only through a second loaded
     * method called after each element.
     */
    private static void decodeLookup(String text, int key, Object[] out) {
        try {
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            com.b.support.PairHolder pair = new com.b.support.PairHolder();
            // The key goes into the holder rather than into a local, because the loaded methods
            // read their state from the holder.
            pair.first = key;
            int length = textChars.length;
            // values keeps the full 64-bit results, so the XOR happens before narrowing. Only the
            // low 16 bits survive the final char cast.
            long[] values = new long[length];
            pair.second = 0;
            Throwable failure;
            while (true) {
                int index = pair.second;
                // The first pass finishes when pair.second reaches the input length. pair.second
                // is then reset to 0 for the narrowing pass.
                if (index >= textChars.length) {
                    char[] result = new char[length];
                    pair.second = 0;
                    while (true) {
                        int position = pair.second;
                        if (position >= textChars.length) {
                            String decoded = new String(result);
                            counterD = (counterC + 69) % 128;
                            out[0] = decoded;
                            return;
                        }
                        // (char)(int) keeps the low 16 bits of each stored long.
                        result[position] = (char) (int) values[position];
                        try {
                            Object[] args = new Object[2];
                            args[1] = pair;
                            args[0] = pair;
                            Object method = com.b.support.ReflectionCache.lookup(62482726);
                            if (method == null) {
                                char tag = (char) (View.MeasureSpec.getMode(0) + 49261);
                                int slot = TextUtils.getOffsetBefore("", 0) + 1510;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int size = 19 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                byte zero = (byte) 0;
                                method = com.b.support.ReflectionCache.load(tag, slot, size, -469385319, false, decodeStringTable((byte) 14, zero, (byte) zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                counterC = (counterD + 95) % 128;
                char current = textChars[index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = pair;
                    args[1] = pair;
                    args[0] = (int) current;
                    // The loaded method takes the char code and the holder twice, and returns a
                    // boxed Long.
                    Object method = com.b.support.ReflectionCache.lookup(-244716172);
                    if (method == null) {
                        char tag = (char) (ExpandableListView.getPackedPositionChild(0L) + 21758);
                        int slot = 2008 - ImageFormat.getBitsPerPixel(0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int size = 21 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        byte zero = (byte) 0;
                        method = com.b.support.ReflectionCache.load(tag, slot, size, 383073227, false, decodeStringTable((byte) 18, zero, (byte) zero),
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The combined key is recomputed for each element from the static longKey, so a
                // change to longKey between calls changes every later result.
                values[index] = longValue ^ (longKey ^ 0x11e9adce4e9a46e6L);
                try {
                    Object[] args = new Object[2];
                    args[1] = pair;
                    args[0] = pair;
                    Object method = com.b.support.ReflectionCache.lookup(62482726);
                    if (method == null) {
                        char tag = (char) (49261 - Color.red(0));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int slot = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1509;
                        int size = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
                        byte zero = (byte) 0;
                        method = com.b.support.ReflectionCache.load(tag, slot, size, -469385319, false, decodeStringTable((byte) 14, zero, (byte) zero),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reads stringTableA by running differences. The first byte is start * 10 + 105, and each
     * later byte is the previous one minus the next table entry minus 2, starting at index 10 -
     * base * 6. The output has size * 2 + 7 bytes, so size 1 gives 9.
     */
    public static void decodeBytesA(int base, byte start, short size, Object[] out) {
        byte[] table = stringTableA;
        int cursor = 9 - base * 6;
        int value = start * 10 + 105;
        int doubled = size * 2;
        // last is the final output index. The loop stores at index 0 through last, one more slot
        // than last itself.
        byte[] bytes = new byte[doubled + 7];
        int last = doubled + 6;
        int index = -1;
        if (table == null) {
            value = last + -value - 2;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            cursor++;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            // Each step subtracts the entry and an extra 2, so equal entries produce an evenly
            // falling byte sequence.
            value = value + -table[cursor] - 2;
        }
    }

    /**
     * Reads stringTableB by running sums. The first byte is 118 - start, and each later byte is
     * the previous one plus the next table entry plus 2, read from index 46 - base upward. The
     * output has 18 - size bytes, so size 3 gives 15.
     */
    public static void decodeBytesB(short start, short base, byte size, Object[] out) {
        int cursor = 46 - base;
        int initial = 118 - start;
        byte[] table = stringTableB;
        byte[] bytes = new byte[18 - size];
        int last = 17 - size;
        int value;
        int index;
        if (table == null) {
            value = cursor++ + initial + 2;
            index = 0;
        } else {
            value = initial;
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = table[cursor];
            cursor++;
            // Example of one step: previous byte 100 and entry 5 give 107.
            value = value + delta + 2;
        }
    }

    /**
     * Gets the host SoftposActivity through dispatch. The cast holds only when the keys select the
     * default branch. ReceiptLoader's constructor calls this inside its super call, before the
     * loader keeps any reference to the sheet.
     */
    public static SoftposActivity getSessionContext(ReceiptSheet sheet) {
        Object[] args = {sheet};
        int token = InitParams.nextUptime();
        return (SoftposActivity) dispatch(InitParams.nextUptime(), -331454259, args, token, InitParams.nextUptime(), InitParams.nextUptime(), 331454259);
    }

    /**
     * Static bridge that lets ReceiptLoader.onFailed reach the instance method reportError.
     */
    public static void reportErrorFor(ReceiptSheet sheet, int code, String message) {
        int step = counterA + 41;
        counterB = step % 128;
        int parity = step % 2;
        sheet.reportError(code, message);
        if (parity == 0) {
            int trap = 81 / 0;
        }
    }

    /**
     * Target of the grid listener. It passes the sheet and the tapped position to dispatch.
     * args[1] is an Integer, which the view-binding branch could not cast to View. The branch that
     * reads it as a Number is the one that restarts TrackingService.
     */
    public final void handleItem(int position) {
        Object[] args = {this, position};
        int token = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), -1803349552, args, token, InitParams.nextUptime(), InitParams.nextUptime(), 1803349556);
    }

    /**
     * Passes only the sheet, with the same key pair that dispatchAction uses.
     */
    public final void bindViews() {
        Object[] args = {this};
        int token = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), 960864812, args, token, InitParams.nextUptime(), InitParams.nextUptime(), -960864809);
    }

    /**
     * Reads the host activity's current configuration. 2 is Configuration.ORIENTATION_LANDSCAPE,
     * so portrait and undefined orientations return false.
     */
    public final boolean isLandscape() {
        counterA = (counterB + 59) % 128;
        if (getHostActivity().getResources().getConfiguration().orientation == 2) {
            counterA = (counterB + 15) % 128;
            return true;
        }
        return false;
    }

    public final boolean isCompactScreen() {
        counterB = (counterA + 89) % 128;
        // The theme attribute compactLayout, read with 0 as its fallback, forces compact mode at
        // value 1. Any other value defers to AppResourceUtils.isCompactDevice.
        if (AppResourceUtils.getThemeInt(getHostActivity(), ResourceIds.AttrIds2.compactLayout, 0) != 1) {
            int step = counterB + 33;
            counterA = step % 128;
            if (step % 2 != 0) {
                boolean compact = AppResourceUtils.isCompactDevice(getHostActivity());
                int trap = 44 / 0;
                if (compact) {
                    return true;
                }
            } else if (AppResourceUtils.isCompactDevice(getHostActivity())) {
                return true;
            }
            counterA = (counterB + 71) % 128;
            return false;
        }
        return true;
    }

    /**
     * Returns the payload check through dispatch. Unboxing throws if the selected branch returns
     * null.
     */
    public final boolean isSheetVisible() {
        Object[] args = {this};
        int token = InitParams.nextUptime();
        return (Boolean) dispatch(InitParams.nextUptime(), -1077531346, args, token, InitParams.nextUptime(), InitParams.nextUptime(), 1077531348);
    }

    /**
     * The ending used by the primary button. It tells the listener the sheet closed and then
     * dismisses. Without a listener it just dismisses.
     */
    public final void notifyDismissed() {
        int step = counterA + 15;
        int next = step % 128;
        counterB = next;
        if (step % 2 == 0) {
            SheetListener current = this.listener;
            int trap = 10 / 0;
            if (current == null) {
                dismiss();
                counterB = (counterA + 83) % 128;
                return;
            }
        } else if (this.listener == null) {
            dismiss();
            counterB = (counterA + 83) % 128;
            return;
        }
        next += 113;
        counterA = next % 128;
        if (next % 2 != 0) {
            this.listener.onClosed();
            throw null;
        }
        // onClosed runs before dismiss, so the listener is notified while the dialog still exists.
        this.listener.onClosed();
        dismiss();
        counterB = (counterA + 83) % 128;
    }

    /**
     * Reports code 9023 with the message that ErrorMessages gives for it. reportError then
     * dismisses the sheet.
     */
    public final void showDefaultError() {
        counterA = (counterB + 85) % 128;
        reportError(9023, ErrorMessages.getErrorMessage(getHostActivity(), 9023));
        counterA = (counterB + 73) % 128;
    }

    /**
     * Stores the future from loadReceiptAsync for the pager's current page, so onStop can cancel
     * it. For text sources the stored value becomes null.
     */
    public final void startDownload() {
        int step = counterA + 23;
        counterB = step % 128;
        if (step % 2 == 0) {
            this.pendingFuture = loadReceiptAsync(getHostActivity(), this.order, this.ticketList.getCurrentPage());
            int trap = 42 / 0;
        } else {
            // Replaces any earlier future without cancelling it, so two quick taps can start two
            // builds that both write the same file path.
            this.pendingFuture = loadReceiptAsync(getHostActivity(), this.order, this.ticketList.getCurrentPage());
        }
        int step2 = counterA + 9;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * Secondary button. Starts sharing the current entry.
     */
    public final void onSecondaryClick(View view) {
        counterA = (counterB + 25) % 128;
        startDownload();
        counterA = (counterB + 95) % 128;
    }

    /**
     * The setters return this so calls can be chained. setOrder is also how ReceiptLoader replaces
     * the order after a response.
     */
    public ReceiptSheet setOrder(Item item) {
        int current = counterB;
        this.order = item;
        counterA = (current + 31) % 128;
        return this;
    }

    /**
     * Replaces any earlier listener. Passing null makes later results dismiss the sheet without
     * notice.
     */
    public ReceiptSheet setListener(SheetListener sheetListener) {
        int current = counterB = (counterA + 49) % 128;
        this.listener = sheetListener;
        int step = current + 15;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 7 / 0;
        }
        return this;
    }

    /**
     * The base class inflates this layout as the sheet's content.
     */
    @Override
    public int getLayoutId() {
        int current = counterA;
        int layoutId = ResourceIds.Layouts.receiptSheet;
        counterB = (current + 31) % 128;
        return layoutId;
    }

    /**
     * The session supplies the display name and details for the text share message, so it must be
     * set before a TEXT source is shared.
     */
    public ReceiptSheet setSession(AccountSource accountSource) {
        int current = counterB;
        this.session = accountSource;
        int step = current + 39;
        counterA = step % 128;
        if (step % 2 != 0) {
            int trap = 9 / 0;
        }
        return this;
    }

    /**
     * Wires up the inflated view. It binds the fields, sets click handlers, sizes the code image,
     * binds the pager to the order's data, and hides the expiry texts when they do not apply. It
     * then either starts the looping animation or lays out the buttons without the image. The
     * order of steps matters: the fields must be bound before any is used, and order must be set.
     */
    @Override
    public void onViewReady(View view, Bundle bundle) {
        counterA = (counterB + 15) % 128;
        Object[] bindArgs = {this, view};
        int token = InitParams.nextUptime();
        // Uses the same key pair as findViews. The args carry the root view for the binding
        // branch, which must run before the listeners below touch primaryButton.
        dispatch(InitParams.nextUptime(), -534607245, bindArgs, token, InitParams.nextUptime(), InitParams.nextUptime(), 534607246);
        // The lambdas call instance methods, so each click uses the sheet's current order and
        // pager page.
        this.primaryButton.setOnClickListener(view2 -> {
            onPrimaryClick(view2);
        });
        this.secondaryButton.setOnClickListener(view2 -> {
            onSecondaryClick(view2);
        });
        // Orientation is read once and reused by the compact check and by the layout code further
        // down.
        boolean isLandscape = isLandscape();
        // Compact portrait screens shrink the code image to zero width and height instead of
        // hiding it. It keeps its visibility but takes no space.
        if (isCompactScreen() && !isLandscape) {
            this.qrImage.getLayoutParams().height = 0;
            this.qrImage.getLayoutParams().width = 0;
        }
        Item.DataSource source = this.order.getDataSource();
        // The pager is bound to the whole data source plus the order reference. The page it shows
        // later picks the entry that loadReceiptAsync renders.
        this.ticketList.bind(source, this.order.getReference());
        Object[] visibleArgs = {this};
        int token2 = InitParams.nextUptime();
        // Grid taps are forwarded to handleItem only when the payload check passes.
        if ((Boolean) dispatch(InitParams.nextUptime(), -1077531346, visibleArgs, token2, InitParams.nextUptime(), InitParams.nextUptime(), 1077531348)) {
            this.ticketList.setGridListener(position -> {
                handleItem(position);
            });
        }
        // When the expiry is absent, or present but not after the current time, both the due and
        // status texts are hidden. 8 is View.GONE, so they take no space. onStart applies the same
        // test, so no countdown writes into a hidden status view.
        if (this.order.getExpiresAt() != null) {
            Calendar instance = Calendar.getInstance();
            Calendar instance2 = Calendar.getInstance();
            instance2.setTime(this.order.getExpiresAt());
            // Calendar.after compares instants, so an expiry equal to now counts as passed.
            if (!instance2.after(instance)) {
                this.dueView.setVisibility(8);
                this.statusView.setVisibility(8);
            }
        } else {
            this.dueView.setVisibility(8);
            this.statusView.setVisibility(8);
        }
        // ALTERNATE sources use their own title and due texts and drop the share button.
        if (source.getType() == Item.DataSource.SourceType.ALTERNATE) {
            counterA = (counterB + 29) % 128;
            this.titleView.setText(ResourceIds.DialogStrings.alternateTitle);
            this.dueView.setText(ResourceIds.DialogStrings.alternateDue);
            this.secondaryButton.setVisibility(8);
        }
        Object[] visibleArgs2 = {this};
        int token3 = InitParams.nextUptime();
        // The payload check runs again here. It chooses between the animated image and the
        // image-less layout, and this branch returns early.
        if ((Boolean) dispatch(InitParams.nextUptime(), -1077531346, visibleArgs2, token3, InitParams.nextUptime(), InitParams.nextUptime(), 1077531348)) {
            // The drawable is cast to Animatable2 on the next line, so qrAnimation must be an
            // animated drawable. Its theme comes from the host activity.
            this.qrImage.setImageDrawable(ResourcesCompat.getDrawable(getHostActivity().getResources(), ResourceIds.Drawables.qrAnimation, getHostActivity().getTheme()));
            Animatable2 animation = (Animatable2) this.qrImage.getDrawable();
            // After each end, the callback restarts the animation while the image is visible. This
            // gives a loop that stops once the view is hidden.
            animation.registerAnimationCallback(new Animatable2.AnimationCallback() {
                public final Handler handler;

                {
                    // The handler is obtained once, when the callback is created, and reused for
                    // every restart.
                    Object[] args = {ReceiptSheet.getActivityContext(ReceiptSheet.this)};
                    int seedA = InitParams.nextUptime();
                    int seedB = InitParams.nextUptime();
                    int seedC = InitParams.nextUptime();
                    handler = (Handler) SoftposActivity.dispatch(InitParams.nextUptime(), 983711177, seedB, seedC, seedA, -983711173, args);
                }

                // Visibility is checked again when the posted task runs, because the view may have
                // been hidden in the meantime.
                public final void restartIfVisible(Animatable2 animatable) {
                    if (ReceiptSheet.getQrView(ReceiptSheet.this) != null && ReceiptSheet.getQrView(ReceiptSheet.this).getVisibility() == 0) {
                        animatable.start();
                    }
                }

                @Override
                public void onAnimationEnd(Drawable drawable) {
                    if (ReceiptSheet.getQrView(ReceiptSheet.this) != null && ReceiptSheet.getQrView(ReceiptSheet.this).getVisibility() == 0) {
                        // Posting means the restart happens after onAnimationEnd has returned, not
                        // inside the end notification.
                        handler.post(() -> restartIfVisible(animation));
                    }
                }
            });
            // First start of the animation. Later starts come only from the callback.
            animation.start();
            return;
        }
        // Image-less layout. The date and the code image are hidden.
        this.dateView.setVisibility(8);
        this.qrImage.setVisibility(8);
        // Landscape: the button row is stacked vertically, its top margin becomes twice the 4dp
        // margin, the side margins are cleared, and the primary button gets the same top margin.
        if (isLandscape) {
            LinearLayout linearLayout = (LinearLayout) this.secondaryButton.getParent();
            // margin is 4dp converted to pixels for the host activity's display.
            int margin = AppResourceUtils.dpToPx(getHostActivity(), 4);
            if (this.secondaryButton.getVisibility() == this.primaryButton.getVisibility()) {
                counterB = (counterA + 79) % 128;
                if (this.qrImage.getVisibility() == 0) {
                    linearLayout.setOrientation(0);
                    ((LinearLayout.LayoutParams) this.secondaryButton.getLayoutParams()).setMarginEnd(margin);
                    ((LinearLayout.LayoutParams) this.primaryButton.getLayoutParams()).setMarginStart(margin);
                    linearLayout.requestLayout();
                    return;
                }
            }
            linearLayout.setOrientation(1);
            // An assignment returns the stored value, so topMargin holds margin * 2 for reuse on
            // the primary button.
            int topMargin = ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).topMargin = margin * 2;
            ((LinearLayout.LayoutParams) this.secondaryButton.getLayoutParams()).setMarginEnd(0);
            ((LinearLayout.LayoutParams) this.primaryButton.getLayoutParams()).setMarginStart(0);
            ((LinearLayout.LayoutParams) this.primaryButton.getLayoutParams()).topMargin = topMargin;
            // Both the button and its row request layout, because their params changed after they
            // may already have been laid out.
            this.primaryButton.requestLayout();
            counterB = (counterA + 29) % 128;
            linearLayout.requestLayout();
            return;
        }
        // Portrait: the secondary button is anchored below statusView.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.secondaryButton.getLayoutParams();
        layoutParams.topToBottom = this.statusView.getId();
        // The top margin is copied from the button's own bottom margin, so both margins match.
        layoutParams.topMargin = layoutParams.bottomMargin;
    }

    /**
     * Shares the order's content in one of two ways. A TEXT source is sent at once as a formatted
     * message, and the method returns null. Any other source has the entry at page rendered to an
     * image file in the background: supplyAsync builds the file and thenAccept posts the share.
     * The returned future is what onStop cancels.
     */
    public final CompletableFuture<Void> loadReceiptAsync(SoftposActivity softposActivity, Item item, int page) {
        int step = counterA + 125;
        counterB = step % 128;
        if (step % 2 == 0) {
            item.getDataSource().getType();
            Item.DataSource.SourceType textType = Item.DataSource.SourceType.TEXT;
            throw null;
        }
        Item.DataSource source = item.getDataSource();
        // Only TEXT sources skip the image path. Every other type, including ALTERNATE, renders an
        // entry.
        if (source.getType() == Item.DataSource.SourceType.TEXT) {
            // The amount is formatted with the currency's DecimalFormat pattern. Grouping and
            // decimals follow that pattern, using the default locale's symbols.
            String format = new DecimalFormat(item.getCurrency().getFormatPattern()).format(item.getAmount());
            String name;
            // An empty item name falls back to the defaultName string.
            if (StringUtils.isEmpty(item.getName())) {
                counterB = (counterA + 67) % 128;
                name = softposActivity.getString(ResourceIds.DialogStrings.defaultName);
                counterB = (counterA + 47) % 128;
            } else {
                name = item.getName();
            }
            // The message fields are, by position in shareMessage: session display name, item
            // name, formatted amount, source description, and session details.
            String string = softposActivity.getString(ResourceIds.DialogStrings.shareMessage, this.session.getDisplayName(), name, format, source.getDescription(), this.session.getDetails());
            Intent intent = new Intent();
            int actionOffset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] out = new Object[1];
            decodeText(null, null, actionOffset,
                    "",
                    out);
            // The action, extra key and MIME type come from the decoders. Unlike the file share,
            // this intent starts directly without a chooser.
            intent.setAction(((String) out[0]).intern());
            float length = PointF.length(0.0F, 0.0F);
            int extraKey = 13127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] out2 = new Object[1];
            decodeLookup("",
                    extraKey, out2);
            intent.putExtra(((String) out2[0]).intern(), string);
            int typeOffset = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] out3 = new Object[1];
            decodeText(null, null, typeOffset, "", out3);
            intent.setType(((String) out3[0]).intern());
            // startActivity runs on the caller's thread, which for this path is the click
            // handler's.
            softposActivity.startActivity(intent);
            // Returning null means startDownload stores no future, and onStop has nothing to
            // cancel.
            return null;
        }
        // TypedValue.complexToFraction(0, 0, 0) is 0, so folderKey is 8923. Color.red(0) is 0, so
        // nameKey is 58027.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int folderKey = 8923 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] out = new Object[1];
        decodeLookup("", folderKey, out);
        String folder = ((String) out[0]).intern();
        int nameKey = Color.red(0) + 58027;
        Object[] out2 = new Object[1];
        decodeLookup("", nameKey, out2);
        // The folder and name keys are the same on every call, so every image share targets the
        // path that createFile gives for them.
        File file = AppResourceUtils.createFile(softposActivity, folder, ((String) out2[0]).intern());
        // The pager's page indexes the entries directly, so pages and entries must stay aligned.
        // The entry's value is the content encoded into the image.
        String content = (String) ((Map.Entry) source.getEntries().get(page)).getValue();
        // supplyAsync without an executor runs on ForkJoinPool.commonPool(). thenAccept runs only
        // on normal completion, so a failed build skips the share.
        CompletableFuture future = CompletableFuture.supplyAsync(() -> buildReceiptFile(item, content, file, softposActivity))
                .thenAccept(file2 -> shareReceipt(softposActivity, file, file2));
        counterB = (counterA + 3) % 128;
        return future;
    }

    /**
     * Delegates to buildBottomSheet and returns its dialog.
     */
    @Override
    public Dialog buildDialog(Bundle bundle) {
        int step = counterA + 45;
        counterB = step % 128;
        int parity = step % 2;
        BottomSheetDialog bottomSheet = buildBottomSheet(bundle);
        if (parity == 0) {
            int trap = 73 / 0;
        }
        counterA = (counterB + 49) % 128;
        return bottomSheet;
    }

    /**
     * Restores the session and order before the view is created, so a recreated sheet has the
     * state that onStart and onViewReady read. On a fresh start the setters must have supplied
     * both.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle means a first creation, and the fields set through the setters are kept.
        if (bundle != null) {
            int step = counterA + 29;
            counterB = step % 128;
            if (step % 2 == 0) {
                this.session = (AccountSource) bundle.getSerializable(Keys.getSessionTag());
                this.order = (Item) bundle.getSerializable(Keys.getReceiptTag());
                int trap = 60 / 0;
            } else {
                this.session = (AccountSource) bundle.getSerializable(Keys.getSessionTag());
                this.order = (Item) bundle.getSerializable(Keys.getReceiptTag());
            }
        }
        counterA = (counterB + 111) % 128;
    }

    /**
     * Stops TrackingService while the sheet is paused, but only in the payload-check mode where
     * onResume starts it.
     */
    @Override
    public void onPause() {
        counterA = (counterB + 85) % 128;
        super.onPause();
        Object[] args = {this};
        int token = InitParams.nextUptime();
        if ((Boolean) dispatch(InitParams.nextUptime(), -1077531346, args, token, InitParams.nextUptime(), InitParams.nextUptime(), 1077531348)) {
            getContext().stopService(new Intent(getContext(), TrackingService.class));
            counterA = (counterB + 29) % 128;
        }
    }

    /**
     * Restarts TrackingService with the pager's resolved text when the payload check passes and
     * the text is non-empty. Otherwise the service stays stopped.
     */
    @Override
    public void onResume() {
        counterB = (counterA + 85) % 128;
        super.onResume();
        Object[] args = {this};
        int token = InitParams.nextUptime();
        if ((Boolean) dispatch(InitParams.nextUptime(), -1077531346, args, token, InitParams.nextUptime(), InitParams.nextUptime(), 1077531348)) {
            String resolvedText = this.ticketList.getResolvedText();
            if (StringUtils.isNotEmpty(resolvedText)) {
                Context context = getContext();
                Intent intent = new Intent(getContext(), TrackingService.class);
                int offset = 127 - TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                decodeText(null, null, offset, "", out);
                context.startService(intent.putExtra(((String) out[0]).intern(), resolvedText));
                counterA = (counterB + 55) % 128;
            }
        }
    }

    /**
     * Writes the session and order under the same keys that onCreate reads.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        int step = counterA + 115;
        counterB = step % 128;
        if (step % 2 == 0) {
            bundle.putSerializable(Keys.getSessionTag(), this.session);
            bundle.putSerializable(Keys.getReceiptTag(), this.order);
            super.onSaveInstanceState(bundle);
            throw null;
        }
        bundle.putSerializable(Keys.getSessionTag(), this.session);
        bundle.putSerializable(Keys.getReceiptTag(), this.order);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Every start fetches the order again with a new ReceiptLoader. When the expiry lies ahead, it
     * also starts a countdown that updates the status text every second and reports error 9023
     * when it ends. onStop cancels the timer, and the next start creates a new one.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The loader keeps only a weak reference to the sheet and checks that the sheet is at
        // least STARTED before touching it.
        new ReceiptLoader(this, this.order.getId()).execute(new Void[0]);
        timerSetup: {
            if (this.order.getExpiresAt() != null) {
                int step = counterA + 117;
                counterB = step % 128;
                Calendar now;
                Calendar deadline;
                if (step % 2 == 0) {
                    now = Calendar.getInstance();
                    deadline = Calendar.getInstance();
                    deadline.setTime(this.order.getExpiresAt());
                    boolean after = deadline.after(now);
                    int trap = 53 / 0;
                    if (!after) {
                        break timerSetup;
                    }
                } else {
                    now = Calendar.getInstance();
                    deadline = Calendar.getInstance();
                    deadline.setTime(this.order.getExpiresAt());
                    // An expiry at or before now skips the timer. onViewReady hides the status
                    // text in the same case.
                    if (!deadline.after(now)) {
                        break timerSetup;
                    }
                }
                // The duration is the deadline minus now, in milliseconds, with a tick every 1000
                // ms. start() is chained, so the timer runs at once and is stored for onStop.
                this.timer = new CountDownTimer(deadline.getTimeInMillis() - now.getTimeInMillis(), 1000L) {
                    // Decoder tables for the countdown class, set up in its static block.
                    // decodeInto reads tableA and decodeB reads tableB.
                    public static byte[] tableA = null;
                    public static int offsetA = 0;
                    public static byte[] tableB = null;
                    public static int offsetB = 0;
                    public static int cursorA;
                    public static int cursorB;
                    // Step counters that the countdown class's methods update modulo 128.
                    public static int stateG;
                    public static int stateH;
                    // seedE goes to the loaded method that decryptText calls for every char.
                    // seedF, XORed with a constant, seeds CharPermuter in decryptString.
                    public static int seedE;
                    public static long seedF;
                    // Patterns decoded once per timer. onTick uses fullFormat for one minute or
                    // more and shortFormat below that.
                    public final SimpleDateFormat fullFormat;
                    public final SimpleDateFormat shortFormat;
                    // 3,600,000 ms is one hour.
                    public final int hourMillis;

                    static {
                        initTableB();
                        cursorA = 0;
                        cursorB = 1;
                        initTableA();
                        stateG = 0;
                        stateH = 1;
                        seedE = 13552534;
                        seedF = 5115789555985100919L;
                    }

                    {
                        // The instance initializer decodes both format patterns when the timer is
                        // created, before the constructor's countdown begins.
                        int offset = TextUtils.indexOf("", "", 0) + 121;
                        int shift = 2 - Color.alpha(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int count = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decryptText(false, offset, shift, "", count, out);
                        String pattern = ((String) out[0]).intern();
                        Locale locale = Locale.ENGLISH;
                        // Locale.ENGLISH fixes the digits and symbols, whatever the device locale
                        // is.
                        fullFormat = new SimpleDateFormat(pattern, locale);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
                        Object[] out2 = new Object[1];
                        decryptString("", length, out2);
                        String shortPattern = ((String) out2[0]).intern();
                        // Both formats share the locale and differ only in their decoded pattern.
                        shortFormat = new SimpleDateFormat(shortPattern, locale);
                        hourMillis = 3600000;
                    }

                    // Builds a four-slot state array: slot 0 is an int cell holding a hash, slot 1
                    // a check cell, slot 2 an optional text, and slot 3 the caller's key. The
                    // check cell equals key only when every stage passes. Otherwise a different
                    // XOR of key records which stage stopped it: key ^ 1 when one of two named
                    // static predicates returns true, key ^ 2 when preparing or calling them
                    // throws, and key ^ 0xa when the clock test fires. key ^ 0x14, with a read
                    // line in slot 2, means the file checks matched.
                    public static Object[] GetInstance(int key, int seed) {
                        Object[] result;
                        done: {
                            fallback: {
                                String[] names;
                                int index;
                                Exception failure;
                                try {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                                    // Two method names are decoded here, and both are tried below
                                    // on the same decoded class.
                                    names = new String[2];
                                    Object[] out = new Object[1];
                                    decryptString("",
                                            length, out);
                                    names[0] = ((String) out[0]).intern();
                                    int offset = 122 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    int shift = TextUtils.indexOf("", "", 0, 0) + 12;
                                    int count = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    Object[] out2 = new Object[1];
                                    decryptText(true, offset, shift,
                                            "",
                                            count, out2);
                                    names[1] = ((String) out2[0]).intern();
                                    index = 0;
                                } catch (Exception e) {
                                    failure = e;
                                    break fallback;
                                }
                                // Loops over both names. Reaching index 2 without a true result
                                // builds a passing state.
                                while (true) {
                                    try {
                                        if (index >= 2) {
                                            result = new Object[4];
                                            result[0] = new int[1];
                                            int[] checkCell = (int[]) (result[1] = new int[1]);
                                            ((int[]) (result[3] = new int[1]))[0] = key;
                                            checkCell[0] = key;
                                            result[2] = null;
                                            // The hash input mixes seed with the process start
                                            // time, so it differs between runs.
                                            int notStart = ~(int) android.os.Process.getStartElapsedRealtime();
                                            int hash = seed + ((~(0xf66d6e60 | notStart) | 0x892800a) * -241 + 1106115859
                                                    + (~(notStart | 0xfeffee6a) | 0x34246820) * 241);
                                            // The shift-XOR steps by 13, 17 and 5 scramble the
                                            // hash. The same three steps finish every state built
                                            // in this method.
                                            int scrambled = hash << 13 ^ hash;
                                            int folded = scrambled ^ scrambled >>> 17;
                                            ((int[]) result[0])[0] = folded ^ folded << 5;
                                            break done;
                                        }
                                    } catch (Exception e) {
                                        failure = e;
                                        break;
                                    }
                                    stateG = (stateH + 113) % 128;
                                    try {
                                        String name = names[index];
                                        int offset = Color.blue(0) + 116;
                                        int shift = 4 - TextUtils.indexOf("", '0', 0);
                                        int count = 16 - KeyEvent.normalizeMetaState(0);
                                        Object[] out = new Object[1];
                                        decryptText(false, offset, shift,
                                                "",
                                                count, out);
                                        // The class name is decoded on every iteration and loaded
                                        // with Class.forName. getMethod with null parameter types
                                        // finds a public no-argument method.
                                        Class target = Class.forName(((String) out[0]).intern());
                                        // invoke's result is unboxed as a Boolean. A method
                                        // returning another type throws ClassCastException, which
                                        // leads to the fallback state.
                                        if ((Boolean) target.getMethod(name, null).invoke(target, null)) {
                                            result = new Object[4];
                                            int[] hashCell = (int[]) (result[0] = new int[1]);
                                            int[] checkCell = (int[]) (result[1] = new int[1]);
                                            ((int[]) (result[3] = new int[1]))[0] = key;
                                            // key ^ 1 records the predicate outcome. The loop ends
                                            // here without trying the other name.
                                            checkCell[0] = key ^ 1;
                                            result[2] = null;
                                            int notKey = ~key;
                                            int hash = seed + (-43724663 + (0x9001115 | notKey) * -192
                                                    + (~(0xc9409795 | notKey) | 0x68a004a) * -384 + (~(notKey | 0xcfca97df)
                                                    | ~(0xf975ffb5 | key) | ~(0x3fbf797f | key)) * 192 + 16);
                                            int scrambled = hash << 13 ^ hash;
                                            int folded = scrambled ^ scrambled >>> 17;
                                            hashCell[0] = folded ^ folded << 5;
                                            break done;
                                        }
                                        index++;
                                    } catch (Exception e) {
                                        failure = e;
                                        break;
                                    }
                                }
                            }
                            // Fallback state for any exception in the name setup or in the loop.
                            result = new Object[4];
                            int[] hashCell = (int[]) (result[0] = new int[1]);
                            int[] checkCell = (int[]) (result[1] = new int[1]);
                            ((int[]) (result[3] = new int[1]))[0] = key;
                            // key ^ 2 separates failures to run the predicates from the predicates
                            // answering true.
                            checkCell[0] = key ^ 2;
                            result[2] = null;
                            int notKey = ~key;
                            int hash = seed + (-1048972975 + (~(notKey | 0xffeebf7b) | ~(0xc6dfcefe | notKey)) * -184
                                    + (0x68c0422 | ~(0xc053cadc | notKey) | ~(0xf962bb59 | notKey)) * 184 - 802385896);
                            int scrambled = hash << 13 ^ hash;
                            int folded = scrambled ^ scrambled >>> 17;
                            hashCell[0] = folded ^ folded << 5;
                        }
                        // Only a passing first stage goes on to the clock and file stages.
                        // Otherwise the state is returned as built.
                        if (key == ((int[]) result[1])[0]) {
                            long clock;
                            try {
                                // Loads and calls a no-argument method that returns a long, giving
                                // the clock value used below.
                                Object method = com.b.support.ReflectionCache.lookup(60952812);
                                if (method == null) {
                                    char tag = (char) View.getDefaultSize(0, 0);
                                    int slot = 550 - Color.red(0);
                                    int size = AndroidCharacter.getMirror('0') - 29;
                                    byte zero = (byte) 0;
                                    byte zeroB = (byte) zero;
                                    Object[] out = new Object[1];
                                    decodeInto(zero, zeroB, (byte) zeroB, out);
                                    method = com.b.support.ReflectionCache.load(tag, slot, size, -467745197, false, (String) out[0], new Class[0]);
                                }
                                clock = (Long) ((Method) method).invoke(null, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw ReceiptSheet.sneakyThrow(cause);
                                }
                                throw ReceiptSheet.sneakyThrow(e);
                            }
                            long base = 1012921186;
                            // A random int below 1,024,153,420 joins the clock in the mixed value,
                            // so the test can differ between calls that see the same clock.
                            int random = new Random().nextInt(1024153420);
                            long weight = 979;
                            long allOnes = -1;
                            long notClock = clock ^ allOnes;
                            long randomLong = random;
                            long notRandom = randomLong ^ allOnes;
                            // mixed combines base, clock and random through weighted bitwise
                            // terms. Only its high and low 32-bit halves take part, in the
                            // comparison below.
                            long mixed = 980 * base + -978 * clock + ((notClock | notRandom) ^ allOnes) * weight + -979 * (base | randomLong)
                                    + weight * ((notRandom | base) ^ allOnes | (notClock | randomLong) ^ allOnes) + 1076277549;
                            int maskA = ~(0xb3073019 | key);
                            int notKey = ~key;
                            int notMaxMemory = ~(int) Runtime.getRuntime().maxMemory();
                            // The comparison masks the two halves with values derived from key and
                            // from the runtime's maximum memory. A result of exactly 1 marks the
                            // state with key ^ 0xa.
                            if ((int) (long) ((int) (mixed >> 32) & -1398349758 + (0x44484a22 | maskA) * -280
                                    + (maskA | ~(0xf74e7a3b | key)) * 140
                                    + (~(0xf74f7a3b | key) | ~(0xbbb7b5dd | notKey) | ~(0xfffeffff | notKey)) * 140 | (int) mixed
                                    & -901205003 + (~(notMaxMemory | 0x6a4c2e83) | 0x95b2802c) * -160
                                    + (~(notMaxMemory | 0xbff6842d) | 0x6a4c2e83) * 160) == 1) {
                                result = new Object[4];
                                result[0] = new int[1];
                                int[] checkCell = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = key;
                                // key ^ 0xa is distinct from the predicate and fallback marks, so
                                // the reader of the state can tell the stages apart.
                                checkCell[0] = key ^ 0xa;
                                result[2] = null;
                                int uptime = (int) SystemClock.elapsedRealtime();
                                int notUptime = ~uptime;
                                int hash = seed + ((~(0xe741d2f6 | notUptime) | ~(0xd274b33f | uptime) | ~(notUptime | 0x2d8b4cc0)) * 959
                                        + 1227262344
                                        + (~(uptime | 0x2d8b4cc0) | (~(notUptime | 0xd274b33f) | ~(0xe741d2f6 | uptime))) * 959 + 16);
                                int scrambled = hash << 13 ^ hash;
                                int folded = scrambled ^ scrambled >>> 17;
                                ((int[]) result[0])[0] = folded ^ folded << 5;
                            } else {
                                result = new Object[4];
                                int[] hashCell = (int[]) (result[0] = new int[1]);
                                int[] checkCell = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = key;
                                // Otherwise check stays equal to key, and the state moves on to
                                // the file stage.
                                checkCell[0] = key;
                                result[2] = null;
                                int hash = seed + (-2075620349 + (0xa508200 | notKey) * 1324
                                        + (~(0x3b58c380 | key) | ~(0xaf0b649 | key)) * -1324 + 1772131782);
                                int scrambled = hash << 13 ^ hash;
                                int folded = scrambled ^ scrambled >>> 17;
                                hashCell[0] = folded ^ folded << 5;
                            }
                            // The file stage runs only when the clock test left the check equal to
                            // key.
                            if (key == ((int[]) result[1])[0]) {
                                String line;
                                lineKept: {
                                    lineDropped: {
                                        try {
                                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            int offset = 120 - (elapsedRealtimeNanos < 0L ? -1
                                                    : elapsedRealtimeNanos == 0L ? 0 : 1);
                                            int shift = (byte) KeyEvent.getModifierMetaStateMask() + 22;
                                            int count = TextUtils.indexOf("", '0', 0, 0) + 41;
                                            Object[] out = new Object[1];
                                            decryptText(true, offset, shift,
                                                    "",
                                                    count, out);
                                            // First file. When it is readable, its first line is
                                            // compared with a decoded expected line. A line that
                                            // differs is kept for slot 2. A matching line, an
                                            // unreadable file or any exception leaves line null.
                                            File file = new File(((String) out[0]).intern());
                                            if (file.canRead()) {
                                                Reader reader = new FileReader(file);
                                                BufferedReader bufferedReader = new BufferedReader(reader);
                                                boolean lineMatches;
                                                try {
                                                    line = bufferedReader.readLine();
                                                    int expectedOffset = -16777085 - Color.rgb(0, 0, 0);
                                                    float length = PointF.length(0.0F, 0.0F);
                                                    int expectedShift = 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                                    int expectedCount = 3 - KeyEvent.keyCodeFromString("");
                                                    Object[] out2 = new Object[1];
                                                    decryptText(true, expectedOffset, expectedShift, "", expectedCount, out2);
                                                    // readLine returns null at end of file, and calling
                                                    // equals on it throws. The catch closes both readers
                                                    // and rethrows, and the outer catch then drops the
                                                    // line.
                                                    lineMatches = line.equals(((String) out2[0]).intern());
                                                } catch (Throwable e) {
                                                    reader.close();
                                                    bufferedReader.close();
                                                    throw e;
                                                }
                                                if (!lineMatches) {
                                                    reader.close();
                                                    bufferedReader.close();
                                                    break lineKept;
                                                }
                                                reader.close();
                                                bufferedReader.close();
                                                break lineDropped;
                                            }
                                        } catch (Exception e) {
                                            // An Exception here drops the line, so an unreadable
                                            // or broken file cannot supply the text.
                                            break lineDropped;
                                        }
                                        stateG = (stateH + 121) % 128;
                                    }
                                    // Every path that does not break out to lineKept ends here,
                                    // with line set to null.
                                    line = null;
                                }
                                boolean firstMatches;
                                try {
                                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 1;
                                    Object[] out = new Object[1];
                                    decryptString("",
                                            length, out);
                                    // Second file. firstMatches is true only when the file is
                                    // readable and its first line equals the decoded value.
                                    File file = new File(((String) out[0]).intern());
                                    if (file.canRead()) {
                                        Reader reader = new FileReader(file);
                                        BufferedReader bufferedReader = new BufferedReader(reader);
                                        try {
                                            String firstLine = bufferedReader.readLine();
                                            int expectedLength = View.MeasureSpec.getMode(0) + 1;
                                            Object[] out2 = new Object[1];
                                            decryptString("", expectedLength, out2);
                                            firstMatches = firstLine.equals(((String) out2[0]).intern());
                                        } finally {
                                            // BufferedReader.close also closes the wrapped reader.
                                            // Closing an already closed reader has no effect.
                                            reader.close();
                                            bufferedReader.close();
                                        }
                                    } else {
                                        firstMatches = false;
                                    }
                                } catch (Exception e) {
                                    // Any exception while opening or reading counts as no match.
                                    firstMatches = false;
                                }
                                // The third file is checked only after the second file matched.
                                if (firstMatches) {
                                    boolean secondMatches;
                                    decided: {
                                        notMatched: {
                                            unreadable: {
                                                try {
                                                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
                                                    Object[] out = new Object[1];
                                                    decryptString("",
                                                            length, out);
                                                    File file = new File(((String) out[0]).intern());
                                                    // An unreadable third file is decided by the counter
                                                    // step below rather than by file content.
                                                    if (!file.canRead()) {
                                                        break unreadable;
                                                    }
                                                    Reader reader = new FileReader(file);
                                                    BufferedReader bufferedReader = new BufferedReader(reader);
                                                    try {
                                                        String secondLine = bufferedReader.readLine();
                                                        int expectedLength = -ExpandableListView.getPackedPositionChild(0L);
                                                        Object[] out2 = new Object[1];
                                                        decryptString("", expectedLength, out2);
                                                        secondMatches = secondLine.equals(((String) out2[0]).intern());
                                                    } finally {
                                                        reader.close();
                                                        bufferedReader.close();
                                                    }
                                                } catch (Exception e) {
                                                    break notMatched;
                                                }
                                                stateG = (stateH + 119) % 128;
                                                break decided;
                                            }
                                            int step = stateH + 23;
                                            stateG = step % 128;
                                            if (step % 2 != 0) {
                                                secondMatches = true;
                                                break decided;
                                            }
                                        }
                                        // An exception while reading the third file, or the even
                                        // counter step for an unreadable file, counts as no match.
                                        secondMatches = false;
                                    }
                                    // Both conditions must hold: the third check passed and the
                                    // first file's line was kept. The state then carries that line
                                    // and key ^ 0x14 and is returned at once.
                                    if (secondMatches && line != null) {
                                        result = new Object[4];
                                        int[] hashCell = (int[]) (result[0] = new int[1]);
                                        int[] checkCell = (int[]) (result[1] = new int[1]);
                                        ((int[]) (result[3] = new int[1]))[0] = key;
                                        checkCell[0] = key ^ 0x14;
                                        result[2] = line;
                                        int hash = seed + (141486861 + (~(0xf03e6541 | notKey) | 0x3687df0b) * -602
                                                + (~(0xf03e6541 | key) | 0x6819a0a | ~(0x3fc7dfbf | notKey)) * -301
                                                + ~(notKey | 0x3687df0b) * 301 + 16);
                                        int scrambled = hash ^ hash << 13;
                                        int folded = scrambled ^ scrambled >>> 17;
                                        hashCell[0] = folded ^ folded << 5;
                                        return result;
                                    }
                                }
                                // Any other outcome of the file stage gives a passing state with
                                // no text, hashed with the process start time.
                                result = new Object[4];
                                result[0] = new int[1];
                                int[] checkCell = (int[]) (result[1] = new int[1]);
                                ((int[]) (result[3] = new int[1]))[0] = key;
                                checkCell[0] = key;
                                result[2] = null;
                                int startTime = (int) android.os.Process.getStartElapsedRealtime();
                                int notStart = ~startTime;
                                int hash = seed + (-374779713 + (0x318405a9 | startTime) * 614
                                        + (~(0xf51d44ce | notStart) | 0x800121 | ~(0x3b66be98 | notStart)) * -1228
                                        + (~(notStart | 0x3be6bfb9) | ~(0xf59d45ef | notStart)) * 614);
                                int scrambled = hash ^ hash << 13;
                                int folded = scrambled ^ scrambled >>> 17;
                                ((int[]) result[0])[0] = folded ^ folded << 5;
                            }
                        }
                        // Returns whichever state the last stage that ran built.
                        return result;
                    }

                    // Reads tableB by running differences. The first byte is 114 - base, and each
                    // later byte is the previous one minus the next entry, read from index start *
                    // 3 + 4. The output has 1 - half * 2 bytes, so half must be 0 or negative. For
                    // example, half -3 gives 7 bytes.
                    public static String decodeB(short start, short base, short half) {
                        int doubled = half * 2;
                        int cursor = start * 3 + 4;
                        byte[] table = tableB;
                        int value = 114 - base;
                        // last equals -2 * half, the final index, which is one less than the array
                        // length.
                        byte[] bytes = new byte[1 - doubled];
                        int last = 0 - doubled;
                        int index;
                        if (table == null) {
                            int next = cursor;
                            next++;
                            value = -cursor + value;
                            cursor = next;
                            index = 0;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            bytes[index] = (byte) value;
                            int next = index + 1;
                            if (index == last) {
                                return new String(bytes, 0);
                            }
                            byte delta = table[cursor];
                            cursor++;
                            value = -delta + value;
                            index = next;
                        }
                    }

                    // Transforms each char, then rotates, then optionally reverses. Each output
                    // char starts as offset plus the input char and is replaced by a loaded
                    // method's result for that value and seedE. When shift is positive, the count
                    // chars rotate left by shift. With reverse set, their order is then flipped.
                    // count sets the output length and must not exceed the text's length.
                    public static void decryptText(boolean reverse, int offset, int shift, String text, int count, Object[] out) {
                        Object chars;
                        if (text != null) {
                            int step = cursorA + 47;
                            cursorB = step % 128;
                            if (step % 2 == 0) {
                                text.toCharArray();
                                throw null;
                            }
                            chars = text.toCharArray();
                        } else {
                            chars = text;
                        }
                        char[] textChars = (char[]) chars;
                        com.b.support.StateHolder holder = new com.b.support.StateHolder();
                        // The output has exactly count chars, whatever the length of text.
                        char[] result = new char[count];
                        holder.index = 0;
                        Throwable failure;
                        failed: while (true) {
                            int index = holder.index;
                            if (index >= count) {
                                // Rotation happens before reversal. Swapping the two steps would
                                // give a different string whenever both apply.
                                if (shift > 0) {
                                    holder.length = shift;
                                    char[] copy = new char[count];
                                    System.arraycopy(result, 0, copy, 0, count);
                                    int shiftA = holder.length;
                                    // Rotation example: count 5 and shift 2 turn abcde into cdeab,
                                    // since the first two chars move to the end. A shift larger
                                    // than count makes arraycopy throw.
                                    System.arraycopy(copy, 0, result, count - shiftA, shiftA);
                                    int shiftB = holder.length;
                                    System.arraycopy(copy, shiftB, result, 0, count - shiftB);
                                }
                                // Reversal fills a new array from the back of result, then
                                // replaces result with it.
                                if (reverse) {
                                    cursorB = (cursorA + 47) % 128;
                                    char[] reversed = new char[count];
                                    holder.index = 0;
                                    while (true) {
                                        int position = holder.index;
                                        if (position >= count) {
                                            result = reversed;
                                            break;
                                        }
                                        int step = cursorA + 119;
                                        cursorB = step % 128;
                                        if (step % 2 == 0) {
                                            reversed[position] = result[count - position];
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = holder;
                                                args[0] = holder;
                                                Object method = com.b.support.ReflectionCache.lookup(-918914132);
                                                if (method == null) {
                                                    long uptimeMillis = SystemClock.uptimeMillis();
                                                    char tag = (char) (1
                                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                                    int slot = 1019 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                                    float minVolume = AudioTrack.getMinVolume();
                                                    int size = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27;
                                                    byte zero = (byte) 0;
                                                    byte one = (byte) (zero + 1);
                                                    method = com.b.support.ReflectionCache.load(tag, slot, size, 780578067, false,
                                                            decodeB(zero, one, (byte) (one - 1)),
                                                            new Class[]{Object.class, Object.class});
                                                }
                                                ((Method) method).invoke(null, args);
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                        } else {
                                            // Example: with count 4, position 0 takes result[3]
                                            // and position 3 takes result[0].
                                            reversed[position] = result[count - position - 1];
                                            try {
                                                Object[] args = new Object[2];
                                                args[1] = holder;
                                                args[0] = holder;
                                                Object method = com.b.support.ReflectionCache.lookup(-918914132);
                                                if (method == null) {
                                                    char tag = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                                    int slot = 1018 - ImageFormat.getBitsPerPixel(0);
                                                    int size = (ViewConfiguration.getWindowTouchSlop() >> 8) + 27;
                                                    byte zero = (byte) 0;
                                                    byte one = (byte) (zero + 1);
                                                    method = com.b.support.ReflectionCache.load(tag, slot, size, 780578067, false,
                                                            decodeB(zero, one, (byte) (one - 1)),
                                                            new Class[]{Object.class, Object.class});
                                                }
                                                ((Method) method).invoke(null, args);
                                            } catch (Throwable e) {
                                                failure = e;
                                                break failed;
                                            }
                                        }
                                    }
                                }
                                out[0] = new String(result);
                                return;
                            }
                            cursorB = (cursorA + 67) % 128;
                            // The sum of offset and the input char is stored before the loaded
                            // method refines it. holder.value keeps the raw input char.
                            char value = result[index] = (char) (offset + (holder.value = textChars[index]));
                            int seed = seedE;
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = seed;
                                args[0] = (int) value;
                                Object method = com.b.support.ReflectionCache.lookup(-931867942);
                                if (method == null) {
                                    char tag = (char) (4538 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    int slot = 1635 - TextUtils.indexOf("", "", 0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int size = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19;
                                    byte zero = (byte) 0;
                                    byte zeroB = (byte) zero;
                                    String name = decodeB(zero, zeroB, (byte) zeroB);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = com.b.support.ReflectionCache.load(tag, slot, size, 801637477, false, name, types);
                                }
                                // The loaded method takes two ints, the shifted char and seedE,
                                // and returns the final char.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            result[index] = charValue;
                            // The index advances through the loaded method that receives the
                            // holder. Nothing else in this loop moves holder.index.
                            try {
                                Object[] args = new Object[2];
                                args[1] = holder;
                                args[0] = holder;
                                Object method = com.b.support.ReflectionCache.lookup(-918914132);
                                if (method == null) {
                                    char tag = (char) Color.argb(0, 0, 0, 0);
                                    int slot = 1019 - ExpandableListView.getPackedPositionType(0L);
                                    int size = 26 - TextUtils.indexOf("", '0');
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = com.b.support.ReflectionCache.load(tag, slot, size, 780578067, false, decodeB(zero, one, (byte) (one - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                            break;
                        }
                        // Failures from any loaded call end the decode. The cause is rethrown
                        // unchecked through ReceiptSheet.sneakyThrow.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw ReceiptSheet.sneakyThrow(cause);
                        }
                        throw ReceiptSheet.sneakyThrow(failure);
                    }

                    // CharPermuter.permuteChars, seeded from seedF, first produces a char array
                    // from text and length. From position 4 onward, each char is XORed with one of
                    // the first four chars and passed, with its position and seedF, to a loaded
                    // method. The first four chars only feed the XOR and are left out of the
                    // output, which is result.length - 4 chars long.
                    public static void decryptString(String text, int length, Object[] out) {
                        cursorB = (cursorA + 59) % 128;
                        char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
                        com.b.support.CharPermuter permuter = new com.b.support.CharPermuter();
                        // The seed is seedF XORed with a fixed constant, while the per-char calls
                        // below get the raw seedF.
                        char[] result = com.b.support.CharPermuter.permuteChars(seedF ^ 0x6cac8cb4f2bc98e6L, textChars, length);
                        // permuter.value is the loop index, starting at 4. It moves only through
                        // the second loaded method, which receives the permuter.
                        permuter.value = 4;
                        cursorB = (cursorA + 13) % 128;
                        while (true) {
                            int index = permuter.value;
                            if (index >= result.length) {
                                break;
                            }
                            cursorA = (cursorB + 61) % 128;
                            int position = permuter.count = index - 4;
                            // index % 4 cycles over the first four chars, so position 4 pairs with
                            // char 0, position 5 with char 1, and position 8 with char 0 again.
                            long mixed = result[index] ^ result[index % 4];
                            long positionLong = position;
                            long seed = seedF;
                            Throwable failure;
                            failed: {
                                char charValue;
                                try {
                                    Object[] args = new Object[3];
                                    args[2] = seed;
                                    args[1] = positionLong;
                                    args[0] = mixed;
                                    Object method = com.b.support.ReflectionCache.lookup(617016062);
                                    if (method == null) {
                                        char tag = (char) Color.red(0);
                                        int slot = 550 - View.MeasureSpec.getSize(0);
                                        int size = ExpandableListView.getPackedPositionType(0L) + 19;
                                        byte zero = (byte) 0;
                                        String name = decodeB(zero, (byte) (zero | 0x2e), zero);
                                        Class[] types = new Class[3];
                                        Class<Long> longType = long.class;
                                        types[0] = longType;
                                        types[1] = longType;
                                        types[2] = longType;
                                        method = com.b.support.ReflectionCache.load(tag, slot, size, -1015399359, false, name, types);
                                    }
                                    // The loaded method takes three longs, the mixed value, the
                                    // position counted from 0, and seedF, and returns the output
                                    // char.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                result[index] = charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = permuter;
                                    args[0] = permuter;
                                    Object method = com.b.support.ReflectionCache.lookup(256546542);
                                    if (method == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char tag = (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1));
                                        int slot = 855 - TextUtils.getOffsetAfter("", 0);
                                        int size = 18 - (ViewConfiguration.getTouchSlop() >> 8);
                                        byte zero = (byte) 0;
                                        method = com.b.support.ReflectionCache.load(tag, slot, size, -386514863, false, decodeB(zero, (byte) (zero | 0x2c), zero),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                cursorA = (cursorB + 95) % 128;
                                continue;
                            }
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw ReceiptSheet.sneakyThrow(cause);
                            }
                            throw ReceiptSheet.sneakyThrow(failure);
                        }
                        // The String constructor skips the four leading chars that only seeded the
                        // XOR.
                        out[0] = new String(result, 4, result.length - 4);
                    }

                    // Reads tableA by running differences. The first byte is 115 - half * 2, and
                    // each later byte is the previous one minus the next entry minus 6, read from
                    // index 4 - base * 4. The output has 4 - start * 3 bytes, so start 0 gives 4.
                    public static void decodeInto(byte start, short base, short half, Object[] out) {
                        byte[] table = tableA;
                        int tripled = start * 3;
                        int cursor = 4 - base * 4;
                        int value = 115 - half * 2;
                        byte[] bytes = new byte[4 - tripled];
                        int last = 3 - tripled;
                        int index;
                        if (table == null) {
                            int next = cursor;
                            next++;
                            value = last + -cursor - 6;
                            cursor = next;
                            index = 0;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            bytes[index] = (byte) value;
                            if (index == last) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            index++;
                            byte delta = table[cursor];
                            cursor++;
                            value = value + -delta - 6;
                        }
                    }

                    // Sets tableA and offsetA. The countdown class's static block calls this after
                    // initTableB.
                    public static void initTableA() {
                        tableA = new byte[]{};
                        offsetA = 195;
                    }

                    public static void initTableB() {
                        tableB = new byte[]{};
                        offsetB = 237;
                    }

                    // The countdown reached zero. finishSheet reports error 9023, which dismisses
                    // the sheet.
                    @Override
                    public void onFinish() {
                        int step = stateH + 61;
                        stateG = step % 128;
                        if (step % 2 != 0) {
                            ReceiptSheet.finishSheet(ReceiptSheet.this);
                            int trap = 12 / 0;
                            return;
                        }
                        ReceiptSheet.finishSheet(ReceiptSheet.this);
                    }

                    // Shows the remaining time in statusView. SimpleDateFormat formats the millis
                    // as a Date counted from the epoch in the default time zone.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        stateG = (stateH + 37) % 128;
                        if (ReceiptSheet.getStatusView(ReceiptSheet.this) != null) {
                            TextView statusView = ReceiptSheet.getStatusView(ReceiptSheet.this);
                            String format;
                            // At one hour or more, the text is the whole-hour count, a decoded
                            // separator, and fullFormat of the millis.
                            if (millisUntilFinished >= 3600000L) {
                                // Example: 5,400,000 ms gives hours 1, since integer division
                                // drops the remaining 30 minutes.
                                int hours = (int) (millisUntilFinished / 3600000L);
                                int offset = 77 - TextUtils.lastIndexOf("", '0');
                                int shift = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                int count = 1 - (KeyEvent.getMaxKeyCode() >> 16);
                                Object[] out = new Object[1];
                                decryptText(true, offset, shift, "", count, out);
                                format = hours + ((String) out[0]).intern() + fullFormat.format(Long.valueOf(millisUntilFinished));
                            } else {
                                // Example: 90,000 ms is at least 60,000, so fullFormat is used,
                                // while 45,000 ms uses shortFormat.
                                format = (millisUntilFinished >= 60000L ? fullFormat : shortFormat).format(Long.valueOf(millisUntilFinished));
                            }
                            statusView.setText(format);
                            stateG = (stateH + 65) % 128;
                        }
                    }
                }.start();
            }
        }
        int step = counterA + 43;
        counterB = step % 128;
        if (step % 2 == 0) {
            int trap = 6 / 0;
        }
    }

    /**
     * Stops the work the sheet started, in this order: the image animation, the countdown, and any
     * pending image build, before the base class stops. The fields keep their references, and
     * later calls replace them.
     */
    @Override
    public void onStop() {
        int step = counterA + 35;
        counterB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        ImageView imageView = this.qrImage;
        // qrImage is null if the view was never bound. The cast relies on the drawable being
        // animated, as onViewReady makes it in the payload-check mode.
        if (imageView != null) {
            ((Animatable2) imageView.getDrawable()).stop();
            this.qrImage.clearAnimation();
        }
        // cancel stops further onTick and onFinish calls, so no error is reported for a sheet that
        // has stopped.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            counterB = (counterA + 11) % 128;
            countDownTimer.cancel();
        }
        // CompletableFuture.cancel completes the future with a CancellationException. Its boolean
        // argument has no effect on CompletableFuture, and work already running is not
        // interrupted.
        CompletableFuture<Void> completableFuture = this.pendingFuture;
        if (completableFuture != null) {
            int step2 = counterB + 85;
            counterA = step2 % 128;
            completableFuture.cancel(step2 % 2 == 0);
        }
        // The base onStop runs last, after the sheet's own work has been stopped.
        super.onStop();
    }

    /**
     * In landscape, the Material bottom-sheet container and the content view get MATCH_PARENT (-1)
     * height, so the sheet fills the screen height instead of wrapping its content.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        int step = counterB + 45;
        counterA = step % 128;
        if (step % 2 != 0) {
            super.onViewCreated(view, bundle);
            isLandscape();
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Orientation is checked after super.onViewCreated, so the dialog and its views already
        // exist for requireDialog().
        if (isLandscape()) {
            requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet).getLayoutParams().height = -1;
            requireDialog().findViewById(ResourceIds.IdValues.sheetContent).getLayoutParams().height = -1;
        }
        int step2 = counterA + 115;
        counterB = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Configures the base dialog so that back presses and outside taps do not cancel it, compact
     * screens open fully expanded, and the peek height is set once the dialog shows.
     */
    public BottomSheetDialog buildBottomSheet(Bundle bundle) {
        int step = counterB + 119;
        counterA = step % 128;
        BottomSheetDialog dialog;
        BottomSheetBehavior<FrameLayout> behavior;
        if (step % 2 != 0) {
            dialog = (BottomSheetDialog) super.buildDialog(bundle);
            // setCancelable(false) blocks both back-press and outside-touch cancel, so the sheet
            // closes only through dismiss calls in code.
            dialog.setCancelable(false);
            dialog.getBehavior().setHideable(true);
            behavior = dialog.getBehavior();
            // Compact screens skip the collapsed state and open at full height.
            if (isCompactScreen()) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        } else {
            dialog = (BottomSheetDialog) super.buildDialog(bundle);
            dialog.setCancelable(false);
            dialog.getBehavior().setHideable(false);
            behavior = dialog.getBehavior();
            if (isCompactScreen()) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        BottomSheetBehavior sheetBehavior = behavior;
        BottomSheetDialog shownDialog = dialog;
        // The show listener captures behavior and dialog through effectively final locals.
        dialog.setOnShowListener(dialogInterface -> {
            setPeekHeight(sheetBehavior, shownDialog, dialogInterface);
        });
        counterB = (counterA + 125) % 128;
        return dialog;
    }

    /**
     * Closes the sheet after a state check that builds or reuses a four-slot state array. A static
     * time field records when the cached state was made. Within 1932 clock units of that time, the
     * cached array in another static field is copied. Otherwise a fresh array comes from a decoded
     * builder method and both fields are updated. When the check cell differs from the key cell, a
     * code goes to a decoded reporter method before notifyDismissed runs.
     */
    public final void onPrimaryClick(View view) {
        try {
            int step = counterA + 19;
            counterB = step % 128;
            if (step % 2 == 0) {
                Object timeField = com.b.support.ReflectionCache.lookup(-1606812699);
                if (timeField == null) {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char tag = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 7853);
                    int slot = ExpandableListView.getPackedPositionType(0L) + 404;
                    int size = 18 - KeyEvent.keyCodeFromString("");
                    byte first = (byte) -stringTableA[9];
                    byte second = (byte) first;
                    Object[] out = new Object[1];
                    decodeBytesA(first, second, (byte) (second - 1), out);
                    timeField = com.b.support.ReflectionCache.load(tag, slot, size, 1199910234, false, (String) out[0], null);
                }
                ((Field) timeField).getLong(null);
                throw null;
            }
            // The time field is looked up by id and loaded on first use, like the other cached
            // members.
            Object timeField = com.b.support.ReflectionCache.lookup(-1606812699);
            if (timeField == null) {
                char tag = (char) (7853 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                int slot = 404 - Color.argb(0, 0, 0, 0);
                int size = TextUtils.indexOf("", '0', 0, 0) + 19;
                byte first = (byte) -stringTableA[9];
                byte second = (byte) first;
                Object[] out = new Object[1];
                decodeBytesA(first, second, (byte) (second - 1), out);
                timeField = com.b.support.ReflectionCache.load(tag, slot, size, 1199910234, false, (String) out[0], null);
            }
            // Reads the last refresh time. -1 means nothing is cached yet, which forces a rebuild.
            long lastTime = ((Field) timeField).getLong(null);
            Object[] state;
            resolved: {
                if (lastTime != -1L) {
                    int clockKey = 60209 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] out = new Object[1];
                    decodeLookup("",
                            clockKey, out);
                    Class<?> clockClass = Class.forName(((String) out[0]).intern());
                    int methodOffset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] out2 = new Object[1];
                    decodeText(null, null, methodOffset,
                            "",
                            out2);
                    // The cache is reused while lastTime + 1932 is at least the current value from
                    // the decoded no-argument clock method. For example, lastTime 10,000 stays
                    // valid up to a clock of 11,932.
                    if (lastTime + 1932L >= (Long) clockClass.getDeclaredMethod(((String) out2[0]).intern(), null).invoke(null, null)) {
                        counterB = (counterA + 5) % 128;
                        Object cacheField = com.b.support.ReflectionCache.lookup(-87524121);
                        if (cacheField == null) {
                            char tag = (char) (7853 - Color.argb(0, 0, 0, 0));
                            int slot = 404 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int size = 17 - (byte) KeyEvent.getModifierMetaStateMask();
                            byte first = (byte) (stringTableA[9] + 1);
                            byte second = (byte) first;
                            Object[] out3 = new Object[1];
                            decodeBytesA(first, second, (byte) second, out3);
                            cacheField = com.b.support.ReflectionCache.load(tag, slot, size, 494185048, false, (String) out3[0], null);
                        }
                        // The cached array is copied slot by slot into a new array, so the array
                        // in the static field is left unchanged.
                        Object[] cached = (Object[]) ((Field) cacheField).get(null);
                        state = new Object[4];
                        state[0] = new int[1];
                        int[] checkCell = (int[]) (state[1] = new int[1]);
                        int[] keyCell = (int[]) (state[3] = new int[1]);
                        int cachedKey = ((int[]) cached[3])[0];
                        int cachedCheck = ((int[]) cached[1])[0];
                        String cachedText = (String) cached[2];
                        keyCell[0] = cachedKey;
                        checkCell[0] = cachedCheck;
                        state[2] = cachedText;
                        // Slot 0 gets a new hash from this sheet's identity hash code, so two
                        // sheets reusing one cache get different hashes.
                        int identityHashCode = System.identityHashCode(this);
                        int notIdentity = ~identityHashCode;
                        int hash = -57156288 + (~(notIdentity | 0xab8f588) | 0xc4470a36 | ~(0xf56f7bff | identityHashCode)) * 717
                                + (~(identityHashCode | 0xab8f588) | (~(notIdentity | 0xf56f7bff) | 0xc4470a36)) * 717
                                + 648695568;
                        int scrambled = hash << 13 ^ hash;
                        int folded = scrambled ^ scrambled >>> 17;
                        ((int[]) state[0])[0] = folded ^ folded << 5;
                        break resolved;
                    }
                }
                int helperOffset = 127 - TextUtils.getTrimmedLength("");
                Object[] out = new Object[1];
                decodeText(null, null, helperOffset,
                        "",
                        out);
                // Rebuild path. A decoded helper class supplies a method that takes this sheet and
                // returns an Integer, which seeds the builder.
                Class<?> helperClass = Class.forName(((String) out[0]).intern());
                int hashKey = (byte) KeyEvent.getModifierMetaStateMask() + 12974;
                Object[] out2 = new Object[1];
                decodeLookup("",
                        hashKey, out2);
                Integer hashValue = (Integer) helperClass.getMethod(((String) out2[0]).intern(), Object.class).invoke(null, this);
                hashValue.intValue();
                try {
                    Object[] args = new Object[2];
                    args[1] = 648695568;
                    args[0] = hashValue;
                    int baseOffset = dataOffsetB;
                    byte shifted = (byte) (baseOffset - 5);
                    Object[] out3 = new Object[1];
                    // The builder class name and method name are decoded from stringTableB with
                    // offsets taken from the table itself and from dataOffsetB.
                    decodeBytesB((byte) 19, shifted, (byte) (shifted & 7), out3);
                    Class<?> builderClass = Class.forName((String) out3[0]);
                    byte[] table = stringTableB;
                    byte first = (byte) (table[19] - 1);
                    byte second = (byte) table[48];
                    Object[] out4 = new Object[1];
                    decodeBytesB((byte) baseOffset, first, second, out4);
                    String methodName = (String) out4[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = int.class;
                    // The builder is a static method of two ints, called with the hash and
                    // 648695568, the same constant added in the cached-path hash. Its Object[]
                    // result becomes the state.
                    state = (Object[]) builderClass.getMethod(methodName, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The new state is stored in the cache field. The current clock value then goes
                // into the time field, so the next click within the window reuses this state.
                Object cacheField = com.b.support.ReflectionCache.lookup(-87524121);
                if (cacheField == null) {
                    char tag = (char) (7852 - TextUtils.lastIndexOf("", '0', 0));
                    int slot = 403 - TextUtils.lastIndexOf("", '0', 0);
                    int size = 18 - Color.blue(0);
                    byte first = (byte) (stringTableA[9] + 1);
                    byte second = (byte) first;
                    Object[] out3 = new Object[1];
                    decodeBytesA(first, second, (byte) second, out3);
                    cacheField = com.b.support.ReflectionCache.load(tag, slot, size, 494185048, false, (String) out3[0], null);
                }
                ((Field) cacheField).set(null, state);
                // now is read after the state was built, so the window starts when caching
                // finished.
                Long now;
                try {
                    int clockKey = 60209 - (android.os.Process.myPid() >> 22);
                    Object[] out3 = new Object[1];
                    decodeLookup("",
                            clockKey, out3);
                    Class<?> clockClass = Class.forName(((String) out3[0]).intern());
                    int methodOffset = 127 - ExpandableListView.getPackedPositionGroup(0L);
                    Object[] out4 = new Object[1];
                    decodeText(null, null, methodOffset,
                            "",
                            out4);
                    now = (Long) clockClass.getDeclaredMethod(((String) out4[0]).intern(), null).invoke(null, null);
                    now.longValue();
                } catch (Exception e) {
                    // Any failure while reading the clock becomes a RuntimeException with no
                    // message or cause.
                    throw new RuntimeException();
                }
                Object savedTimeField = com.b.support.ReflectionCache.lookup(-1606812699);
                if (savedTimeField == null) {
                    char tag = (char) (TextUtils.indexOf("", '0', 0, 0) + 7854);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int slot = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 403;
                    int size = ImageFormat.getBitsPerPixel(0) + 19;
                    byte first = (byte) -stringTableA[9];
                    byte second = (byte) first;
                    Object[] out3 = new Object[1];
                    decodeBytesA(first, second, (byte) (second - 1), out3);
                    savedTimeField = com.b.support.ReflectionCache.load(tag, slot, size, 1199910234, false, (String) out3[0], null);
                }
                ((Field) savedTimeField).set(null, now);
            }
            // Slot 1 is the check cell and slot 3 the key cell, in the same layout that
            // GetInstance builds.
            int check = ((int[]) state[1])[0];
            int expected = ((int[]) state[3])[0];
            // Equal check and key cells mean the builder marked the state as passing.
            if (expected == check) {
                Object[] next = new Object[4];
                next[0] = new int[1];
                int[] checkCell = (int[]) (next[1] = new int[1]);
                int[] keyCell = (int[]) (next[3] = new int[1]);
                int previous = ((int[]) state[0])[0];
                int key = ((int[]) state[3])[0];
                int checkValue = ((int[]) state[1])[0];
                String text = (String) state[2];
                keyCell[0] = key;
                checkCell[0] = checkValue;
                next[2] = text;
                int myUid = android.os.Process.myUid();
                int hash = previous + ((~(0xe58c303c | myUid) | 0x102245c1) * -566 - 233852289 + ~(myUid | 0xf5ae75fd) * 566);
                int scrambled = hash << 13 ^ hash;
                int folded = scrambled ^ scrambled >>> 17;
                ((int[]) next[0])[0] = folded ^ folded << 5;
            } else {
                new ArrayList<>().add((String) state[2]);
                // Mismatch: the code puts -849970647 in its upper 32 bits and check XOR expected
                // in the lower. The int XOR is sign-extended to long before the outer XOR, so a
                // negative XOR also flips the upper bits.
                long code = (long) -849970647 << 32 ^ (check ^ expected);
                long marker = -849970631;
                try {
                    Object[] args = new Object[2];
                    args[1] = marker;
                    args[0] = code;
                    byte[] table = stringTableB;
                    byte first = (byte) -table[40];
                    byte second = (byte) table[28];
                    Object[] out = new Object[1];
                    decodeBytesB((byte) 19, first, second, out);
                    Class<?> reporterClass = Class.forName((String) out[0]);
                    byte third = (byte) table[28];
                    byte fourth = (byte) table[50];
                    Object[] out2 = new Object[1];
                    decodeBytesB(third, (byte) third, fourth, out2);
                    String methodName = (String) out2[0];
                    Class[] types = new Class[2];
                    types[1] = types[0] = long.class;
                    // The reporter is a decoded class with a static method of two longs, which
                    // receives the code and the marker -849970631.
                    reporterClass.getMethod(methodName, types).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] next = new Object[4];
                next[0] = new int[1];
                int[] checkCell = (int[]) (next[1] = new int[1]);
                int[] keyCell = (int[]) (next[3] = new int[1]);
                int previous = ((int[]) state[0])[0];
                int key = ((int[]) state[3])[0];
                int checkValue = ((int[]) state[1])[0];
                String text = (String) state[2];
                keyCell[0] = key;
                checkCell[0] = checkValue;
                next[2] = text;
                int identityHashCode = System.identityHashCode(this);
                int notIdentity = ~identityHashCode;
                int hash = previous + (1071298576 + (~(0xc9dd6bf9 | notIdentity) | 0x1026e5c3) * 226
                        + (~(notIdentity | 0xd9ffeffb) | (~(0xefd91a3c | identityHashCode) | 0x461c1)) * -113
                        + ~(identityHashCode | 0xc9dd6bf9) * 113);
                int scrambled = hash << 13 ^ hash;
                int folded = scrambled ^ scrambled >>> 17;
                ((int[]) next[0])[0] = folded ^ folded << 5;
            }
            // The sheet closes whichever way the check went, unless a reflective call threw first.
            notifyDismissed();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Passes code and message to the listener, if there is one, and then dismisses. The countdown
     * end, showDefaultError and failed loads all use it.
     */
    public final void reportError(int code, String message) {
        int step = counterB + 113;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        SheetListener current = this.listener;
        if (current != null) {
            current.onError(code, message);
            counterA = (counterB + 105) % 128;
        }
        // dismiss runs whether or not a listener exists, so every error closes the sheet.
        dismiss();
    }

    /**
     * Binds the view fields from view through dispatch, using the same keys as onViewReady.
     */
    public final void findViews(View view) {
        Object[] args = {this, view};
        int token = InitParams.nextUptime();
        dispatch(InitParams.nextUptime(), -534607245, args, token, InitParams.nextUptime(), InitParams.nextUptime(), 534607246);
    }

    /**
     * The generic cast to T lets any Throwable be thrown from a method without a throws clause.
     * The return type lets callers write throw sneakyThrow(e), so the compiler treats the path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the two bundle keys for the session and the order, built once in the static block.
     * Each key is String.format of a decoded pattern with ReceiptSheet's canonical name and a
     * decoded suffix. Both keys stay fixed for the life of the process, so onSaveInstanceState and
     * onCreate always agree.
     */
    public static class Keys {
        /**
         * charKey and charTable drive decodeKeyB's char grid, and dataBlock feeds decodeKeyA.
         */
        public static char charKey;
        public static char[] charTable;
        public static byte[] dataBlock = null;
        public static int dataOffset = 0;
        public static int counterA;
        public static int counterB;
        public static int stateG;
        public static int stateH;
        public static int counterE;
        public static int counterF;
        /**
         * Final keys returned by getSessionTag and getReceiptTag.
         */
        public static final String sessionKey;
        public static final String orderKey;

        static {
            // The tables must be initialized before decodeKeyB runs later in this same block.
            initTablesB();
            counterA = 0;
            counterB = 1;
            stateG = 0;
            stateH = 1;
            counterE = 0;
            counterF = 1;
            initTablesA();
            byte prefix = (byte) (TextUtils.indexOf("", "", 0) + 83);
            int prefixLength = 5 - View.resolveSize(0, 0);
            Object[] out = new Object[1];
            decodeKeyB(prefix, "", prefixLength, out);
            String format = ((String) out[0]).intern();
            Object[] formatArgs = new Object[2];
            formatArgs[0] = ReceiptSheet.class.getCanonicalName();
            byte suffix = (byte) (58 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int suffixLength = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
            Object[] out2 = new Object[1];
            decodeKeyB(suffix, "", suffixLength, out2);
            formatArgs[1] = ((String) out2[0]).intern();
            // Two format arguments: the canonical name of ReceiptSheet, then the decoded suffix.
            sessionKey = String.format(format, formatArgs);
            byte prefix2 = (byte) (83 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int prefixLength2 = (android.os.Process.myTid() >> 22) + 5;
            Object[] out3 = new Object[1];
            decodeKeyB(prefix2, "", prefixLength2, out3);
            String format2 = ((String) out3[0]).intern();
            Object[] formatArgs2 = new Object[2];
            formatArgs2[0] = ReceiptSheet.class.getCanonicalName();
            byte suffix2 = (byte) (59 - View.MeasureSpec.getSize(0));
            int suffixLength2 = -(byte) KeyEvent.getModifierMetaStateMask();
            Object[] out4 = new Object[1];
            decodeKeyB(suffix2, "", suffixLength2, out4);
            formatArgs2[1] = ((String) out4[0]).intern();
            // The order key uses different decoder inputs from the session key, so the two bundle
            // entries do not collide.
            orderKey = String.format(format2, formatArgs2);
            stateH = (stateG + 9) % 128;
        }

        /**
         * Decodes dataBlock by running sums. The first byte is 99 - start, and each later byte is
         * the previous one plus the next entry, read from index 4 - base * 4. The output has 1 -
         * size * 3 bytes, so size -1 gives 4.
         */
        public static String decodeKeyA(short start, short size, short base) {
            int length = 1 - size * 3;
            int value = 99 - start;
            int cursor = 4 - base * 4;
            byte[] table = dataBlock;
            byte[] bytes = new byte[length];
            int index;
            if (table == null) {
                int previous = cursor;
                cursor++;
                value += previous;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                int next = index + 1;
                bytes[index] = (byte) value;
                if (next == length) {
                    return new String(bytes, 0);
                }
                byte delta = table[cursor];
                cursor++;
                value += delta;
                index = next;
            }
        }

        /**
         * Installs charTable and charKey, which decodeKeyB reads.
         */
        public static void initTablesA() {
            charTable = new char[] {
            };
            charKey = '\u3d07';
        }

        /**
         * Decodes text two chars at a time over a grid of chars. The grid is charTable mapped
         * through a loaded method, and its row width comes from charKey through the same method.
         * An equal pair only has shift subtracted from both chars. Other pairs are located in the
         * grid by loaded methods and replaced by the grid chars at positions derived from their
         * rows and columns. An odd trailing char just has shift subtracted, and every char
         * processed in the final pass is XORed with a constant.
         */
        public static void decodeKeyB(byte shift, String text, int length, Object[] out) {
            try {
                int step = (counterB + 123) % 128;
                counterA = step;
                Object chars;
                if (text != null) {
                    step += 25;
                    counterB = step % 128;
                    if (step % 2 == 0) {
                        text.toCharArray();
                        throw null;
                    }
                    chars = text.toCharArray();
                } else {
                    chars = text;
                }
                char[] textChars = (char[]) chars;
                com.b.support.CharStateHolder symbol = new com.b.support.CharStateHolder();
                char[] table = charTable;
                Class<Integer> intType = int.class;
                Throwable failure;
                failed: {
                    if (table != null) {
                        // The mapped grid keeps charTable's size and order, one loaded call per
                        // entry.
                        int tableLength = table.length;
                        char[] decodedTable = new char[tableLength];
                        counterB = (counterA + 95) % 128;
                        for (int i = 0; i < tableLength; i++) {
                            char entry = table[i];
                            char charValue;
                            try {
                                Object[] args = {(int) entry};
                                Object method = com.b.support.ReflectionCache.lookup(2087341406);
                                if (method == null) {
                                    char tag = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    int slot = View.resolveSize(0, 0) + 468;
                                    int size = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    byte one = (byte) 1;
                                    byte zero = (byte) (one - 1);
                                    method = com.b.support.ReflectionCache.load(tag, slot, size, -1680434207, false, decodeKeyA(one, zero, (byte) zero),
                                            new Class[]{intType});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            decodedTable[i] = charValue;
                        }
                        table = decodedTable;
                    }
                    // The width is derived from charKey and applied as the row stride in every
                    // grid index below.
                    char keyChar = charKey;
                    char width;
                    try {
                        Object[] args = {(int) keyChar};
                        Object method = com.b.support.ReflectionCache.lookup(2087341406);
                        if (method == null) {
                            char tag = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int slot = 468 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int size = 18 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            byte one = (byte) 1;
                            byte zero = (byte) (one - 1);
                            method = com.b.support.ReflectionCache.load(tag, slot, size, -1680434207, false, decodeKeyA(one, zero, (byte) zero), new Class[]{intType});
                        }
                        width = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // length sets the output size and must not exceed the length of text.
                    char[] result = new char[length];
                    int pairEnd;
                    // With an odd length, the last char is handled alone, leaving an even count
                    // for the pairs. For example, length 5 pairs chars 0-1 and 2-3 and treats char
                    // 4 by itself.
                    if (length % 2 != 0) {
                        pairEnd = length - 1;
                        result[pairEnd] = (char) (textChars[pairEnd] - shift);
                    } else {
                        pairEnd = length;
                    }
                    if (pairEnd > 1) {
                        symbol.mark = 0;
                        while (true) {
                            int index = symbol.mark;
                            if (index >= pairEnd) {
                                break;
                            }
                            char first = textChars[index];
                            symbol.symbol = first;
                            char second = textChars[index + 1];
                            symbol.previous = second;
                            // Equal pair: subtract shift from both chars, with no grid lookup.
                            if (first == second) {
                                counterA = (counterB + 59) % 128;
                                result[index] = (char) (first - shift);
                                index++;
                                result[index] = (char) (second - shift);
                            } else {
                                int column;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = symbol;
                                    args[11] = (int) width;
                                    args[10] = symbol;
                                    args[9] = symbol;
                                    args[8] = (int) width;
                                    args[7] = symbol;
                                    args[6] = symbol;
                                    args[5] = (int) width;
                                    args[4] = symbol;
                                    args[3] = symbol;
                                    args[2] = (int) width;
                                    args[1] = symbol;
                                    args[0] = symbol;
                                    Object method = com.b.support.ReflectionCache.lookup(1664675670);
                                    if (method == null) {
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        char tag = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 28413);
                                        int slot = (KeyEvent.getMaxKeyCode() >> 16) + 587;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int size = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        byte zero = (byte) 0;
                                        byte zeroB = (byte) zero;
                                        String name = decodeKeyA(zero, zeroB, (byte) zeroB);
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intClass = int.class;
                                        types[2] = intClass;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = intClass;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = intClass;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = intClass;
                                        types[12] = Object.class;
                                        method = com.b.support.ReflectionCache.load(tag, slot, size, -2071709207, false, name, types);
                                    }
                                    // The loaded method fills the holder and returns the first
                                    // char's column. symbol.position then holds the second char's
                                    // column, symbol.value and symbol.state the two rows, and
                                    // symbol.count the first column.
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                int secondColumn = symbol.position;
                                // Same column: a second loaded method supplies the first index,
                                // and the second index is state * width + position.
                                if (column == secondColumn) {
                                    int row;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = symbol;
                                        args[9] = (int) width;
                                        args[8] = symbol;
                                        args[7] = (int) width;
                                        args[6] = (int) width;
                                        args[5] = symbol;
                                        args[4] = symbol;
                                        args[3] = (int) width;
                                        args[2] = (int) width;
                                        args[1] = symbol;
                                        args[0] = symbol;
                                        Object method = com.b.support.ReflectionCache.lookup(857634660);
                                        if (method == null) {
                                            char tag = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16)
                                                    + 47140);
                                            int slot = TextUtils.lastIndexOf("", '0') + 135;
                                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            int size = 17 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intClass = int.class;
                                            types[2] = intClass;
                                            types[3] = intClass;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = intClass;
                                            types[7] = intClass;
                                            types[8] = Object.class;
                                            types[9] = intClass;
                                            types[10] = Object.class;
                                            method = com.b.support.ReflectionCache.load(tag, slot, size, -727539237, false, "", types);
                                        }
                                        row = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    int below = symbol.state * width + symbol.position;
                                    int slotIndex = symbol.mark;
                                    result[slotIndex] = table[row];
                                    result[slotIndex + 1] = table[below];
                                } else {
                                    int firstRow = symbol.value;
                                    int secondRow = symbol.state;
                                    // Same row: each char is replaced by its left-hand neighbour
                                    // in that row.
                                    if (firstRow == secondRow) {
                                        // Adding width - 1 before the modulo moves one step left
                                        // and keeps the value non-negative, so column 0 becomes
                                        // width - 1.
                                        int firstColumn = symbol.count = (symbol.count + width - 1) % width;
                                        int shiftedColumn = symbol.position = (secondColumn + width - 1) % width;
                                        int slotIndex = symbol.mark;
                                        result[slotIndex] = table[firstRow * width + firstColumn];
                                        result[slotIndex + 1] = table[secondRow * width + shiftedColumn];
                                    } else {
                                        int swapped = secondRow * width + symbol.count;
                                        int slotIndex = symbol.mark;
                                        result[slotIndex] = table[firstRow * width + secondColumn];
                                        result[slotIndex + 1] = table[swapped];
                                    }
                                }
                            }
                            // mark advances by two, so each loop iteration consumes exactly one
                            // pair.
                            symbol.mark += 2;
                        }
                    }
                    // The final pass XORs the result chars with a constant chosen by the counter
                    // step.
                    int position = 0;
                    while (position < length) {
                        int step2 = counterB + 107;
                        counterA = step2 % 128;
                        if (step2 % 2 != 0) {
                            result[position] ^= 0x41b;
                            position += 106;
                            continue;
                        }
                        result[position] ^= 0x359a;
                        position++;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        public static void initTablesB() {
            dataBlock = new byte[] {
            };
            dataOffset = 66;
        }

        /**
         * Both getters return keys fixed in the static block. Calling them only advances the
         * counters.
         */
        public static String getSessionTag() {
            int next = counterF = (counterE + 29) % 128;
            String key = sessionKey;
            counterE = (next + 93) % 128;
            return key;
        }

        public static String getReceiptTag() {
            int step = counterF + 71;
            counterE = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return orderKey;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Callbacks to the host. Each sheet path that calls one of them dismisses the sheet right
     * after.
     */
    public interface SheetListener {
        /**
         * Receives the sheet's current order from completeWithOrder, just before dismissal.
         */
        void onOrderReady(Item item);

        /**
         * Receives an error code and message, either code 9023 from the countdown end or the code
         * from a failed load.
         */
        void onError(int code, String message);

        /**
         * Signals that the sheet was closed with the primary button.
         */
        void onClosed();
    }

    /**
     * Request task that fetches an order by id for a sheet and routes the outcome back. A received
     * item replaces the order, no data schedules a delayed retry, and a failure reports an error.
     * Each callback first resolves the sheet through getSheet, which runs a state check, and acts
     * only if the sheet is still at least STARTED.
     */
    public static class ReceiptLoader extends RequestTask {
        /**
         * A weak reference, so a pending request does not keep a dismissed sheet in memory. get()
         * returns null once the sheet is collected, and isAttached treats null as detached.
         */
        public final WeakReference<ReceiptSheet> sheetRef;
        public static int counterA;
        public static int counterB;
        public static int counterC;
        public static int counterD;
        public static short[] shortTable;
        /**
         * These keys seed decodeLoaderC: keyB the length lookup, keyA the table index, keyC the
         * builder call. keyA and keyB are also XORed with a long constant, of which only the low
         * 32 bits remain after the int cast.
         */
        public static int keyA;
        public static int keyB;
        public static int keyC;
        /**
         * dataBlockD is the per-char source for decodeLoaderC. shortTable takes its place when
         * dataBlockD is null.
         */
        public static byte[] dataBlockD;
        public static byte[] dataBlockA = null;
        public static int dataOffsetA = 0;
        public static byte[] dataBlockB = null;
        public static int dataOffsetB = 0;
        public static byte[] dataBlockC = null;
        public static int dataOffsetC;

        static {
            dataOffsetC = 0;
            resetTableZ();
            counterA = 0;
            counterB = 1;
            resetTableV();
            resetTableT();
            counterC = 0;
            counterD = 1;
            keyA = -1764159448;
            keyB = 1620975609;
            keyC = 1084907052;
            dataBlockD = new byte[]{};
        }

        public ReceiptLoader(ReceiptSheet sheet, String endpoint) {
            // The session context comes from the sheet through getSessionContext. endpoint is the
            // order id when onStart creates the loader, and the previous endpoint on a retry.
            super(ReceiptSheet.getSessionContext(sheet), endpoint);
            this.sheetRef = new WeakReference<>(sheet);
        }

        /**
         * Decodes dataBlockC by running differences. The first byte is 118 - base, and each later
         * byte is the previous one minus the next entry minus 4, read from index 58 - start. The
         * output has size + 6 bytes, so size 0 gives 6.
         */
        public static void decodeLoaderD(int start, short base, int size, Object[] out) {
            int value = 118 - base;
            byte[] table = dataBlockC;
            int cursor = 57 - start;
            byte[] bytes = new byte[size + 6];
            int last = size + 5;
            int index;
            if (table == null) {
                value = last + -value - 4;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                cursor++;
                bytes[index] = (byte) value;
                int next = index + 1;
                if (index == last) {
                    out[0] = new String(bytes, 0);
                    return;
                }
                value = value + -table[cursor] - 4;
                index = next;
            }
        }

        public static void resetTableT() {
            dataBlockA = new byte[] {
            };
            dataOffsetA = 241;
        }

        public static void resetTableV() {
            dataBlockC = new byte[] {
            };
            dataOffsetC = 46;
        }

        public static void resetTableZ() {
            dataBlockB = new byte[] {
            };
            dataOffsetB = 89;
        }

        /**
         * Decodes dataBlockB by running sums. The first byte is start + 102, and each later byte
         * is the previous one plus the next entry, read from index 4 - base * 4. The output has
         * size * 3 + 1 bytes, so size 0 gives one byte.
         */
        public static String decodeLoaderA(short size, short base, short start) {
            byte[] table = dataBlockB;
            int value = start + 102;
            int cursor = 4 - base * 4;
            int length = size * 3 + 1;
            byte[] bytes = new byte[length];
            int index;
            if (table == null) {
                index = 0;
                value += length;
                cursor++;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                if (++index == length) {
                    return new String(bytes, 0);
                }
                value += table[cursor];
                cursor++;
            }
        }

        /**
         * Decodes dataBlockA by running sums plus 7 per step. The first byte is 103 - start * 34,
         * and entries are read from index base * 18 + 4. The output has size * 12 + 19 bytes, so
         * size -1 gives 7.
         */
        public static void decodeLoaderB(int size, int base, short start, Object[] out) {
            int value = 103 - start * 34;
            int length = size * 12 + 19;
            byte[] table = dataBlockA;
            int cursor = base * 18 + 4;
            byte[] bytes = new byte[length];
            filled: {
                int delta;
                int current;
                int count;
                if (table == null) {
                    value = length;
                    delta = cursor;
                    count = 0;
                } else {
                    int slot = 0;
                    count = slot + 1;
                    bytes[slot] = (byte) value;
                    if (count == length) {
                        break filled;
                    }
                    delta = table[cursor];
                }
                while (true) {
                    cursor++;
                    value = value + delta + 7;
                    int slot = count;
                    count = slot + 1;
                    bytes[slot] = (byte) value;
                    if (count == length) {
                        break;
                    }
                    delta = table[cursor];
                }
            }
            out[0] = new String(bytes, 0);
        }

        /**
         * Builds a string one char at a time. A loaded method maps lengthKey and keyB to the
         * length, and -1 asks for the length to be read from dataBlockD or shortTable instead. A
         * builder method seeded with keyC appends the first char. Each later char is the previous
         * char plus a table entry, read backward from a start index, offset by delta and XORed
         * with mask.
         */
        public static void decodeLoaderC(int start, int builderKey, byte mask, int lengthKey, short delta, Object[] out) {
            try {
                com.b.support.SymbolState stepState = new com.b.support.SymbolState();
                StringBuilder builder = new StringBuilder();
                int lengthSeed = keyB;
                Throwable failure;
                failed: {
                    Object[] args;
                    Object method;
                    try {
                        args = new Object[2];
                        args[1] = lengthSeed;
                        args[0] = lengthKey;
                        method = com.b.support.ReflectionCache.lookup(-2130399604);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    Class<Integer> intType = int.class;
                    int length;
                    try {
                        if (method == null) {
                            char tag = (char) KeyEvent.getDeadChar(0, 0);
                            int slot = 550 - (KeyEvent.getMaxKeyCode() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int size = 20 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                            byte zero = (byte) 0;
                            method = com.b.support.ReflectionCache.load(tag, slot, size, 1723365427, false, decodeLoaderA(zero, (byte) zero, (byte) dataBlockB.length),
                                    new Class[]{intType, intType});
                        }
                        // The loaded length method takes two ints and returns an Integer.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int fromTable;
                    // -1 is the signal to take the length from the tables at index start instead.
                    if (length == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        // dataBlockD is mapped through a loaded byte method first. Only when it is
                        // null does the short-table formula below apply.
                        byte[] table = dataBlockD;
                        if (table != null) {
                            counterA = (counterB + 105) % 128;
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            int i = 0;
                            while (i < tableLength) {
                                int step = counterA + 23;
                                counterB = step % 128;
                                if (step % 2 == 0) {
                                    byte entry = table[i];
                                    byte byteValue;
                                    try {
                                        Object[] byteArgs = {(int) entry};
                                        Object byteMethod = com.b.support.ReflectionCache.lookup(755101929);
                                        if (byteMethod == null) {
                                            char tag = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                            int slot = 2029 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                            int size = TextUtils.getCapsMode("", 0, 0) + 20;
                                            byte zero = (byte) 0;
                                            byte zeroB = (byte) zero;
                                            byteMethod = com.b.support.ReflectionCache.load(tag, slot, size, -893573546, false, decodeLoaderA(zero, zeroB, (byte) zeroB),
                                                    new Class[]{intType});
                                        }
                                        byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    decoded[i] = byteValue;
                                    i %= 0;
                                    continue;
                                }
                                byte entry = table[i];
                                byte byteValue;
                                try {
                                    Object[] byteArgs = {(int) entry};
                                    Object byteMethod = com.b.support.ReflectionCache.lookup(755101929);
                                    if (byteMethod == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char tag = (char) (1
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        int slot = 2029 - KeyEvent.getDeadChar(0, 0);
                                        int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 20;
                                        byte zero = (byte) 0;
                                        byte zeroB = (byte) zero;
                                        byteMethod = com.b.support.ReflectionCache.load(tag, slot, size, -893573546, false, decodeLoaderA(zero, zeroB, (byte) zeroB),
                                                new Class[]{intType});
                                    }
                                    byteValue = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                decoded[i] = byteValue;
                                i++;
                            }
                            table = decoded;
                        }
                        if (table != null) {
                            byte[] raw = dataBlockD;
                            int offsetSeed = keyA;
                            int tableIndex;
                            try {
                                Object[] indexArgs = new Object[2];
                                indexArgs[1] = offsetSeed;
                                indexArgs[0] = start;
                                Object indexMethod = com.b.support.ReflectionCache.lookup(-2130399604);
                                if (indexMethod == null) {
                                    char tag = (char) TextUtils.getOffsetAfter("", 0);
                                    int slot = 550 - TextUtils.indexOf("", "");
                                    int size = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    byte zero = (byte) 0;
                                    indexMethod = com.b.support.ReflectionCache.load(tag, slot, size, 1723365427, false,
                                            decodeLoaderA(zero, (byte) zero, (byte) dataBlockB.length), new Class[]{intType, intType});
                                }
                                tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break failed;
                            }
                            // Byte-table length: the entry at the loaded index, XORed with the
                            // constant's low byte, plus keyB's adjusted value. The sum is narrowed
                            // to a byte, so the length lies between -128 and 127.
                            length = (byte) ((byte) (int) (raw[tableIndex] ^ 0x3c49e05e609e1fe2L)
                                    + (int) (keyB ^ 0x3c49e05e609e1fe2L));
                        } else {
                            // Short-table length: the same scheme, narrowed to a short.
                            length = (short) ((short) (int) (shortTable[start + (int) (keyA ^ 0x3c49e05e609e1fe2L)]
                                    ^ 0x3c49e05e609e1fe2L) + (int) (keyB ^ 0x3c49e05e609e1fe2L));
                        }
                    }
                    // A zero or negative length leaves the builder empty, and the result is an
                    // empty string.
                    if (length > 0) {
                        // cursor starts at start + length - 2 plus keyA's adjusted value. The loop
                        // reads the table backward from there, one entry per char.
                        int cursor = start + length - 2 + (int) (keyA ^ 0x3c49e05e609e1fe2L);
                        int adjust;
                        if (fromTable != 0) {
                            int step = counterB + 45;
                            counterA = step % 128;
                            if (step % 2 == 0) {
                                adjust = 1;
                            } else {
                                adjust = 0;
                            }
                        } else {
                            adjust = 0;
                        }
                        // stepState.count is the read position that the builder method and the
                        // loop share.
                        stepState.count = cursor + adjust;
                        int builderSeed = keyC;
                        Object appended;
                        try {
                            Object[] builderArgs = new Object[4];
                            builderArgs[3] = builder;
                            builderArgs[2] = builderSeed;
                            builderArgs[1] = builderKey;
                            builderArgs[0] = stepState;
                            Object builderMethod = com.b.support.ReflectionCache.lookup(-371990273);
                            if (builderMethod == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char tag = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1);
                                int slot = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1345;
                                int size = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 19;
                                byte zero = (byte) 0;
                                byte zeroB = (byte) zero;
                                builderMethod = com.b.support.ReflectionCache.load(tag, slot, size, 242169408, false, decodeLoaderA(zero, zeroB, (byte) (zeroB + 3)),
                                        new Class[]{Object.class, intType, intType, Object.class});
                            }
                            // The builder method gets the step state, builderKey, keyC and the
                            // StringBuilder. It returns the builder to append to and sets
                            // stepState.symbol to the first char.
                            appended = ((Method) builderMethod).invoke(null, builderArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        ((StringBuilder) appended).append(stepState.symbol);
                        // Each char is built on the previous one, so one wrong entry shifts every
                        // later char.
                        stepState.previous = stepState.symbol;
                        byte[] table = dataBlockD;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] decoded = new byte[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                counterA = (counterB + 99) % 128;
                                decoded[i] = (byte) (int) (table[i] ^ 0x3c49e05e609e1fe2L);
                            }
                            table = decoded;
                        }
                        int useBytes;
                        if (table != null) {
                            counterB = (counterA + 99) % 128;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        stepState.index = 1;
                        counterA = (counterB + 71) % 128;
                        // Example of one step: previous 'a' (97), plus an entry whose value plus
                        // delta, XORed with mask, is 1, gives 'b' (98).
                        while (stepState.index < length) {
                            if (useBytes != 0) {
                                // The position is post-decremented, so the next char reads the
                                // entry just before this one.
                                byte value = (byte) (int) (dataBlockD[stepState.count--] ^ 0x3c49e05e609e1fe2L);
                                stepState.symbol = (char) (stepState.previous + ((byte) (value + delta) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[stepState.count--] ^ 0x3c49e05e609e1fe2L);
                                stepState.symbol = (char) (stepState.previous + ((short) (value + delta) ^ mask));
                            }
                            builder.append(stepState.symbol);
                            stepState.previous = stepState.symbol;
                            stepState.index++;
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
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * A null sheet counts as detached. Otherwise the sheet's lifecycle must be at least
         * STARTED, which holds from onStart until onStop.
         */
        public final boolean isAttached(ReceiptSheet sheet) {
            boolean attached;
            if (sheet != null) {
                counterC = (counterD + 27) % 128;
                if (sheet.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    counterC = (counterD + 39) % 128;
                    attached = true;
                } else {
                    attached = false;
                }
            } else {
                attached = false;
            }
            counterD = (counterC + 11) % 128;
            return attached;
        }

        /**
         * Returns the referenced sheet after the same kind of state check that onPrimaryClick
         * runs. A time field and a cache field, here valid for 2023 clock units, hold a reusable
         * state, and a mismatch between the check and key cells is reported. The rebuild also
         * resolves an application Context through a decoded static method and passes it to the
         * builder. The new state is cached only when that context is non-null.
         */
        public final ReceiptSheet getSheet() {
            try {
                int step = counterD + 19;
                counterC = step % 128;
                Object[] state;
                resolved: {
                    refresh: {
                        long lastTime;
                        if (step % 2 != 0) {
                            Object timeField = com.b.support.ReflectionCache.lookup(259926358);
                            if (timeField == null) {
                                char tag = (char) (TextUtils.indexOf("", '0', 0) + 7854);
                                int slot = Color.rgb(0, 0, 0) + 16777620;
                                int size = Drawable.resolveOpacity(0, 0) + 18;
                                byte first = (byte) (dataBlockA[35] + 1);
                                byte second = (byte) first;
                                Object[] out = new Object[1];
                                decodeLoaderB(first, second, (byte) second, out);
                                timeField = com.b.support.ReflectionCache.load(tag, slot, size, -389873687, false, (String) out[0], null);
                            }
                            // -1 in the time field forces a rebuild.
                            lastTime = ((Field) timeField).getLong(null);
                            int trap = 59 / 0;
                            if (lastTime == -1L) {
                                break refresh;
                            }
                        } else {
                            Object timeField = com.b.support.ReflectionCache.lookup(259926358);
                            if (timeField == null) {
                                char tag = (char) (7901 - AndroidCharacter.getMirror('0'));
                                int slot = (ViewConfiguration.getPressedStateDuration() >> 16) + 404;
                                int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18;
                                byte first = (byte) (dataBlockA[35] + 1);
                                byte second = (byte) first;
                                Object[] out = new Object[1];
                                decodeLoaderB(first, second, (byte) second, out);
                                timeField = com.b.support.ReflectionCache.load(tag, slot, size, -389873687, false, (String) out[0], null);
                            }
                            lastTime = ((Field) timeField).getLong(null);
                            if (lastTime == -1L) {
                                break refresh;
                            }
                        }
                        counterD = (counterC + 71) % 128;
                        // Example: lastTime 10,000 is reused up to a clock value of 12,023.
                        long validUntil = lastTime + 2023L;
                        int classStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 163115062;
                        int classKey = -540295534 - TextUtils.lastIndexOf("", '0');
                        byte classMask = (byte) TextUtils.getOffsetBefore("", 0);
                        int classLength = -16777221 - Color.rgb(0, 0, 0);
                        short classDelta = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] out = new Object[1];
                        decodeLoaderC(classStart, classKey, classMask, classLength, classDelta, out);
                        Class<?> clockClass = Class.forName(((String) out[0]).intern());
                        int methodStart = (byte) KeyEvent.getModifierMetaStateMask() + 163115084;
                        int methodKey = -540295529 - TextUtils.getCapsMode("", 0, 0);
                        byte methodMask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        int methodLength = TextUtils.getCapsMode("", 0, 0) - 12;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        short methodDelta = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] out2 = new Object[1];
                        decodeLoaderC(methodStart, methodKey, methodMask, methodLength, methodDelta, out2);
                        // The clock class and method names are decoded separately through
                        // decodeLoaderC, each with its own start, key, mask, length and delta.
                        if (validUntil >= (Long) clockClass.getDeclaredMethod(((String) out2[0]).intern(), null).invoke(null, null)) {
                            counterC = (counterD + 71) % 128;
                            Object cacheField = com.b.support.ReflectionCache.lookup(-244430053);
                            if (cacheField == null) {
                                char tag = (char) (TextUtils.getOffsetAfter("", 0) + 7853);
                                int slot = 403 - android.os.Process.getGidForName("");
                                int size = KeyEvent.getDeadChar(0, 0) + 18;
                                byte first = (byte) -dataBlockA[35];
                                byte second = (byte) first;
                                Object[] out3 = new Object[1];
                                decodeLoaderB(first, second, (byte) second, out3);
                                cacheField = com.b.support.ReflectionCache.load(tag, slot, size, 382901668, false, (String) out3[0], null);
                            }
                            // The cached slots are copied into a fresh array, so the stored array
                            // is not modified.
                            Object[] cached = (Object[]) ((Field) cacheField).get(null);
                            state = new Object[4];
                            state[0] = new int[1];
                            int[] checkCell = (int[]) (state[1] = new int[1]);
                            int[] keyCell = (int[]) (state[3] = new int[1]);
                            int cachedKey = ((int[]) cached[3])[0];
                            int cachedCheck = ((int[]) cached[1])[0];
                            String cachedText = (String) cached[2];
                            keyCell[0] = cachedKey;
                            checkCell[0] = cachedCheck;
                            state[2] = cachedText;
                            // Slot 0 is rehashed from the runtime's free memory, so the value
                            // differs between calls.
                            int freeMemory = (int) Runtime.getRuntime().freeMemory();
                            int notFree = ~freeMemory;
                            int hash = -1917872173 + (~(0xd732abb3 | notFree) | ~(freeMemory | 0x1d7c257d)) * 333
                                    + (~(freeMemory | 0xd732abb3) | ~(notFree | 0x1d7c257d)) * 333 - 832736991;
                            int scrambled = hash << 13 ^ hash;
                            int folded = scrambled ^ scrambled >>> 17;
                            ((int[]) state[0])[0] = folded ^ folded << 5;
                            break resolved;
                        }
                    }
                    // Rebuild path. A decoded class and getter name supply the Context.
                    int contextStart = KeyEvent.keyCodeFromString("") + 163115097;
                    int contextKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 540295533;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    byte contextMask = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int contextLength = -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short contextDelta = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    Object[] out = new Object[1];
                    decodeLoaderC(contextStart, contextKey, contextMask, contextLength, contextDelta, out);
                    Class<?> contextClass = Class.forName(((String) out[0]).intern());
                    int getterStart = (android.os.Process.myPid() >> 22) + 163115122;
                    int getterKey = -540295531 - Color.red(0);
                    byte getterMask = (byte) (-1 - TextUtils.indexOf("", '0', 0));
                    int getterLength = -9 - View.resolveSizeAndState(0, 0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    short getterDelta = (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    Object[] out2 = new Object[1];
                    decodeLoaderC(getterStart, getterKey, getterMask, getterLength, getterDelta, out2);
                    Context context = (Context) contextClass.getMethod(((String) out2[0]).intern(), null).invoke(null, null);
                    if (context != null) {
                        // A ContextWrapper whose base is null is treated as absent, because its
                        // calls delegate to that base. Any other context is replaced by its
                        // application context, so no activity context is kept in the state.
                        if (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null) {
                            context = null;
                        } else {
                            context = context.getApplicationContext();
                        }
                    }
                    int helperStart = 163115139 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int helperKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 540295524;
                    byte helperMask = (byte) TextUtils.getTrimmedLength("");
                    int helperLength = ExpandableListView.getPackedPositionType(0L) - 11;
                    short helperDelta = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] out3 = new Object[1];
                    decodeLoaderC(helperStart, helperKey, helperMask, helperLength, helperDelta, out3);
                    Class<?> helperClass = Class.forName(((String) out3[0]).intern());
                    int hashStart = 163115154 - View.MeasureSpec.getMode(0);
                    int hashKey = -540295525 - TextUtils.indexOf("", "");
                    byte hashMask = (byte) (TextUtils.indexOf("", '0', 0) + 1);
                    int hashLength = Color.argb(0, 0, 0, 0) - 11;
                    short hashDelta = (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] out4 = new Object[1];
                    decodeLoaderC(hashStart, hashKey, hashMask, hashLength, hashDelta, out4);
                    // The decoded helper method takes the loader itself and returns an Integer
                    // hash.
                    Integer hashValue = (Integer) helperClass.getMethod(((String) out4[0]).intern(), Object.class)
                            .invoke(null, this);
                    hashValue.intValue();
                    counterD = (counterC + 51) % 128;
                    try {
                        Object[] args = new Object[3];
                        args[2] = -832736991;
                        args[1] = hashValue;
                        args[0] = context;
                        byte[] table = dataBlockC;
                        byte first = (byte) -table[9];
                        byte second = (byte) table[58];
                        Object[] out5 = new Object[1];
                        decodeLoaderD((byte) 54, first, second, out5);
                        Class<?> builderClass = Class.forName((String) out5[0]);
                        byte third = (byte) (dataOffsetC & 0xf0);
                        byte fourth = (byte) -table[20];
                        Object[] out6 = new Object[1];
                        decodeLoaderD(third, fourth, (byte) (fourth + 3), out6);
                        String methodName = (String) out6[0];
                        Class[] types = new Class[3];
                        types[0] = Context.class;
                        types[2] = types[1] = int.class;
                        // The builder takes the context, the hash and -832736991, the same
                        // constant that ends the cached-path hash.
                        state = (Object[]) builderClass.getMethod(methodName, types).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Without a context, the new state is used once but neither it nor the time is
                    // cached, so the next call rebuilds.
                    if (context != null) {
                        Object cacheField = com.b.support.ReflectionCache.lookup(-244430053);
                        if (cacheField == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            char tag = (char) (7853 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int slot = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 403;
                            int size = TextUtils.getTrimmedLength("") + 18;
                            byte first = (byte) -dataBlockA[35];
                            byte second = (byte) first;
                            Object[] out5 = new Object[1];
                            decodeLoaderB(first, second, (byte) second, out5);
                            cacheField = com.b.support.ReflectionCache.load(tag, slot, size, 382901668, false, (String) out5[0], null);
                        }
                        ((Field) cacheField).set(null, state);
                        Long now;
                        try {
                            int clockStart = TextUtils.lastIndexOf("", '0', 0, 0) + 163115063;
                            long elapsedRealtime2 = SystemClock.elapsedRealtime();
                            int clockKey = -540295532 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1);
                            byte clockMask = (byte) (48 - AndroidCharacter.getMirror('0'));
                            int clockLength = View.resolveSize(0, 0) - 5;
                            short clockDelta = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Object[] out5 = new Object[1];
                            decodeLoaderC(clockStart, clockKey, clockMask, clockLength, clockDelta, out5);
                            Class<?> clockClass = Class.forName(((String) out5[0]).intern());
                            int nowStart = Color.alpha(0) + 163115083;
                            int nowKey = -540295529 - View.resolveSizeAndState(0, 0, 0);
                            byte nowMask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            int nowLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 12;
                            short nowDelta = (short) ExpandableListView.getPackedPositionGroup(0L);
                            Object[] out6 = new Object[1];
                            decodeLoaderC(nowStart, nowKey, nowMask, nowLength, nowDelta, out6);
                            // The clock value is stored only after the cache field is set, so the
                            // time field never points to a state that was not stored.
                            now = (Long) clockClass.getDeclaredMethod(((String) out6[0]).intern(), null).invoke(null, null);
                            now.longValue();
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        Object timeField = com.b.support.ReflectionCache.lookup(259926358);
                        if (timeField == null) {
                            char tag = (char) (7853 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int slot = 405 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            int size = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
                            byte first = (byte) (dataBlockA[35] + 1);
                            byte second = (byte) first;
                            Object[] out5 = new Object[1];
                            decodeLoaderB(first, second, (byte) second, out5);
                            timeField = com.b.support.ReflectionCache.load(tag, slot, size, -389873687, false, (String) out5[0], null);
                        }
                        ((Field) timeField).set(null, now);
                    }
                }
                // Equal cells mean the builder marked the state as passing.
                int check = ((int[]) state[1])[0];
                int expected = ((int[]) state[3])[0];
                if (expected == check) {
                    counterC = (counterD + 67) % 128;
                    Object[] next = new Object[4];
                    next[0] = new int[1];
                    int[] checkCell = (int[]) (next[1] = new int[1]);
                    int[] keyCell = (int[]) (next[3] = new int[1]);
                    int previous = ((int[]) state[0])[0];
                    int key = ((int[]) state[3])[0];
                    int checkValue = ((int[]) state[1])[0];
                    String text = (String) state[2];
                    keyCell[0] = key;
                    checkCell[0] = checkValue;
                    next[2] = text;
                    int myPid = android.os.Process.myPid();
                    int notPid = ~myPid;
                    int hash = previous + (961523649 + (~(0xfd76ec58 | notPid) | 0x2800222 | ~(0xbc3f99dd | notPid)) * -1136
                            + (~(0xfd76ec58 | myPid) | ~(0xbc3f99dd | myPid) | ~(0x43c977a7 | notPid)) * -568
                            + (~(myPid | 0xfd7ffddd) | (~(notPid | 0x43c06622) | ~(0x28913a7 | notPid))) * 568);
                    int scrambled = hash << 13 ^ hash;
                    int folded = scrambled ^ scrambled >>> 17;
                    ((int[]) next[0])[0] = folded ^ folded << 5;
                } else {
                    // Mismatch: the code carries 147468744 in the upper 32 bits and the
                    // sign-extended check XOR expected in the lower bits. It is sent with the
                    // marker 147469256.
                    long code = (long) 147468744 << 32 ^ (check ^ expected);
                    long marker = 147469256;
                    try {
                        Object[] args = new Object[2];
                        args[1] = marker;
                        args[0] = code;
                        byte[] table = dataBlockC;
                        byte first = (byte) table[58];
                        byte second = (byte) -table[9];
                        byte third = (byte) table[61];
                        Object[] out = new Object[1];
                        decodeLoaderD(first, second, third, out);
                        // The reporter class and its two-long method are decoded from dataBlockC.
                        Class<?> reporterClass = Class.forName((String) out[0]);
                        byte zero = (byte) 0;
                        byte zeroB = (byte) zero;
                        Object[] out2 = new Object[1];
                        decodeLoaderD(zero, zeroB, (byte) zeroB, out2);
                        String methodName = (String) out2[0];
                        Class[] types = new Class[2];
                        types[1] = types[0] = long.class;
                        reporterClass.getMethod(methodName, types).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object[] next = new Object[4];
                    next[0] = new int[1];
                    int[] checkCell = (int[]) (next[1] = new int[1]);
                    int[] keyCell = (int[]) (next[3] = new int[1]);
                    int previous = ((int[]) state[0])[0];
                    int key = ((int[]) state[3])[0];
                    int checkValue = ((int[]) state[1])[0];
                    String text = (String) state[2];
                    keyCell[0] = key;
                    checkCell[0] = checkValue;
                    next[2] = text;
                    int uptime = (int) SystemClock.elapsedRealtime();
                    int notUptime = ~uptime;
                    int hash = previous + (466928279 + (~(0xe4cc9776 | notUptime) | 0x10216889) * 98
                            + (~(notUptime | 0xd4e9eebf) | 0xe4cc9776 | ~(0x2b161140 | uptime)) * -49
                            + (~(uptime | 0xe4cc9776) | 0xc4c88636) * 49);
                    int scrambled = hash << 13 ^ hash;
                    int folded = scrambled ^ scrambled >>> 17;
                    ((int[]) next[0])[0] = folded ^ folded << 5;
                }
                // The sheet is returned whatever the check found. It may be null if the sheet was
                // collected.
                return sheetRef.get();
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * A received item replaces the sheet's order and is handed to dispatchAction, but only
         * while the sheet is at least STARTED. A stopped sheet drops the result.
         */
        @Override
        public void onDataReceived(Item item) {
            int step = counterD + 87;
            counterC = step % 128;
            ReceiptSheet sheet;
            if (step % 2 != 0) {
                sheet = getSheet();
                boolean attached = isAttached(sheet);
                int trap = 88 / 0;
                if (attached) {
                    sheet.setOrder(item);
                    ReceiptSheet.dispatchAction(sheet);
                }
            } else {
                sheet = getSheet();
                // The attachment check comes before setOrder, so a detached sheet keeps its old
                // order.
                if (isAttached(sheet)) {
                    sheet.setOrder(item);
                    ReceiptSheet.dispatchAction(sheet);
                }
            }
            counterD = (counterC + 125) % 128;
        }

        /**
         * No data yet. A new loader for the same endpoint starts with withDelay and is bound to
         * the sheet's lifecycle.
         */
        @Override
        public void onNoData() {
            counterC = (counterD + 33) % 128;
            ReceiptSheet sheet = getSheet();
            if (isAttached(sheet)) {
                // Each retry checks isAttached again, so retries continue only while the sheet
                // stays at least STARTED.
                new ReceiptSheet.ReceiptLoader(sheet, getEndpoint()).withDelay().bindLifecycle(sheet).execute(new Void[0]);
            }
            int step = counterD + 107;
            counterC = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        /**
         * On failure, the item the task returned becomes the order, and the code and message are
         * reported, which dismisses the sheet.
         */
        @Override
        public void onFailed(Item item, int code, String message) {
            int step = counterC + 113;
            counterD = step % 128;
            if (step % 2 == 0) {
                isAttached(getSheet());
                throw null;
            }
            ReceiptSheet sheet = getSheet();
            if (isAttached(sheet)) {
                int step2 = counterD + 77;
                counterC = step2 % 128;
                if (step2 % 2 != 0) {
                    sheet.setOrder(item);
                    ReceiptSheet.reportErrorFor(sheet, code, message);
                    throw null;
                }
                // setOrder runs before the report, so the listener's onError sees the sheet
                // holding the returned item.
                sheet.setOrder(item);
                ReceiptSheet.reportErrorFor(sheet, code, message);
            }
            counterD = (counterC + 11) % 128;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
