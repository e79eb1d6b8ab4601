/*
 * Holds two static lookups by linear scan. One maps an ISO 4217 numeric code to a
 * java.util.Currency from the platform's available set. The other returns the first terminal
 * operation whose transaction type equals a given code.
 */
package app.payment;

import android.os.Build;

import com.elnodex.smartskyposlib.Operation;
import com.elnodex.smartskyposlib.Terminal;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Currency;
import java.util.Set;

public class CurrencyLookup {
    /**
     * Currency.getNumericCode is only available from API 24, so the method carries that
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Currency findCurrencyByCode(int numericCode) {
        Set<Currency> currencies = Currency.getAvailableCurrencies();

        for (Currency currency : currencies) {
            if (currency.getNumericCode() == numericCode) {
                return currency;
            }
        }

        // An unknown numeric code throws instead of returning null, unlike findOperation.
        throw new IllegalArgumentException("Currency with numeric code " + numericCode + " not found");
    }

    public static @Nullable Operation findOperation(Terminal terminal, String code) {
        if( terminal.getOperations() == null ){
            return null;
        }

        // The first matching operation wins, and code must be non-null because equals is called on
        // it.
        for( Operation operation : terminal.getOperations() ){
            if( code.equals(operation.getTransactionType()) ){
                return operation;
            }
        }

        return null;
    }
}
