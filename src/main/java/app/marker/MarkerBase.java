package app.marker;

/** Base of the marker classes. */
public abstract class MarkerBase {
}
