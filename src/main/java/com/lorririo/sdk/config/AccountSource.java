/*
 * Wraps the session's account list as read-only views over its JSON. AccountSource gives a display
 * name, details and the items, and each AccountItem gives a type and a value. Items are built
 * fresh on every call, so changing a returned list never changes the JSON.
 */
package com.lorririo.sdk.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The accounts a payment can be credited to, as the session lists them. */
public class AccountSource extends JsonModel {
    public AccountSource(JSONObject json) {
        super(json);
    }

    public String getDisplayName() {
        return getStringX("displayName", null);
    }

    public String getDetails() {
        return getStringX("details", null);
    }

    public List<AccountItem> getItems() {
        List<AccountItem> items = new ArrayList<>();
        JSONArray array = getJson().optJSONArray("items");
        // A missing or non-array "items" field gives an empty list. Elements that are not objects
        // are skipped, so the list can be shorter than the array.
        for (int i = 0; array != null && i < array.length(); i++)
            if (array.optJSONObject(i) != null)
                items.add(new AccountItem(array.optJSONObject(i)));
        return items;
    }

    /** One account the picker offers. */
    public static class AccountItem extends JsonModel {
        public enum Type { MAIN, ALTERNATE, OTHER }

        public AccountItem(JSONObject json) {
            super(json);
        }

        public Type getType() {
            String type = getStringX("type", null);
            // Matching uses the exact, case-sensitive enum name, so "main" or a missing type both
            // fall through to OTHER.
            for (Type known : Type.values())
                if (known.name().equals(type))
                    return known;
            return Type.OTHER;
        }

        public String getValue() {
            return getStringX("value", null);
        }
    }
}
