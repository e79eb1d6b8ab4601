/*
 * Carries a merchant key, terminal key and serial number as public fields with setters that return
 * this for chaining; SaleFlow accepts it only with a merchant key plus either a serial number or a
 * terminal key.
 */
package com.lorririo.sdk.entities.params;

public final class TerminalParams extends SoftposParams<TerminalParams> {
    public String terminalKey;

    public String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTerminalKey() {
        return terminalKey;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String merchantKey;

    public TerminalParams setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public TerminalParams setTerminalKey(String terminalKey) {
        this.terminalKey = terminalKey;
        return this;
    }

    public TerminalParams setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
        return this;
    }

}
