/*
 * Drives the payment screen by swapping one fragment into a single container. SetupFragment goes
 * in first; the selection callbacks show an InputFragment whose choice returns through
 * onTerminalSelected or onCurrencySelected. prepareTransaction installs the one CardWaitFragment,
 * and every later state, QR, operation name and result call is forwarded to it. Fragment swaps run
 * on the UI thread and block the caller until they are committed.
 */
package app.payment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.R;
import com.elnodex.smartskyposlib.ReconciliationResult;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TransactionResult;
import com.elnodex.smartskyposlib.ui.InputFragment;
import com.elnodex.smartskyposlib.ui.ItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The full payment screen that hosts the fragments: SetupFragment while the service connects,
 * InputFragment to pick a terminal or a currency the extras left open, and CardWaitFragment while
 * the operation runs (amounts, QR code, cancel, MOTO entry) and for its result.
 */
public class PosActivity extends PaymentActivity {
    /**
     * Null until prepareTransaction runs; state and QR updates that arrive earlier are dropped.
     */
    @Nullable
    private CardWaitFragment cardWait;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extras it needs, PaymentActivity has already finished with a failure.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.elnodex_activity_pos);
        show(new SetupFragment());
    }

    /** Shows the fragment and returns once it is in place, from any thread. */
    private void show(final Fragment fragment) {
        // commitNow runs inside a FutureTask on the UI thread. get blocks the calling thread until
        // the fragment is in place; on the UI thread itself the task runs at once.
        FutureTask<Void> commit = new FutureTask<>(() -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.elnodexFragmentContainer, fragment).commitNow(), null);
        runOnUiThread(commit);
        try {
            commit.get();
        } catch (Exception e) {
            // A failed commit surfaces here as IllegalStateException around the cause.
            throw new IllegalStateException(e);
        }
    }

    private void pick(int title, List<ItemAdapter.Item> items, ItemAdapter.ItemClickListener listener) {
        InputFragment input = new InputFragment();
        input.setInputText(getString(title));
        // The list is copied, so later changes to the caller's list do not reach the fragment.
        input.setItems(new ArrayList<>(items));
        input.setItemListener(listener);
        show(input);
    }

    private static ItemAdapter.Item item(String text, Object value) {
        ItemAdapter.Item item = new ItemAdapter.Item();
        item.text = text;
        item.value = value;
        return item;
    }

    @Override
    public void selectTerminal(List<Terminal> terminals) {
        List<ItemAdapter.Item> items = new ArrayList<>();
        for (Terminal terminal : terminals) {
            // A terminal with no name is listed by its id.
            items.add(item(terminal.getTerminalName() != null ? terminal.getTerminalName() : terminal.getTerminalId(), terminal));
        }
        // The picked item carries its Terminal as its value, which goes back to the base class.
        pick(R.string.elnodex_title_select_terminal, items, (view, item) -> onTerminalSelected((Terminal) item.value));
    }

    @Override
    public void selectCurrency(List<Currency> currencies) {
        List<ItemAdapter.Item> items = new ArrayList<>();
        for (Currency currency : currencies) {
            items.add(item(currency.getCurrencyCaption(), currency));
        }
        pick(R.string.elnodex_title_select_currency, items, (view, item) -> onCurrencySelected((Currency) item.value));
    }

    @Override
    public void prepareTransaction() {
        // Only the first call creates and shows the fragment; later calls keep the same fragment
        // on screen.
        if (cardWait == null) {
            cardWait = new CardWaitFragment();
            show(cardWait);
        }
    }

    @Override
    public void onStateChanged(int state, String info) {
        // Forwarded on the calling thread, unlike the three result callbacks below.
        if (cardWait != null) {
            cardWait.onStateChanged(state, info);
        }
    }

    @Override
    public void onQrReading(String value) {
        if (cardWait != null) {
            cardWait.showQrCode(value);
        }
    }

    @Override
    public void onOperationNameChanged2(int operationName) {
        // Posted to the UI thread, where the fragment is updated.
        runOnUiThread(() -> cardWait.onOperationNameChanged(operationName));
    }

    @Override
    public void onTransactionResult(TransactionResult result) {
        runOnUiThread(() -> cardWait.onTransactionResult(result));
    }

    @Override
    public void onReconciliationResult(ReconciliationResult result) {
        runOnUiThread(() -> cardWait.onReconciliationResult(result));
    }
}
