package com.lorririo.sdk;

import android.content.Context;

/**
 * Exception whose message is looked up from its error code.
 */
public class SdkException extends RuntimeException {

    public final int errorCode;

    public SdkException(Context context, int errorCode){

        // The message is resolved once at construction from the given context.
        super(ErrorMessages.getErrorMessage(context, errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode(){

        return errorCode;
    }
}
