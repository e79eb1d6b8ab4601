/*
 * Static-only helper whose private constructor prevents instances. It requires the target class to
 * have a public constructor taking a JSONObject.
 */
package com.lorririo.sdk.model;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds a JSON model of the given class through its (JSONObject) constructor. */
public final class ModelFactory {
    private ModelFactory() {
    }

    public static <T> T create(Class<T> type, JSONObject json) throws JSONException {
        try {
            return type.getConstructor(JSONObject.class).newInstance(json);
        } catch (InvocationTargetException e) {
            // A JSONException thrown inside the constructor is unwrapped and rethrown as itself,
            // so callers can catch parse errors directly. Any other constructor failure becomes
            // IllegalStateException.
            if (e.getCause() instanceof JSONException)
                throw (JSONException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A class with no such public constructor, an abstract class or an inaccessible one
            // lands here, reported with its class name.
            throw new IllegalArgumentException(type.getName(), e);
        }
    }
}
