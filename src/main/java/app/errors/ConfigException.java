/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.errors;

public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
