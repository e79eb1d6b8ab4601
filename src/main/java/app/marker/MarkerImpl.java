/*
 * A final subclass of MarkerBase that declares no members of its own.
 */
package app.marker;

public final class MarkerImpl extends MarkerBase {}
