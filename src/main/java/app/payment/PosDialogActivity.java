/*
 * Drives a card transaction through PaymentActivity callbacks and shows its progress in a
 * dialog-style layout. onCreate binds the views and starts in the wait-for-card state.
 * onStateChanged switches between a spinner and the card icon as terminal states arrive.
 * showResult ends with an approved or declined icon. Terminal and currency are chosen without
 * asking, and the stop button cancels card reading.
 */
package app.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.ReconciliationResult;
import com.elnodex.smartskyposlib.State;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TransactionResult;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.List;

public class PosDialogActivity extends PaymentActivity {

    public ViewGroup posContainer;
    public ProgressBar progressBar;
    public ImageView resultIcon, waitCardIcon;
    public TextView statusText;
    public TextView amountText;
    public TextView typeText;
    public ImageButton stopButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extras it needs, PaymentActivity has already finished with a failure.
        if (isFinishing()) {
            return;
        }
        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setContentView(R.layout.elnodex_activity_pos_dialogs);
        posContainer = findViewById(R.id.elnodexClPos);
        progressBar = findViewById(R.id.elnodexProgressBar);
        // Tints the indeterminate spinner blue whatever the theme.
        DrawableCompat.setTint(progressBar.getIndeterminateDrawable(), Color.BLUE);
        resultIcon = findViewById(R.id.elnodexIvResult);
        waitCardIcon = findViewById(R.id.elnodexIvWaitCard);
        statusText = findViewById(R.id.elnodexTvStatus);
        amountText = findViewById(R.id.elnodexTvAmount);
        typeText = findViewById(R.id.elnodexTvType);
        stopButton = findViewById(R.id.elnodexIbStop);

        // A reconciliation has no transaction parameters, so no amount.
        if (getTransactionParams() != null) {
            amountText.setText(this.getString(R.string.elnodex_amount, getTransactionParams().getAmount()));
        }

        // The initial state waits for a card, with the spinner hidden and the stop button offered.
        progressBar.setVisibility(View.INVISIBLE);
        waitCardIcon.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.VISIBLE);

        // Types outside these four leave typeText as the layout sets it.
        switch (getType()) {
            case "payment":
                typeText.setText(R.string.elnodex_type_payment);
                break;

            case "cancel":
                typeText.setText(R.string.elnodex_type_cancel);
                break;

            case "refund":
                typeText.setText(R.string.elnodex_type_refund);
                break;

            case "qrPayment":
                typeText.setText(R.string.elnodex_type_fps_payment);
                break;
        }

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelCardReading();
            }
        });

    }

    @Override
    public void selectTerminal(List<Terminal> terminals) {
        // Always takes the first terminal without a prompt; an empty list throws
        // IndexOutOfBoundsException.
        onTerminalSelected(terminals.get(0));
    }

    @Override
    public void selectCurrency(List<Currency> currencies) {
        // Currency follows the same rule: the first entry is used, and an empty list throws.
        onCurrencySelected(currencies.get(0));
    }

    @Override
    public void onStateChanged(final int stateCode, final String stateText) {
        // Views are changed only on the UI thread; runOnUiThread runs the block at once if already
        // there, otherwise it posts it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Connecting, data exchange and PIN entry show the spinner and set the stop button
                // to GONE, so its space collapses and cancelling is no longer offered.
                if( stateCode == State.CONNECTING.getCode() || stateCode == State.DATA_EXCHANGE.getCode() || stateCode == State.PIN_CODE_ENTERING.getCode() ){
                    progressBar.setVisibility(View.VISIBLE);
                    resultIcon.setVisibility(View.INVISIBLE);
                    waitCardIcon.setVisibility(View.INVISIBLE);
                    stopButton.setVisibility(View.GONE);
                } else if( stateCode == State.CARD_READING.getCode() || stateCode == State.USE_CHIP_READER.getCode() || stateCode == State.PRESENT_CARD_AGAIN.getCode() || stateCode == State.USE_OTHER_INTERFACE.getCode() || stateCode == State.USE_MAG_READER.getCode()  ){
                    progressBar.setVisibility(View.INVISIBLE);
                    waitCardIcon.setVisibility(View.VISIBLE);
                    resultIcon.setVisibility(View.INVISIBLE);
                    stopButton.setVisibility(View.VISIBLE);
                }

                // Any other state code keeps the current icons and only updates the text.
                statusText.setText(stateText);
            }
        });
    }

    /**
     * QR reading messages, transaction preparation and progress updates are all ignored on this
     * screen.
     */
    @Override
    public void onQrReading(String message) {

    }

    @Override
    public void prepareTransaction() {
    }

    @Override
    public void onTransactionResult(TransactionResult transactionResult) {
        showResult(transactionResult.getRc(), transactionResult.getCode(), transactionResult.isApproved());
    }

    @Override
    public void onOperationNameChanged2(int progress) {
    }

    /**
     * A result counts as approved when rc is "00" or approved is TRUE. Reconciliations pass null
     * for approved, so only rc decides there. Example: rc "05" with approved false shows declined,
     * and rc null with approved TRUE shows approved.
     */
    public final void showResult(final @Nullable String rc, final int resultCode, final Boolean approved) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Animates the visibility and image changes below within posContainer.
                TransitionManager.beginDelayedTransition(posContainer);
                progressBar.setVisibility(View.INVISIBLE);

                if( "00".equals(rc) || Boolean.TRUE.equals(approved) ){
                    resultIcon.setImageResource(R.drawable.elnodex_baseline_check_circle_outline_24);
                    statusText.setText(R.string.elnodex_status_approved);
                } else {
                    resultIcon.setImageResource(R.drawable.elnodex_baseline_cancel_24);
                    statusText.setText(R.string.elnodex_status_declined);
                }

                waitCardIcon.setVisibility(View.INVISIBLE);
                resultIcon.setVisibility(View.VISIBLE);
            }
        });

        // When resultCode is 0, the calling thread blocks for three seconds before returning;
        // other codes return at once.
        if( resultCode == 0 ){
            SystemClock.sleep(3000);
        }
    }

    @Override
    public void onReconciliationResult(ReconciliationResult reconciliationResult) {
        showResult(reconciliationResult.getRc(), reconciliationResult.getCode(), null);
    }
}
