/*
 * Static readers shared by the entities. Each takes a JSONObject that may be null and a field
 * name, and returns a typed value with a fixed fallback when the object or the field is absent.
 * Part is the base of the nested records and keeps them Serializable.
 */
package com.lorririo.sdk.entities;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the entities' fields from the backend records. The backend's field names were hidden strings, so each
 * field is read under the name that the app's own model gives it.
 */
final class Fields {
    private Fields() {
    }

    /** A record kept as JSON text, so that the entity holding it stays Serializable. */
    abstract static class Part implements java.io.Serializable {
        /**
         * Kept as text because JSONObject is not Serializable. json() parses it afresh on every
         * call, so edits to a returned object are not kept.
         */
        private final String json;

        Part(JSONObject json) {
            this.json = json == null ? null : json.toString();
        }

        JSONObject json() {
            try {
                return json == null ? null : new JSONObject(json);
            } catch (org.json.JSONException e) {
                // Unparseable text gives null, and the accessors then fall back just as they do
                // for a missing record.
                return null;
            }
        }
    }

    static String text(JSONObject json, String name) {
        // isNull is true both for a missing key and for a JSON null. Any other value, a number
        // included, comes back as its string form.
        return json == null || json.isNull(name) ? null : json.optString(name);
    }

    static Boolean flag(JSONObject json, String name) {
        // optBoolean gives false for values that are neither booleans nor the strings true or
        // false.
        return json == null || json.isNull(name) ? null : json.optBoolean(name);
    }

    static int number(JSONObject json, String name) {
        // A missing or non-numeric value gives 0, which cannot be told apart from a real 0.
        return json == null ? 0 : json.optInt(name);
    }

    static long amount(JSONObject json, String name) {
        return json == null ? 0L : json.optLong(name);
    }

    static Date date(JSONObject json, String name) {
        // The value is read as milliseconds since the epoch.
        return json == null || json.isNull(name) ? null : new Date(json.optLong(name));
    }

    static JSONObject object(JSONObject json, String name) {
        return json == null ? null : json.optJSONObject(name);
    }

    static List<JSONObject> objects(JSONObject json, String name) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = json == null ? null : json.optJSONArray(name);
        // Elements that are not objects are skipped, so the list can be shorter than the array.
        for (int i = 0; array != null && i < array.length(); i++)
            if (array.optJSONObject(i) != null)
                list.add(array.optJSONObject(i));
        return list;
    }

    static <E extends Enum<E>> E constant(Class<E> type, String name) {
        // Matching is exact and case-sensitive; a null name matches nothing and gives null.
        for (E value : type.getEnumConstants())
            if (value.name().equals(name))
                return value;
        return null;
    }
}
