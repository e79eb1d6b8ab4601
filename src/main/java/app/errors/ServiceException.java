/*
 * Checked exception that holds just a message string and no cause.
 */
package app.errors;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
