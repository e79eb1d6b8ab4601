/*
 * Base of all screen parameters. Its self-typed generic lets setRegId return the subclass, so a
 * chain such as setRegId(id).setAmount(x) keeps compiling on PaymentParams.
 */
package com.lorririo.sdk.entities.params;

import java.io.Serializable;

/** What every SDK screen is started with: the registration id (token) it works for. */
public abstract class SoftposParams<T extends SoftposParams<T>> implements Serializable {
    public String regId;

    public String getToken() {
        return regId;
    }

    @SuppressWarnings("unchecked")
    public T setRegId(String regId) {
        this.regId = regId;
        // The unchecked cast holds because each subclass names itself as T.
        return (T) this;
    }
}
