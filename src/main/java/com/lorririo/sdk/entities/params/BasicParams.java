package com.lorririo.sdk.entities.params;

/**
 * Concrete parameter type that adds nothing to SoftposParams and names itself as its generic
 * argument.
 */
public final class BasicParams extends SoftposParams<BasicParams> {
}
