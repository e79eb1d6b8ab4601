/*
 * Callback contract for a currency component: handler registration, ISO-code name lookup, activity
 * check, mode-tagged change notices, results and refresh.
 */
package com.lorririo.reflect;

public interface Currency2 {

    class Modes {
        public static final int modeRead = 0;
        public static final int modeWrite = 1;
    }

    void setHandler(CurrencyHandler handler);

    String lookupName(String isoCode);

    boolean isActive();

    void notifyChange(int mode, String message);

    void finish();

    void onResult(CurrencyResult result, String message);

    void refresh();

}
