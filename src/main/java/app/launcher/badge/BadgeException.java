/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package app.launcher.badge;

public class BadgeException  extends Exception  {

    public BadgeException(String message) {
        super(message);
    }

    public BadgeException(String message, Exception e) {
        super(message, e);
    }

}
