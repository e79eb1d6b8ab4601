package data;

/** A store of the app's data. */
public interface Repository {
}
