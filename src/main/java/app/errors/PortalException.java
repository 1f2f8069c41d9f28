package app.errors;

/**
 * A portal answer the app cannot use: a malformed host, a refused account, an HTTP error or an
 * unreadable reply. The message is the text shown to the user; cause is the parse or decode error
 * when there is one.
 */
public final class PortalException extends Exception {
    public PortalException(String message, Throwable cause) {
        super(message, cause);
    }
}
