/*
 * Runs the screen shown while a card operation is in progress. The host activity is cast to
 * PaymentView in onAttach, and every later step reads the operation type, amounts and MOTO and CVV
 * settings from it. The host reports progress through onStateChanged, which posts onto the main
 * thread to switch progress, reader icons and QR cards, and through onTransactionResult or
 * onReconciliationResult, which end in showResult. When MOTO is allowed, tapping the card icon
 * opens a manual entry form; its text watchers run onInputChanged, which validates the fields and
 * confirms before calling startMotoPayment. Payment logos come as blobs from a content provider,
 * with built-in logos as the fallback.
 */
package app.payment;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.ReconciliationResult;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import io.sentry.android.core.SentryLogcatAdapter;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

public class CardWaitFragment extends Fragment {
    /**
     * Tag used for both Log and the SentryLogcatAdapter error calls in this class.
     */
    public final String logTag = "SSPAAR SkyCardWaitFragm";
    /**
     * Queried in onViewCreated; each column of the first returned row holds one logo as an encoded
     * image blob.
     */
    public static final String LOGO_URI = "content://com.crestwavetech.smartskyposservice.LogoContentProvider";
    /**
     * Set only in onAttach by casting the host Context, so the host must implement PaymentView or
     * onAttach throws ClassCastException; every other method assumes it is already set.
     */
    public PaymentView listener;
    public ViewGroup posLayout;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView amountText;
    public TextView amountLabelText;
    public TextView additionalAmountText;
    public TextView additionalAmountLabelText;
    public TextView typeText;
    public ImageView resultImage;
    public Button stopButton;
    public MaterialCardView qrRightCard;
    public ImageView qrRightImage;
    public MaterialCardView qrCenterCard;
    public ImageView qrCenterImage;
    public CardView motoCard;
    public ImageView terminalIcon;
    public ImageView cardIcon;
    public ImageView arrowTopIcon;
    public ImageView payLogoImage;
    /**
     * Assigned only by showAmounts when a currency from listener.getCurrencies() matches the
     * transaction's code; nothing in this class resets it to null.
     */
    @Nullable
    public Currency selectedCurrency;
    /**
     * Chosen in onViewCreated from the number of logos, then applied to every logo row by
     * addLogoRows and addLogoAt.
     */
    public TableLayout.LayoutParams logoParams;
    public TableLayout logoTable;
    /**
     * Slot i holds the decoded blob from provider column i; addLogoRows and addLogoAt read it by
     * the same index.
     */
    public Bitmap[] logoBitmaps = new Bitmap[16];
    /**
     * Display density, filled only by addDefaultLogos to turn dp sizes into pixels.
     */
    public float density = 0f;
    @Nullable
    public AlertDialog cancelDialog = null;
    public AlertDialog motoDialog = null;
    public EditText panInput;
    public EditText panExtraInput;
    public EditText expMonthInput;
    public EditText expYearInput;
    public EditText cvvInput;
    public CardView cvvCard;
    /**
     * Set once the operator confirms cancelling; while it is true, every later reading-state
     * callback in onStateChanged calls cancelCardReading again. Nothing in this class sets it back
     * to false.
     */
    public volatile boolean cancelRequested = false;
    /**
     * Lets onStateChanged and showQrCode update views on the main thread, whatever thread calls
     * them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the manual card entry form is shown; the stop button reads it to decide between
     * returning to card waiting and offering cancellation.
     */
    public boolean motoMode = false;
    /**
     * Stops setupTextWatchers from attaching a second set of watchers to the same fields.
     * onDestroyView clears it because the next view has fresh EditTexts.
     */
    private boolean textWatchersAdded = false;

    /**
     * Shared end point of onTransactionResult and onReconciliationResult. It touches views
     * directly rather than through mainHandler, so it must be called on the main thread.
     */
    private void showResult(@Nullable final String rc, final int code, final Boolean approved) {
        if (!isAdded()) {
            SentryLogcatAdapter.e(logTag, "Unexpected state: Fragment is detached");
            return;
        }

        progressBar.setVisibility(View.GONE);
        hideStopButton();

        // The layout must have a LayoutTransition, because getLayoutTransition returns null
        // otherwise and the next line would throw. APPEARING is turned off so the result image
        // pops in without the appear animation, and turned back on below.
        final LayoutTransition layoutTransition = posLayout.getLayoutTransition();
        layoutTransition.disableTransitionType(LayoutTransition.APPEARING);

        qrCenterCard.setVisibility(View.GONE);
        qrRightCard.setVisibility(View.GONE);

        // Java binds && tighter than ||, so success means either rc "Y1" on a readCardDetails
        // operation or approved being TRUE. Reconciliation passes approved as null, so only the rc
        // check can make it succeed.
        boolean isReadCard = listener.getType().equals("readCardDetails");
        if ("Y1".equals(rc) && isReadCard || Boolean.TRUE.equals(approved)) {
            resultImage.setImageResource(R.drawable.elnodex_anim_ok_24);
            if (listener.getType().equals("readCardDetails")) {
                statusText.setText(R.string.elnodex_card_read_successfully);
            } else {
                statusText.setText(R.string.elnodex_status_approved);
            }
            resultImage.setVisibility(View.VISIBLE);
            terminalIcon.setVisibility(View.GONE);
            cardIcon.setVisibility(View.GONE);
            arrowTopIcon.setVisibility(View.GONE);
            motoCard.setVisibility(View.GONE);
        } else if ("08".equals(rc)) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (code == 0) {
            resultImage.setImageResource(R.drawable.elnodex_anim_fail_24);
            statusText.setText(R.string.elnodex_status_declined);
            resultImage.setVisibility(View.VISIBLE);
            terminalIcon.setVisibility(View.GONE);
            cardIcon.setVisibility(View.GONE);
            arrowTopIcon.setVisibility(View.GONE);
            motoCard.setVisibility(View.GONE);
        }

        layoutTransition.enableTransitionType(LayoutTransition.APPEARING);

        // Started after the image and visibility are set, so the ok or fail animation plays once
        // the image is on screen.
        final Drawable drawable = resultImage.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @SuppressLint("LongLogTag")
    public final void addLogoRows(final int columnCount) {
        int rowCount = -1;
        for (int i = 0; i < columnCount; i++) {
            TableRow tableRow;
            if (i % 3 == 0) {
                tableRow = new TableRow(requireContext());
                rowCount++;
            } else {
                tableRow = (TableRow) logoTable.getChildAt(rowCount);
            }
            tableRow.setLayoutParams(logoParams);
            ImageView imgv = new ImageView(requireContext());
            imgv.setLayoutParams(new TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            // If setting logo i fails, a built-in logo drawable is shown in its place and the
            // error is logged.
            try {
                imgv.setImageBitmap(logoBitmaps[i]);
            } catch (Exception e) {
                SentryLogcatAdapter.e(logTag, "Could not set bitmap logo" + i + " : ", e);
                imgv.setImageResource(R.drawable.elnodex_logo_mir);
            }
            tableRow.setGravity(Gravity.CENTER_HORIZONTAL);
            tableRow.addView(imgv);
            if (i % 3 != 0) {
                logoTable.removeViewAt(rowCount);
            }
            // For a new row this inserts it at index rowCount; for an existing row it puts back
            // the row removed just above, keeping the row order.
            logoTable.addView(tableRow, rowCount);
        }
    }

    public final void addDefaultLogos() {
        // Each size below is a dp value times density; at density 2, the 30dp icons become 60px
        // and the 24dp top margin of the second row becomes 48px.
        density = requireContext().getResources().getDisplayMetrics().density;
        TableRow tableRow = new TableRow(requireContext());
        TableLayout.LayoutParams lp = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, (int) (16 * density), 0);
        ImageView logoImageView = new ImageView(requireContext());
        logoImageView.setLayoutParams(new TableRow.LayoutParams(
                (int) (30 * density), (int) (30 * density)));
        logoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoImageView.setImageResource(R.drawable.elnodex_logo_master);
        tableRow.addView(logoImageView);

        ImageView logoImageView1 = new ImageView(requireContext());
        logoImageView1.setLayoutParams(new TableRow.LayoutParams(
                (int) (30 * density), (int) (30 * density)));
        logoImageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // This logo is loaded through VectorDrawableCompat; the others use setImageResource.
        logoImageView1.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.elnodex_logo_mir, null));
        tableRow.addView(logoImageView1);

        ImageView logoImageView2 = new ImageView(requireContext());
        logoImageView2.setLayoutParams(new TableRow.LayoutParams(
                (int) (30 * density), (int) (30 * density)));
        logoImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoImageView2.setImageResource(R.drawable.elnodex_logo_visa);
        tableRow.addView(logoImageView2);
        // The first row goes in with its default layout params; only the second row gets the 24dp
        // top margin set below.
        logoTable.addView(tableRow);

        tableRow = new TableRow(requireContext());
        lp = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, (int) (24 * density), (int) (16 * density), 0);
        tableRow.setLayoutParams(lp);

        logoImageView = new ImageView(requireContext());
        logoImageView.setLayoutParams(new TableRow.LayoutParams(
                (int) (30 * density), (int) (30 * density)));
        logoImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoImageView.setImageResource(R.drawable.elnodex_logo_gpay);
        tableRow.addView(logoImageView);

        logoImageView1 = new ImageView(requireContext());
        logoImageView1.setLayoutParams(new TableRow.LayoutParams(
                (int) (30 * density), (int) (30 * density)));
        logoImageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoImageView1.setImageResource(R.drawable.elnodex_logo_apay);
        tableRow.addView(logoImageView1);

        logoImageView2 = new ImageView(requireContext());
        logoImageView2.setLayoutParams(new TableRow.LayoutParams(
                (int) (30 * density), (int) (30 * density)));
        logoImageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoImageView2.setImageResource(R.drawable.elnodex_logo_sampay);
        tableRow.addView(logoImageView2);

        logoTable.addView(tableRow);
    }

    /**
     * Puts logo i at position column of an existing row. The row at index row must already exist,
     * or getChildAt returns null and setLayoutParams throws. The row is then removed and re-added
     * at the same index, as in addLogoRows.
     */
    public final void addLogoAt(int i, int row, int column) {
        TableRow tableRow = (TableRow) logoTable.getChildAt(row);
        tableRow.setLayoutParams(logoParams);
        ImageView img0 = new ImageView(requireContext());
        img0.setLayoutParams(new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        img0.setImageBitmap(logoBitmaps[i]);
        tableRow.setGravity(Gravity.CENTER_HORIZONTAL);
        tableRow.addView(img0, column);
        logoTable.removeViewAt(row);
        logoTable.addView(tableRow, row);
    }

    /**
     * Runs on every edit of any manual entry field. It updates the brand logo, then opens the
     * confirmation dialog once the PAN, expiry and CVV all pass.
     */
    public void onInputChanged() {

        @DrawableRes int resource = 0;
        // The PAN field holds spaces added by the formatting watcher, so they are stripped before
        // checking the brand and the length.
        final String pan1 = panInput.getText().toString().replace(" ", "");
        final String pan2 = panExtraInput.getText().toString();

        final String expiryM = expMonthInput.getText().toString();
        final String expiryY = expYearInput.getText().toString();
        final String cvv = cvvInput.getText().toString();

        if (!pan1.isEmpty()) {
            resource = getCardLogoResource(pan1);
            if (resource != 0) {
                payLogoImage.setVisibility(View.VISIBLE);
                payLogoImage.setImageResource(resource);
            } else {
                payLogoImage.setVisibility(View.GONE);
            }
        } else {
            payLogoImage.setVisibility(View.GONE);
        }

        // The PAN must be exactly 16 characters with the extra field either empty or holding 3
        // characters after trimming, giving 16 or 19 characters in total.
        final boolean panOk = pan1.length() == 16 && pan2.isEmpty() || pan1.length() == 16 && pan2.trim().length() == 3;
        final boolean cvvOk = !listener.isCvvEnabled() || cvv.length() == 3;
        final boolean expiryOk = isExpiryValid(expiryM, expiryY);
        if (panOk && expiryOk && cvvOk) {
            // The extra digits are appended to the PAN, and the expiry is built as YYMM; for
            // example, year "27" and month "05" give "2705".
            final String pan = pan1 + pan2.trim();
            final String expDate = expiryY + expiryM;
            // The positive button uses the pan, expDate and cvv values captured when the dialog
            // was built, not whatever is in the fields when it is tapped.
            motoDialog = new MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.elnodex_dialog_moto_title)
                    .setMessage(R.string.elnodex_dialog_moto_message)
                    .setPositiveButton(R.string.elnodex_dialog_moto_positive, (dialog, i) -> {
                        final boolean needCvv = listener.isCvvEnabled();
                        if (needCvv) {
                            listener.getTransactionParams().setCvv(cvv);
                        }

                        listener.getTransactionParams().setPan(pan);
                        listener.getTransactionParams().setExpiryDate(expDate);

                        // The keyboard is hidden before startMotoPayment, and the form is hidden
                        // afterwards, so the payment screen is not left covered.
                        final InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(panInput.getWindowToken(), 0);
                        listener.startMotoPayment();
                        motoCard.setVisibility(View.GONE);
                        dialog.cancel();
                    })
                    .setNegativeButton(R.string.elnodex_dialog_moto_negative, (dialog, i) -> dialog.cancel()).create();

            motoDialog.show();
        }
    }

    /**
     * Returns true only if both fields are valid. It also colours each field red when invalid or
     * dark grey when valid; an empty field keeps its current colour.
     */
    public boolean isExpiryValid(final String expMSt, final String expYSt) {
        try {
            int expY;
            final Calendar currentTime = Calendar.getInstance();
            // A four-digit year keeps its last two digits, so it can be compared with the
            // two-digit year the user types.
            final String currentYearStr = String.valueOf(currentTime.get(Calendar.YEAR)).substring(2, 4);
            final int currentYear = Integer.parseInt(currentYearStr);
            // Calendar.MONTH counts from 0, so 1 is added to match months typed as 01 to 12.
            final int currentMonth = currentTime.get(Calendar.MONTH) + 1;
            boolean isCurrentYear = false;
            boolean isValidMonth = false;
            boolean isValidYear;
            if (!expYSt.isEmpty()) {
                if (Integer.parseInt(expYSt) >= currentYear) {
                    expY = Integer.parseInt(expYSt);
                    isCurrentYear = expY == currentYear;
                    expYearInput.setTextColor(Color.rgb(62, 65, 77));
                    isValidYear = true;
                } else {
                    expYearInput.setTextColor(Color.RED);
                    isValidYear = false;
                }
            } else {
                isValidYear = false;
            }

            if (!expMSt.isEmpty()) {
                // A month must be 1 to 12 and at least two characters long, so "5" is rejected
                // until it is typed as "05".
                if (Integer.parseInt(expMSt) <= 12 && Integer.parseInt(expMSt) != 0 && expMSt.length() >= 2) {
                    // In the current year the month must not be in the past
                    if (isCurrentYear) {
                        // In month 3 of the current year, an entry with this year and month "02"
                        // turns red and fails, "03" passes, and next year with "01" passes.
                        if (Integer.parseInt(expMSt) < currentMonth) {
                            expMonthInput.setTextColor(Color.RED);
                            isValidMonth = false;
                        } else {
                            expMonthInput.setTextColor(Color.rgb(62, 65, 77));
                            isValidMonth = true;
                        }
                    } else {
                        expMonthInput.setTextColor(Color.rgb(62, 65, 77));
                        isValidMonth = true;
                    }
                } else {
                    expMonthInput.setTextColor(Color.RED);
                    isValidMonth = false;
                }
            }
            if (isValidYear && isValidMonth) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    @DrawableRes
    public int getCardLogoResource(final String pan1) {

        if (isMaestro(pan1)) {
            return R.drawable.elnodex_logo_maestro;
        } else if (isMastercard(pan1)) {
            return R.drawable.elnodex_logo_master;
        } else if (isVisa(pan1)) {
            return R.drawable.elnodex_logo_visa;
        } else if (isMir(pan1)) {
            return R.drawable.elnodex_logo_mir;
        }

        return 0;
    }

    public void hideStopButton() {
        stopButton.setVisibility(View.GONE);
    }

    /**
     * Wires auto-formatting and auto-advance between the MOTO fields. It is called each time the
     * card icon is tapped in MOTO mode; the watchers are added only once for the current view.
     */
    public void setupTextWatchers() {

        // Only written by the watchers, which store there the index in etList of the field they
        // move focus to.
        final int[] caretIndex = new int[1];
        final ArrayList<EditText> etList = new ArrayList<>(6);
        etList.add(0, panInput);
        etList.add(1, panExtraInput);
        etList.add(2, expMonthInput);
        etList.add(3, expYearInput);
        etList.add(4, cvvInput);

        // Focus and the keyboard are requested on every call, before the guard below, so the form
        // is ready each time it is reopened.
        final InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        panInput.requestFocus();
        imm.showSoftInput(panInput, InputMethodManager.SHOW_IMPLICIT);
        if (textWatchersAdded) {
            return;
        }
        textWatchersAdded = true;

        // Groups the PAN into blocks of four digits separated by spaces
        panInput.addTextChangedListener(new TextWatcher() {
            public boolean deletingSpace = false;
            public String lastText = "";

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                // after < count means characters are being removed, so s has at least one
                // character and charAt is safe. The flag records whether the character at the end
                // is a space.
                deletingSpace = (after < count) && (s.charAt(s.length() - 1) == ' ');
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // The brand and validation check runs before reformatting, so it sees the text
                // exactly as the user typed it.
                onInputChanged();
                final String[] pan = panInput.getText().toString().split(" ");
                boolean shouldAddSpace = true;
                // The flag is overwritten on each pass, so only the last space-separated group
                // decides it: the edit is accepted only if that group has at most four characters.
                for (final String p : pan) {
                    shouldAddSpace = p.length() <= 4;
                }

                if (shouldAddSpace) {
                    if (!deletingSpace) {
                        // A space is added when the length is 4, 9 or 14, and only while there are
                        // at most three groups. Typing the fourth digit of "1234" gives "1234 ",
                        // and a complete "1234 5678 9012 3456" gets no trailing space. The setText
                        // call re-enters this watcher, but the new length never meets the rule
                        // again.
                        if ((panInput.getText().length() + 1) % 5 == 0 && pan.length <= 3) {
                            panInput.setText(String.format("%s ", panInput.getText()));
                            panInput.setSelection(panInput.getText().length());
                        }

                        lastText = panInput.getText().toString();
                    } else {
                        deletingSpace = false;
                        // When a trailing space is deleted, the saved text loses its last two
                        // characters, so "1234 " becomes "123" and the digit before the space goes
                        // too.
                        if (lastText.charAt(lastText.length() - 1) == ' ') {
                            lastText = lastText.substring(0, lastText.length() - 2);
                        }

                        panInput.setText(lastText);
                        panInput.setSelection(lastText.length());
                    }
                } else {
                    // A group longer than four characters is rejected by putting back the last
                    // accepted text.
                    panInput.setText(lastText);
                }

                // 19 characters is a full 16-digit PAN with its three spaces; focus skips the
                // extra field and goes straight to the expiry month.
                if (s.length() == 19) {
                    caretIndex[0] = 2;
                    etList.get(2).requestFocus();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        panExtraInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                onInputChanged();

                // Emptying the extra field sends focus back to the main PAN field, so backspacing
                // moves back across both fields.
                if (s.length() == 0) {
                    caretIndex[0] = 0;
                    etList.get(0).requestFocus();
                    return;
                }

                if (s.length() == 3) {
                    caretIndex[0] = 2;
                    etList.get(2).requestFocus();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        expMonthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                onInputChanged();

                // Two month characters move focus on to the year field.
                if (s.length() == 2) {
                    caretIndex[0] = 3;
                    etList.get(3).requestFocus();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        expYearInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                onInputChanged();
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The jump to CVV is done in afterTextChanged, after onInputChanged has already
                // run in onTextChanged.
                if (s.length() == 2) {
                    caretIndex[0] = 4;
                    etList.get(4).requestFocus();
                }
            }
        });

        cvvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                onInputChanged();
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
    }

    /**
     * Compares the first four characters with a fixed list. Input shorter than four characters
     * keeps "0", which matches no entry.
     */
    public boolean isMaestro(@NonNull String cardNumber) {
        String rangeNumber = "0";
        final List<String> range = new ArrayList<>(9);
        range.add("5018");
        range.add("5020");
        range.add("5038");
        range.add("5893");
        range.add("6304");
        range.add("6759");
        range.add("6761");
        range.add("6762");
        range.add("6763");
        if (cardNumber.length() >= 4) {
            rangeNumber = cardNumber.substring(0, 4);
        }

        for (int i = 0; i < range.size(); i++) {
            if (range.get(i).equals(rangeNumber)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A four-digit prefix from 2221 to 2720 inclusive matches, because the loop stops before 2721,
     * as does a two-digit prefix from 51 to 55. For example, "2720…" matches and "2721…" does not.
     */
    public boolean isMastercard(@NonNull String cardNumber) {
        String rangeNumber2 = "0";
        String rangeNumber = "0";
        final List<String> range = new ArrayList<>(500);
        for (int i = 2221; i < 2721; i++) {
            range.add(String.valueOf(i));
        }

        final List<String> range1 = new ArrayList<>(5);
        range1.add("51");
        range1.add("52");
        range1.add("53");
        range1.add("54");
        range1.add("55");
        if (cardNumber.length() >= 2) {
            rangeNumber2 = cardNumber.substring(0, 2);
        }

        if (cardNumber.length() >= 4) {
            rangeNumber = cardNumber.substring(0, 4);
        }

        for (int i = 0; i < range.size(); i++) {
            if (range.get(i).equals(rangeNumber)) {
                return true;
            }
        }

        for (int i = 0; i < range1.size(); i++) {
            if (range1.get(i).equals(rangeNumber2)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches only when the first four characters are one of the five listed prefixes; shorter
     * input never matches.
     */
    public boolean isMir(@NonNull String cardNumber) {
        String rangeNumber = "0";
        final List<String> range = new ArrayList<>(5);
        range.add("2200");
        range.add("2201");
        range.add("2202");
        range.add("2203");
        range.add("2204");

        if (cardNumber.length() >= 4) {
            rangeNumber = cardNumber.substring(0, 4);
        }

        for (int i = 0; i < range.size(); i++) {
            if (range.get(i).equals(rangeNumber)) {
                return true;
            }
        }

        return false;
    }

    /**
     * A single leading 4 is enough, so the logo appears as soon as that first digit is typed.
     */
    public boolean isVisa(@NonNull String cardNumber) {
        return cardNumber.startsWith("4");
    }

    /**
     * operation is a string resource id, used both to build the log text and to set the label.
     * This runs directly, not through mainHandler.
     */
    public void onOperationNameChanged(int operation) {
        Log.d(logTag, "onOperationNameChanged " + getString(operation));
        typeText.setText(operation);
    }

    public void showQrCode(final String qrLink) {
        Log.d(logTag, "onQrLink " + qrLink);
        // isAdded is checked before posting, not inside the posted task.
        if (isAdded() && qrLink != null) {
            mainHandler.post(() -> {
                try {
                    final BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    final Hashtable<EncodeHintType, String> hashMap = new Hashtable<>();
                    // The UTF-8 character set hint lets the encoder handle non-ASCII characters in
                    // the link.
                    hashMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                    final Bitmap imageBitmap = barcodeEncoder.encodeBitmap(qrLink, BarcodeFormat.QR_CODE, 1200, 1200, hashMap);
                    // The same 1200×1200 bitmap goes to both QR cards; onStateChanged decides
                    // which card is visible.
                    qrCenterImage.setImageBitmap(imageBitmap);
                    qrRightImage.setImageBitmap(imageBitmap);
                } catch (final Exception e) {
                    SentryLogcatAdapter.e(logTag, e.toString());
                }

            });
        }

    }

    public void onReconciliationResult(final ReconciliationResult result) {
        // Passing null for approved means only rc and code decide the outcome in showResult.
        showResult(result.getRc(), result.getCode(), null);
    }

    public void onStateChanged(final int stateCode, final String stateName) {
        if (!isAdded()) {
            return;
        }
        // Two separate passes run here. The first chain sets visibility for the reported state;
        // the second sets the status text.
        mainHandler.post(() -> {
            if (stateCode == State.CONNECTING.getCode() || stateCode == State.DATA_EXCHANGE.getCode()
                    || stateCode == State.PIN_CODE_ENTERING.getCode() || stateCode == State.STARTUP.getCode()) {
                qrRightCard.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                resultImage.setVisibility(View.GONE);
                terminalIcon.setVisibility(View.GONE);
                cardIcon.setVisibility(View.GONE);
                arrowTopIcon.setVisibility(View.GONE);
                hideStopButton();

                // Once the terminal moves on to connecting, data exchange, PIN entry or startup,
                // an open cancel confirmation is dismissed.
                if (cancelDialog != null) {
                    cancelDialog.dismiss();
                }

            } else if (stateCode == State.QR_LOADING.getCode()) {
                terminalIcon.setVisibility(View.GONE);
                cardIcon.setVisibility(View.GONE);
                arrowTopIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else if (stateCode == State.QR_AND_CARD_READING.getCode()) {
                progressBar.setVisibility(View.GONE);
                terminalIcon.setVisibility(View.VISIBLE);
                cardIcon.setVisibility(View.VISIBLE);
                arrowTopIcon.setVisibility(View.VISIBLE);
                // Both card reading and QR payment are offered, so the reader icons and the side
                // QR card show together while the centre QR stays hidden.
                qrRightCard.setVisibility(View.VISIBLE);
                Log.i(logTag, "ivQrFPSCardRight VISIBLE");

                qrCenterCard.setVisibility(View.GONE);
                showStopButton();

                // A cancel confirmed earlier is sent again each time a reading state is reported
                // while cancelRequested is true.
                if (cancelRequested) {
                    listener.cancelCardReading();
                }
            } else if (stateCode == State.QR_READING.getCode()
                    || stateCode == State.ECOM_READING.getCode()) {
                progressBar.setVisibility(View.GONE);
                terminalIcon.setVisibility(View.GONE);
                cardIcon.setVisibility(View.GONE);
                arrowTopIcon.setVisibility(View.GONE);
                // QR-only and e-commerce reading show the large centre QR code with no reader
                // icons.
                qrCenterCard.setVisibility(View.VISIBLE);
                Log.i(logTag, "ivQrFPSCardCenter VISIBLE");

                qrRightCard.setVisibility(View.GONE);
                showStopButton();

                if (cancelRequested) {
                    listener.cancelCardReading();
                }
            } else if (stateCode == State.CARD_READING.getCode()
                    || stateCode == State.USE_CHIP_READER.getCode()
                    || stateCode == State.PRESENT_CARD_AGAIN.getCode()
                    || stateCode == State.USE_OTHER_INTERFACE.getCode()
                    || stateCode == State.USE_MAG_READER.getCode()) {
                progressBar.setVisibility(View.GONE);
                terminalIcon.setVisibility(View.VISIBLE);
                cardIcon.setVisibility(View.VISIBLE);
                arrowTopIcon.setVisibility(View.VISIBLE);
                resultImage.setVisibility(View.GONE);
                showStopButton();
                qrRightCard.setVisibility(View.GONE);

                if (cancelRequested) {
                    listener.cancelCardReading();
                }

                terminalIcon.setVisibility(View.VISIBLE);
                cardIcon.setVisibility(View.VISIBLE);
                arrowTopIcon.setVisibility(View.VISIBLE);

                // The reader icons are animated drawables, started here so they move while shown.
                Drawable drawable = arrowTopIcon.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }

                drawable = terminalIcon.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }

                drawable = cardIcon.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            }
            // READY and UNFINISHED_OPERATION leave the status text as it was.
            if (stateCode == State.READY.getCode()
                    || stateCode == State.UNFINISHED_OPERATION.getCode()) {
                return;
            }

            // With MOTO allowed, the two reading states get combined prompts that mention manual
            // entry. The QR variant uses 22sp, smaller than the usual 24sp.
            if (listener.isMotoAllowed() && stateCode == State.CARD_READING.getCode()) {
                statusText.setText(R.string.elnodex_title_card_reading_and_moto);
                statusText.setTextSize(24F);
                return;
            }

            if (listener.isMotoAllowed() && stateCode == State.QR_AND_CARD_READING.getCode()) {
                statusText.setText(R.string.elnodex_title_qr_and_waitcard_and_moto);
                statusText.setTextSize(22F);
                return;
            }

            statusText.setText(stateName);
            statusText.setTextSize(24F);

        });
    }

    public void onTransactionResult(final TransactionResult result) {
        showResult(result.getRc(), result.getCode(), result.isApproved());
    }

    /**
     * Shows the second amount row at 19sp. Its label depends on the operation type; other types
     * keep the label from the layout.
     */
    public final void setupAmountViews() {
        additionalAmountText.setVisibility(View.VISIBLE);
        additionalAmountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        additionalAmountLabelText.setVisibility(View.VISIBLE);
        additionalAmountLabelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        if (listener.getType().equals("ecPurchase") || listener.getType().equals("ecRefund")) {
            additionalAmountLabelText.setText(R.string.elnodex_label_amount_of_own_funds);
        } else if (listener.getType().equals("purchaseWithCashback")) {
            additionalAmountLabelText.setText(R.string.elnodex_label_cashback_amount);
        }

        amountLabelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f);
    }

    /**
     * The amount text is set in up to three steps, and the last one that applies wins. The
     * additional amount is written only when setup is true.
     */
    public final void showAmounts(@NonNull TransactionParams transactionParams, boolean setup) {
        final NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        final BigDecimal amount = transactionParams.getAmount();
        final BigDecimal amountEC = transactionParams.getEcAmount();
        final BigDecimal amountCashback = transactionParams.getCashbackAmount();
        final String currencyCode = transactionParams.getCurrencyCode();

        if (setup) {
            setupAmountViews();
        }

        // A matching currency is formatted first with the default-locale currency format; the
        // block below then overwrites that text.
        for (final Currency currency : listener.getCurrencies()) {
            if (Objects.equals(currency.getCurrencyCode(), currencyCode)) {
                selectedCurrency = currency;
                amountText.setText(numberFormat.format(amount));

                if (setup) {
                    if (listener.getType().equals("ecPurchase") || listener.getType().equals("ecRefund")) {
                        additionalAmountText.setText(numberFormat.format(amountEC));
                    } else if (listener.getType().equals("purchaseWithCashback")) {
                        additionalAmountText.setText(numberFormat.format(amountCashback));
                    }
                }
                break;
            }
        }

        if (selectedCurrency != null) {
            // With a selected currency, the plain BigDecimal is shown with its caption; amount
            // 150.50 with caption C gives "150.50 C". Because selectedCurrency is kept between
            // calls, a match from an earlier call still applies here.
            amountText.setText(String.format("%s %s", amount, selectedCurrency.getCurrencyCaption()));

            if (setup) {
                if (listener.getType().equals("ecPurchase") || listener.getType().equals("ecRefund")) {
                    additionalAmountText.setText(String.format("%s %s",
                            amountEC, selectedCurrency.getCurrencyCaption()));
                } else if (listener.getType().equals("purchaseWithCashback")) {
                    additionalAmountText.setText(String.format("%s %s",
                            amountCashback, selectedCurrency.getCurrencyCaption()));
                }
            }
        } else {
            if (currencyCode != null) {
                // Here the currency code must be numeric, or Integer.parseInt throws
                // NumberFormatException, which is not caught in this method.
                numberFormat.setCurrency(CurrencyLookup.findCurrencyByCode(Integer.parseInt(currencyCode)));
            } else {
                // RUS currency code
                numberFormat.setCurrency(CurrencyLookup.findCurrencyByCode(643));
            }

            amountText.setText(numberFormat.format(amount));
            if (setup) {
                if (listener.getType().equals("ecPurchase") || listener.getType().equals("ecRefund")) {
                    additionalAmountText.setText(numberFormat.format(amountEC));
                } else if (listener.getType().equals("purchaseWithCashback")) {
                    additionalAmountText.setText(numberFormat.format(amountCashback));
                }
            }
        }
    }

    public void showStopButton() {
        // On devices whose Build.MODEL is "P300", this method never shows the button.
        if (Build.MODEL.equals("P300")) {
            return;
        }

        stopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        listener = (PaymentView) context;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // Every view field is bound here, so the state and result callbacks must not run before
        // onCreateView.
        final View view = inflater.inflate(R.layout.elnodex_fragment_card_wait, container, false);
         posLayout = view.findViewById(R.id.elnodexClPos2);
         progressBar = view.findViewById(R.id.elnodexProgressBarCardWait);
         resultImage = view.findViewById(R.id.elnodexIvResultCardWait);
         terminalIcon = view.findViewById(R.id.elnodexIvTerminal);
         cardIcon = view.findViewById(R.id.elnodexIvCard);
         arrowTopIcon = view.findViewById(R.id.elnodexIvArrowTop);
         statusText = view.findViewById(R.id.elnodexTvStatusCardWait);
         amountText = view.findViewById(R.id.elnodexTvAmountCardWait);
         amountLabelText = view.findViewById(R.id.elnodexTvAmountLabelCardWait);
         additionalAmountText = view.findViewById(R.id.elnodexTvAdditionalAmount);
         additionalAmountLabelText = view.findViewById(R.id.elnodexTvAdditionalAmountLabel);
         typeText = view.findViewById(R.id.elnodexTvTypeCardWait);
         stopButton = view.findViewById(R.id.elnodexIbStopCardWait);
        qrRightImage = view.findViewById(R.id.ivQrFPSRight);
        qrRightCard = view.findViewById(R.id.ivQrFPSCardRight);
        qrCenterImage = view.findViewById(R.id.ivQrFPSCenter);
        qrCenterCard = view.findViewById(R.id.ivQrFPSCardCenter);
        payLogoImage = view.findViewById(R.id.ic_pay_sys_logo);

        motoCard = view.findViewById(R.id.cvMoto);
        panInput = view.findViewById(R.id.etPan);
        panExtraInput = view.findViewById(R.id.etPanExtra);
        expMonthInput = view.findViewById(R.id.etExpDate1);
        expYearInput = view.findViewById(R.id.etExpDate2);
        cvvInput = view.findViewById(R.id.etCvv);
        cvvCard = view.findViewById(R.id.cvCvv);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView binds new EditTexts without watchers, so setupTextWatchers must be
        // allowed to add them again.
        textWatchersAdded = false;

        // Open dialogs are dismissed so they do not outlive the view they belong to.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }

        if (motoDialog != null) {
            motoDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setTransitionName(posLayout, "clPos");
        final TransactionParams transactionParams = listener.getTransactionParams();
        // ec is true for the three operation types that carry a second amount. The second row is
        // shown only if one of the extra amounts is also set.
        final boolean ec = listener.getType().equals("ecPurchase")
                || listener.getType().equals("ecRefund") || listener.getType().equals("purchaseWithCashback");
        boolean showExtraRow = false;
        if (transactionParams != null && ec && (transactionParams.getEcAmount() != null || transactionParams.getCashbackAmount() != null)) {
            showExtraRow = true;
        }

        // Java binds && tighter than ||, so amounts show when the amount is above zero or the
        // extra row applies, and never for reconciliation. An amount of 0 with no extra amounts
        // hides both amount views.
        if (transactionParams != null && (transactionParams.getAmount() != null && transactionParams.getAmount().compareTo(BigDecimal.ZERO) > 0
                || showExtraRow) && !listener.getType().equals("reconciliation")) {
            showAmounts(transactionParams, showExtraRow);
        } else {
            amountText.setVisibility(View.GONE);
            amountLabelText.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);

        terminalIcon.setVisibility(View.GONE);
        cardIcon.setVisibility(View.GONE);
        arrowTopIcon.setVisibility(View.GONE);

        // The animations start while the icons are still hidden, so they are already running when
        // onStateChanged makes the icons visible.
        Drawable drawable = arrowTopIcon.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }

        // When manual entry is allowed, the card icon uses its pulse animation.
        if (listener.isMotoAllowed()) {
            cardIcon.setImageResource(R.drawable.elnodex_anim_card_pulse);
        } else {
            cardIcon.setImageResource(R.drawable.elnodex_anim_card);
        }

        drawable = cardIcon.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }

        drawable = terminalIcon.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }

        showStopButton();

        // A name supplied by the host takes priority; otherwise the operation type picks a string
        // resource, and unknown types keep the layout text.
        if (listener.getTypeName() != null) {
            typeText.setText(listener.getTypeName());
        } else {
            switch (listener.getType()) {
                case "preAuthConfirm":
                    typeText.setText(R.string.elnodex_type_pre_auth_confirm);
                    break;
                case "cancel":
                    typeText.setText(R.string.elnodex_type_cancel);
                    break;
                case "cashIn":
                    typeText.setText(R.string.elnodex_type_cash_in);
                    break;
                case "refund":
                    typeText.setText(R.string.elnodex_type_refund);
                    break;
                case "setPin":
                    typeText.setText(R.string.elnodex_type_set_pin);
                    break;
                case "payment":
                    typeText.setText(R.string.elnodex_type_payment);
                    break;
                case "qrPayment":
                    typeText.setText(R.string.elnodex_type_fps_payment);
                    break;
                case "balance":
                    typeText.setText(R.string.elnodex_type_balance);
                    break;
                case "preAuth":
                    typeText.setText(R.string.elnodex_type_pre_auth);
                    break;
                case "ecomPayment":
                    typeText.setText(R.string.elnodex_type_ecom_payment);
                    break;
                case "purchaseWithCashback":
                    typeText.setText(R.string.elnodex_type_purchase_with_cashback);
                    break;
                case "ecRefund":
                    typeText.setText(R.string.elnodex_ec_refund);
                    break;
                case "cashOut":
                    typeText.setText(R.string.elnodex_type_cash_out);
                    break;
                case "ecPurchase":
                    typeText.setText(R.string.elnodex_ec_purchase);
                    break;
                case "unreferencedRefund":
                    typeText.setText(R.string.elnodex_type_unreferenced_refund);
                    break;
                case "changePin":
                    typeText.setText(R.string.elnodex_type_change_pin);
                    break;
                case "readCardDetails":
                    typeText.setText(R.string.elnodex_card_reading);
                    break;
                case "cancelLast":
                    typeText.setText(R.string.title_cancel_last);
                    break;
                default:
                    break;
            }
        }

        if (listener.isMotoAllowed()) {
            cardIcon.setOnClickListener(v -> {
                // Reading is stopped through requestCancel before the form is shown; the stop
                // button's MOTO branch later calls resumeTransaction to go back.
                listener.requestCancel();
                Log.i(logTag, "Wait MOTO params");
                setupTextWatchers();
                motoCard.setVisibility(View.VISIBLE);
                statusText.setText(R.string.elnodex_title_moto);
                arrowTopIcon.setVisibility(View.GONE);
                cardIcon.setVisibility(View.GONE);
                qrRightCard.setVisibility(View.GONE);
                terminalIcon.setVisibility(View.GONE);
                motoMode = true;

                if (stopButton != null) {
                    stopButton.setText(R.string.elnodex_title_back_to_wait_card);
                    stopButton.setTextSize(20F);
                }
                final boolean cvvEnabled = listener.isCvvEnabled();
                // The CVV field is shown only when the host enables CVV, matching the cvvOk check
                // in onInputChanged.
                cvvCard.setVisibility(!cvvEnabled ? View.GONE : View.VISIBLE);
            });
        }

        if (stopButton != null) {
            stopButton.setOnClickListener(i -> {
                // In MOTO mode the button means "back to card waiting": it hides the form,
                // restores the button text and resumes the transaction instead of cancelling.
                if (motoMode) {
                    if (listener.getType().equals("cancel")) {
                        typeText.setText(R.string.elnodex_type_cancel);
                    }
                    motoCard.setVisibility(View.GONE);
                    statusText.setText(R.string.elnodex_title_moto);
                    motoMode = false;
                    stopButton.setText(R.string.elnodex_title_cancel);
                    stopButton.setTextSize(24F);
                    listener.resumeTransaction();
                    return;
                }

                cancelDialog = new MaterialAlertDialogBuilder(requireContext())
                        .setTitle(R.string.elnodex_dialog_cancel_title)
                        .setMessage(R.string.elnodex_dialog_cancel_message)
                        .setPositiveButton(R.string.elnodex_dialog_cancel_positive, (d, w) -> {
                            // The flag is set before cancelCardReading is called, so any reading
                            // state reported later repeats the cancel.
                            cancelRequested = true;
                            d.dismiss();
                            listener.cancelCardReading();
                        })
                        .setNegativeButton(R.string.elnodex_dialog_cancel_negative, (d, w) -> {
                            d.cancel();
                            // Declining the cancel puts focus and the keyboard on the expiry year
                            // field.
                            final InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            expYearInput.requestFocus();
                            imm.showSoftInput(expYearInput, InputMethodManager.SHOW_IMPLICIT);
                        }).create();
                cancelDialog.show();
            });
        }

        int columnCount = 0;
        logoTable = view.findViewById(R.id.tlLogoIcons);

        try {
            final Uri cpUri = Uri.parse(LOGO_URI);

            // If query returns null, columnCount stays 0 and the built-in logos are used. Any
            // exception, such as a missing provider, lands in the catch at the end and has the
            // same result.
            Cursor cursor = requireContext().getContentResolver().query(cpUri, null, null, null, null);
            if (cursor != null) {
                columnCount = cursor.getColumnCount();
            }

            if (columnCount > 0) {
                // Only the first row is read; each column's blob is decoded into the logoBitmaps
                // slot with the same index.
                cursor.moveToFirst();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    logoBitmaps[i] = BitmapFactory.decodeByteArray(cursor.getBlob(i), 0, cursor.getBlob(i).length);
                }
            }

            // Weight depends on the logo count: 1–3 logos use no weight, 4–6 use 0.5, and every
            // other count uses 0.3.
            if (columnCount >= 1 && columnCount <= 3) {
                logoParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            } else if (columnCount >= 4 && columnCount <= 6) {
                logoParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0.5F
                );
            } else {
                logoParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0.3F
                );
            }

            if (columnCount == 0) {
                addDefaultLogos();
                return;
            }

            // One to nine logos fit the three-per-row layout built by addLogoRows.
            if (columnCount > 0 && columnCount < 10) {
                addLogoRows(columnCount);
                return;
            }

            // Logos beyond the ninth are inserted into the existing rows
            addLogoRows(9);
            // Row 0 becomes [9,0,1,2]. Logo 10 then goes at index 4, the end, giving [9,0,1,2,10].
            addLogoAt(9, 0, 0);

            if (columnCount == 10) {
                return;
            }

            addLogoAt(10, 0, 4);

            if (columnCount == 11) {
                return;
            }

            // Row 1 becomes [11,3,4,5]. With 13 or 14 logos, logo 12 is appended at its end, and
            // with 14 logo 13 starts row 2.
            addLogoAt(11, 1, 0);

            if (columnCount == 12) {
                return;
            } else if (columnCount == 13) {
                addLogoAt(12, 1, 4);
                return;
            } else if (columnCount == 14) {
                addLogoAt(12, 1, 4);
                addLogoAt(13, 2, 0);
                return;
            }
            // With 15 or more logos, row 1 ends as [12,11,3,4,5] and row 2 as [13,6,7,8,14]; logos
            // past index 14 are not placed.
            addLogoAt(12, 1, 0);
            addLogoAt(13, 2, 0);
            addLogoAt(14, 2, 4);

        } catch (final Exception e) {
            // Any failure while loading or placing logos falls back to the built-in logos.
            addDefaultLogos();
        }
    }
}
