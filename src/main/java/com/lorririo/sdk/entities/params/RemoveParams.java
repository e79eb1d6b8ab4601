package com.lorririo.sdk.entities.params;

/** Removes the stored registration named by its regId. */
public final class RemoveParams extends SoftposParams<RemoveParams> {
}
