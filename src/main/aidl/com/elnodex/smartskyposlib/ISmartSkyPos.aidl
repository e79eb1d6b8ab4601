package com.elnodex.smartskyposlib;

import com.elnodex.smartskyposlib.StateCallback;

/** The POS terminal service: card operations (each blocks until done), reports and state. */
interface ISmartSkyPos {
    int getState();
    void registerStateCallback(StateCallback callback);
    void unregisterStateCallback(StateCallback callback);
    TerminalData getTerminalData();
    ServiceResult activation();
    ServiceResult initialization();
    ServiceResult testHostConnection(in ServiceParams params);
    ReportResult report();
    ReportResult fullReport();
    ReconciliationResult reconciliation();
    boolean cancelCardReading();
    TransactionResult getLastTransaction(in TransactionParams params);
    TransactionResult getTransaction(in TransactionParams params);
    TransactionResult payment(in TransactionParams params, TransactionCallback callback);
    TransactionResult qrPayment(in TransactionParams params, TransactionCallback callback);
    TransactionResult cancel(in TransactionParams params, TransactionCallback callback);
    TransactionResult refund(in TransactionParams params, TransactionCallback callback);
    TransactionResult preAuth(in TransactionParams params, TransactionCallback callback);
    TransactionResult preAuthConfirm(in TransactionParams params, TransactionCallback callback);
    TransactionResult ecomPayment(in TransactionParams params, TransactionCallback callback);
    TransactionResult qrRefund(in TransactionParams params, TransactionCallback callback);
    TransactionResult b2cCardTransfer(in TransactionParams params, TransactionCallback callback);
    TransactionResult cancelLast(in TransactionParams params, TransactionCallback callback);
    TransactionResult readCardDetails(in TransactionParams params, TransactionCallback callback);
    TransactionResult ecPurchase(in TransactionParams params, TransactionCallback callback);
    TransactionResult ecRefund(in TransactionParams params, TransactionCallback callback);
    TransactionResult balance(in TransactionParams params, TransactionCallback callback);
    TransactionResult cashIn(in TransactionParams params, TransactionCallback callback);
    TransactionResult cashOut(in TransactionParams params, TransactionCallback callback);
    TransactionResult setPin(in TransactionParams params, TransactionCallback callback);
    TransactionResult changePin(in TransactionParams params, TransactionCallback callback);
    TransactionResult purchaseWithCashback(in TransactionParams params, TransactionCallback callback);
    TransactionResult unreferencedRefund(in TransactionParams params, TransactionCallback callback);
}
