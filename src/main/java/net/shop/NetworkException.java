package net.shop;

/**
 * A request that failed for want of a network answer (no connection, timeout, HTTP error), as
 * opposed to an error the server reported.
 */
public class NetworkException extends Exception {

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
