/*
 * Contract between PaymentActivity and the screen that subclasses it. PaymentActivity implements
 * the flow methods (start, resume, cancel, the selection callbacks and getters), and the subclass
 * supplies prepareTransaction, the terminal and currency prompts, and the progress and result
 * callbacks. Methods marked AnyThread are called from the background handler thread or from binder
 * threads.
 */
package app.payment;

import com.elnodex.smartskyposlib.Currency;
import com.elnodex.smartskyposlib.ReconciliationResult;
import com.elnodex.smartskyposlib.Terminal;
import com.elnodex.smartskyposlib.TransactionParams;
import com.elnodex.smartskyposlib.TransactionResult;

import androidx.annotation.AnyThread;
import androidx.annotation.Nullable;

import java.util.List;

public interface PaymentView {
    public void startMotoPayment();
    public List<Currency> getCurrencies();

    /**
     * Called on the handler thread just before each transaction or reconciliation call.
     */
    public void prepareTransaction();
    public Boolean isMotoAllowed();
    @AnyThread
    public void onTransactionResult(TransactionResult result);

    @AnyThread
    public void onQrReading(String value);

    @Nullable
    public TransactionParams getTransactionParams();
    @AnyThread
    public void selectTerminal(List<Terminal> terminals);
    public void resumeTransaction();
    public void onTerminalSelected(Terminal terminal);
    public void cancelCardReading();
    @AnyThread
    public void onOperationNameChanged2(int operationName);
    public String getType();
    public String getTypeName();
    @AnyThread
    public void selectCurrency(List<Currency> currencies);
    @AnyThread
    public void onStateChanged(int state, String info);
    public void requestCancel();
    public void onCurrencySelected(Currency currency);
    public Boolean isCvvEnabled();
    @AnyThread
    public void onReconciliationResult(ReconciliationResult result);
}
