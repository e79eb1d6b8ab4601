package com.lorririo.sdk.config;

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

    /** One account the picker offers. */
    public static class AccountItem extends JsonModel {
        public enum Type { MAIN, ALTERNATE, OTHER }

        public AccountItem(JSONObject json) {
            super(json);
        }

        public Type getType() {
            String type = getStringX("type", null);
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
