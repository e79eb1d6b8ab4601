/*
 * A Serializable wrapper that pairs a backend Item with its reference and a local pending flag.
 * Every accessor except v and S reads the item's JSON through Fields, so absent fields give null,
 * 0 or an empty map. The nested records (external payment, fiscal receipt, result and amount
 * format) are built only when their object is present, and they keep their JSON as text.
 */
package com.lorririo.sdk.entities;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import com.lorririo.sdk.config.Item;

/**
 * A transaction as a result carries it: the backend's item and its reference. The accessors keep the short
 * names that the plug-in reads them by; each comment names the field.
 */
public class Transaction implements Serializable {
    /** How the app shows a transaction; the backend's values are not in the tree. */
    public enum DisplayMode { }

    /**
     * May be null; every JSON-backed accessor then falls back to null, 0 or empty.
     */
    public final Item item;
    /**
     * v returns this as the transaction id, independent of anything in the item.
     */
    public final String reference;
    /**
     * Not read from the backend: it stays false until setPending sets it, and S returns it boxed,
     * so S never returns null.
     */
    public boolean pending;

    public Transaction(Item item, String reference) {
        this.item = item;
        this.reference = reference;
    }

    /**
     * Returns this so the call can be chained, as in new Transaction(item, ref).setPending(true).
     */
    public Transaction setPending(boolean pending) {
        this.pending = pending;
        return this;
    }

    private JSONObject json() {
        // Read on every accessor call; nothing is cached in this class.
        return item == null ? null : item.getJson();
    }

    private String text(String name) {
        return Fields.text(json(), name);
    }

    private Boolean flag(String name) {
        // Gives null for a missing or JSON-null field, so every Boolean accessor has three states.
        return Fields.flag(json(), name);
    }

    /** Acquirer code. */
    public String e() { return text("acquirerCode"); }
    /** Amount in minor units. */
    public long g() { return Fields.amount(json(), "amount"); }
    /** Effective amount in minor units. */
    public long h() { return Fields.amount(json(), "amountEff"); }
    /** Authorisation code. */
    public String i() { return text("authCode"); }
    /** Extra data. */
    public String j() { return text("auxData"); }
    /** Date and time. */
    public Date k() { return Fields.date(json(), "dateTime"); }
    /** Deadline. */
    public Date l() { return Fields.date(json(), "deadLine"); }
    /** Description. */
    public String m() { return text("description"); }
    /** Display mode. */
    public DisplayMode n() { return Fields.constant(DisplayMode.class, text("displayMode")); }

    /** External (link or QR) payment, or null. */
    public ExternalPayment r() {
        // Built only when the object is present, unlike Account.s, which always wraps its object.
        JSONObject external = Fields.object(json(), "externalPayment");
        // When the item's JSON has no externalPayment object, r returns null and callers must
        // check for it.
        return external == null ? null : new ExternalPayment(external);
    }

    /** Fiscal receipt, or null. */
    public Fiscal s() {
        JSONObject fiscal = Fields.object(json(), "fiscalInfo");
        // Likewise, s gives null when the item carries no fiscalInfo object.
        return fiscal == null ? null : new Fiscal(fiscal);
    }

    /** Amount format, or null. */
    public Account.Format t() {
        JSONObject format = Fields.object(json(), "format");
        // Reuses Account.Format but reads the lower-case format field, and returns null rather
        // than an empty wrapper.
        return format == null ? null : new Account.Format(format);
    }

    /** Transaction id (the reference it is known by here). */
    public String v() { return reference; }
    /** Card IIN. */
    public String u() { return text("iin"); }
    /** In process. */
    public Boolean R() { return flag("inProcess"); }
    /** Invoice. */
    public String w() { return text("invoice"); }
    /** Invoice URL. */
    public String x() { return text("invoiceUrl"); }
    /** Whether it reverses another. */
    public Boolean W() { return flag("isReverse"); }
    /** Fiscal number. */
    public int N() { return Fields.number(json(), "kFin"); }
    /** Not finished: pending. */
    public Boolean S() { return pending; }
    /** Masked card number. */
    public String y() { return text("pan"); }
    /** Card number hash. */
    public String z() { return text("panHash"); }
    /** Partial refund allowed. */
    public Boolean T() { return flag("partialRefundAllowed"); }
    /** Partial void allowed. */
    public Boolean U() { return flag("partialVoidAllowed"); }
    /** Payment method. */
    public String A() { return text("paymentMethod"); }
    /** Photo URL. */
    public String B() { return text("photoUrl"); }
    /** Receipt e-mail. */
    public String D() { return text("receiptEmail"); }
    /** Receipt phone. */
    public String E() { return text("receiptPhone"); }
    /** Refund allowed. */
    public Boolean V() { return flag("refundAllowed"); }

    /** Processing result, or null. */
    public Result F() {
        JSONObject result = Fields.object(json(), "result");
        // Null only when the item has no result object; when the object is present, its codes are
        // read through Result.
        return result == null ? null : new Result(result);
    }

    /** RRN. */
    public String C() { return text("rrn"); }
    /** Signature URL. */
    public String I() { return text("signatureUrl"); }
    /** State. */
    public int J() { return Fields.number(json(), "state"); }
    /** State as shown. */
    public String K() { return text("stateDisplay"); }
    /** Sub-state as shown. */
    public String L() { return text("subStateDisplay"); }
    /** Terminal name. */
    public String M() { return text("terminalName"); }
    /** Void allowed. */
    public Boolean X() { return flag("voidAllowed"); }

    /** A payment made through a link or QR code. */
    public static class ExternalPayment extends Fields.Part {
        /** Processing status and kind; the backend's values are not in the tree. */
        public enum Status { }

        /**
         * The kind of external payment; h matches the Type text against it by exact name.
         */
        public enum Type { }

        /**
         * Package-private, so code outside this package cannot build one from JSON.
         */
        ExternalPayment(JSONObject json) {
            super(json);
        }

        /** Raw JSON. */
        public String d() { return Fields.text(json(), "Json"); }
        /** Link. */
        public String e() { return Fields.text(json(), "Link"); }
        /** Processing status. */
        public Status f() { return Fields.constant(Status.class, Fields.text(json(), "ProcessingStatus")); }

        /** QR codes by name. */
        public Map<String, String> g() {
            // A new map on every call; without a QR object it stays empty rather than null.
            Map<String, String> codes = new HashMap<>();
            JSONObject qr = Fields.object(json(), "QR");
            // The iterator is null when QR is absent, and the loop condition checks for that
            // before calling hasNext.
            for (Iterator<String> names = qr == null ? null : qr.keys(); names != null && names.hasNext(); ) {
                String name = names.next();
                // A JSON-null code is stored as a null value under its name: for
                // {"main":"abc","alt":null} the map holds main=abc and alt=null.
                codes.put(name, Fields.text(qr, name));
            }
            return codes;
        }

        /** Kind. */
        public Type h() { return Fields.constant(Type.class, Fields.text(json(), "Type")); }
    }

    /** The fiscal receipt of a transaction. */
    public static class Fiscal extends Fields.Part {
        /** Receipt status; the backend's values are not in the tree. */
        public enum Status { }

        /**
         * Package-private like ExternalPayment's constructor; s builds these only when fiscalInfo
         * is present.
         */
        Fiscal(JSONObject json) {
            super(json);
        }

        /** Fiscal date and time. */
        public Date d() { return Fields.date(json(), "FiscalDateTime"); }
        /** Fiscal document mark. */
        public String e() { return Fields.text(json(), "FiscalDocumentMark"); }
        /** Fiscal document number. */
        public String f() { return Fields.text(json(), "FiscalDocumentNumber"); }
        /** Status. */
        public Status g() { return Fields.constant(Status.class, Fields.text(json(), "FiscalStatus")); }
        /** Fiscal storage number. */
        public String h() { return Fields.text(json(), "FiscalStorageNumber"); }
        /** Printer's document serial number. */
        public int i() { return Fields.number(json(), "PrinterDocSerialNumber"); }
        /** Printer registration number. */
        public String j() { return Fields.text(json(), "PrinterRegNumber"); }
        /** Printer serial number. */
        public String k() { return Fields.text(json(), "PrinterSerialNumber"); }
        /** Printer shift. */
        public int l() { return Fields.number(json(), "PrinterShift"); }
    }

    /** The processing result's error. */
    public static class Result extends Fields.Part {
        Result(JSONObject json) {
            // d gives 0 when ErrorCode is missing, the same as a real code of 0, and e gives null.
            super(json);
        }

        /** Error code. */
        public int d() { return Fields.number(json(), "ErrorCode"); }
        /** Error message. */
        public String e() { return Fields.text(json(), "ErrorMessage"); }
    }
}
