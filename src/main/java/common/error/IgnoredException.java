package common.error;

/**
 * An error that error reporting passes over: ErrorUtils.toErrorEntity skips it in a composite
 * error and takes the message from the others.
 */
public class IgnoredException extends RuntimeException {
}
