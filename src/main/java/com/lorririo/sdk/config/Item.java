/*
 * Gives typed views over one transaction's JSON: plain strings, an amount, an expiry date, and two
 * nested models for the currency and for what the order sheet shows. The nested getters never
 * return null, because a missing object becomes an empty JSONObject and the nested getters then
 * fall back to their defaults. Each call builds a new wrapper over the current JSON.
 */
package com.lorririo.sdk.config;

import java.math.BigDecimal;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One transaction or order as the backend lists it. The backend's field names were hidden strings, so each
 * getter reads the field named after itself.
 */
public class Item extends JsonModel {
    public Item(JSONObject json) throws JSONException {
        super(json);
    }

    public String getId() {
        return getStringX("id", null);
    }

    public String getReference() {
        return getStringX("reference", null);
    }

    public String getName() {
        return getStringX("name", null);
    }

    public BigDecimal getAmount() {
        // BigDecimal.valueOf goes through Double.toString, so 12.3 stays 12.3 rather than becoming
        // the long binary expansion that new BigDecimal(double) gives. The 0d default turns into
        // an amount of 0.
        return BigDecimal.valueOf(getDouble("amount", 0d));
    }

    public Date getExpiresAt() {
        return getDate("expiresAt");
    }

    public Currency getCurrency() {
        JSONObject currency = getJson().optJSONObject("currency");
        // An absent currency still gives a Currency, whose getFormatPattern then returns its
        // "0.00" default.
        return new Currency(currency != null ? currency : new JSONObject());
    }

    public DataSource getDataSource() {
        JSONObject source = getJson().optJSONObject("dataSource");
        return new DataSource(source != null ? source : new JSONObject());
    }

    /** The currency an amount is shown in. */
    public static class Currency extends JsonModel {
        public Currency(JSONObject json) {
            super(json);
        }

        public String getFormatPattern() {
            return getStringX("formatPattern", "0.00");
        }
    }

    /** What the order sheet shows: a text to share, or the links (title and content) of its pages. */
    public static class DataSource extends JsonModel {
        public enum SourceType { TEXT, ALTERNATE }

        public DataSource(JSONObject json) {
            super(json);
        }

        /** TEXT, ALTERNATE, or null for the links that the sheet shows as QR codes. */
        public SourceType getType() {
            // Unlike AccountItem.getType, an unknown or missing value gives null rather than a
            // catch-all constant, so callers must handle null.
            String type = getStringX("type", null);
            for (SourceType known : SourceType.values())
                if (known.name().equals(type))
                    return known;
            return null;
        }

        public String getDescription() {
            return getStringX("description", null);
        }

        public List<Map.Entry<String, String>> getEntries() {
            List<Map.Entry<String, String>> entries = new ArrayList<>();
            JSONArray array = getJson().optJSONArray("entries");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                // Non-object elements are skipped, and array order is kept. optString gives an
                // empty string for a missing title or content, so neither side of a pair is null.
                if (entry != null)
                    entries.add(new AbstractMap.SimpleEntry<>(entry.optString("title"), entry.optString("content")));
            }
            return entries;
        }
    }
}
