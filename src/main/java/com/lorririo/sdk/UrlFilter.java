/*
 * Single-method predicate that decides whether a URL string is accepted.
 */
package com.lorririo.sdk;

public interface UrlFilter {

    boolean accepts(String url);
}
