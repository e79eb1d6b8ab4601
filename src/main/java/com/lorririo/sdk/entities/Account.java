/*
 * A Serializable view of a merchant profile. Each accessor reads one field from the profile's JSON
 * through Fields. A missing field gives null or 0, and an enum is matched by exact name, giving
 * null for unknown text. The nested Format and Option types keep their JSON as text, so they
 * survive serialization.
 */
package com.lorririo.sdk.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.lorririo.sdk.config.ApiRecord;

/**
 * The merchant account of a registration: its token and the profile the backend sent. The accessors keep the
 * short names that the plug-in reads them by; each comment names the field.
 */
public class Account implements Serializable {
    /**
     * The registration token; x returns it directly instead of reading the profile.
     */
    public final String token;
    /**
     * May be null; its JSON supplies every accessor except x.
     */
    public final ApiRecord profile;

    public Account(String token, ApiRecord profile) {
        this.token = token;
        this.profile = profile;
    }

    private JSONObject json() {
        // Without a profile, text and flag accessors give null, numbers give 0, v gives an empty
        // list and A gives null.
        return profile == null ? null : profile.getJson();
    }

    private String text(String name) {
        // A missing field and a JSON null both give null, so callers cannot tell them apart.
        return Fields.text(json(), name);
    }

    /** Bank name. */
    public String e() { return text("BankName"); }
    /** Branch address. */
    public String f() { return text("BranchAddress"); }
    /** Branch name. */
    public String g() { return text("BranchName"); }
    /** Branch phone. */
    public String h() { return text("BranchPhone"); }
    /** Whether the client may change the logo. */
    public Boolean E() { return Fields.flag(json(), "ChangeClientLogo"); }
    /** Client id. */
    public int i() { return Fields.number(json(), "ClientId"); }
    /** Client's legal address. */
    public String j() { return text("ClientLegalAddress"); }
    /** Client's legal name. */
    public String k() { return text("ClientLegalName"); }
    /** Client name. */
    public String l() { return text("ClientName"); }
    /** Client phone. */
    public String m() { return text("ClientPhone"); }
    /** Client's real address. */
    public String n() { return text("ClientRealAddress"); }
    /** Client web site. */
    public String o() { return text("ClientWeb"); }
    /** Company logo URL. */
    public String p() { return text("CompanyLogoUrl"); }
    /** Currency. */
    public CardReader q() { return Fields.constant(CardReader.class, text("Currency")); }
    /** E-mail. */
    public String r() { return text("Email"); }
    /** Amount format. */
    public Format s() { return new Format(Fields.object(json(), "Format")); }
    /** Account id. */
    public int t() { return Fields.number(json(), "Id"); }
    /** Name. */
    public String u() { return text("Name"); }

    /** Payment options. */
    public List<Option> v() {
        // A new list on every call. Without a profile or the field it is empty, never null, and
        // array elements that are not objects are skipped.
        List<Option> options = new ArrayList<>();
        for (JSONObject option : Fields.objects(json(), "PaymentOptions"))
            options.add(new Option(option));
        return options;
    }

    /** Phone prefix. */
    public String w() { return text("PhonePrefix"); }
    /** Registration id: the account's token. */
    public String x() { return token; }
    /** Tax id. */
    public String y() { return text("TaxId"); }
    /** Terminal name. */
    public String z() { return text("TerminalName"); }
    /** Whether receipts are fiscalised by the server. */
    public Boolean F() { return Fields.flag(json(), "UsesServerFiscalization"); }

    /** VAT rates, or null when the profile has none. */
    public List<Group> A() {
        // Unlike v, a missing array gives null, so null means no rates while an empty list means
        // an empty array.
        JSONArray rates = json() == null ? null : json().optJSONArray("VatRates");
        if (rates == null)
            return null;
        List<Group> list = new ArrayList<>();
        // Each rate is matched to Group by exact name, so any text other than VAT_0 adds a null
        // entry.
        for (int i = 0; i < rates.length(); i++)
            list.add(Fields.constant(Group.class, rates.optString(i)));
        return list;
    }

    /** How amounts are written in the account's currency. */
    public static class Format extends Fields.Part {
        /**
         * s builds one even when the profile has no Format object; its accessors then give null or
         * 0.
         */
        public Format(JSONObject json) {
            super(json);
        }

        /** Amount format. */
        public String f() { return Fields.text(json(), "amountFormat"); }
        /** Amount format without the currency. */
        public String g() { return Fields.text(json(), "amountFormatWithoutCurrency"); }
        /** Decimal places (currency exponent). */
        public int h() { return Fields.number(json(), "currencyE"); }
        /** Currency sign. */
        public String i() { return Fields.text(json(), "currencySign"); }
        /** Currency sign safe for any font. */
        public String j() { return Fields.text(json(), "currencySignSafe"); }
    }

    /** One way the account can be paid. */
    public static class Option extends Fields.Part {
        /** What an invoice must carry; the backend's values are not in the tree. */
        public enum Requirement { }

        public Option(JSONObject json) {
            // The JSON is stored as text, so later changes to the passed JSONObject do not reach
            // this option.
            super(json);
        }

        /** Acquirer name. */
        public String a() { return Fields.text(json(), "AcquirerName"); }
        /** Code. */
        public String b() { return Fields.text(json(), "Code"); }
        /** Invoice requirements. */
        public Requirement c() { return Fields.constant(Requirement.class, Fields.text(json(), "InvoiceRequirements")); }
        /** Payment method. */
        public Basket d() { return Fields.constant(Basket.class, Fields.text(json(), "PaymentMethod")); }
    }
}
