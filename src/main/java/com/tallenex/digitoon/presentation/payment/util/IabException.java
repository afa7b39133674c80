package com.tallenex.digitoon.presentation.payment.util;

/**
 * Exception thrown when something went wrong with in-app billing.
 * For possible values see {@link IabHelper IabHelper's constants}.
 * An IabException has associated with it a {@link IabResult} which will inform you
 * with a message about what went wrong.
 */
public class IabException extends Exception {
    /**
     * Returns the result why IAB exception
     *
     * @return the result
     */
    public IabResult getResult() {
        return mResult;
    }

    IabResult mResult;

    /**
     * Instantiates a new IabException.
     *
     * @param r the result
     */
    public IabException(IabResult r) {
        // No cause is attached, so getCause() on this exception returns null.
        this(r, null);
    }

    /**
     * Instantiates a new IabException.
     *
     * @param response the response
     * @param message  the message
     */
    public IabException(int response, String message) {
        // Wraps the code and message in a new IabResult so getResult() is never null for this
        // path.
        this(new IabResult(response, message));
    }

    /**
     * Instantiates a new IabException.
     *
     * @param r                 the result
     * @param cause             the cause
     */
    public IabException(IabResult r, Exception cause) {
        // The exception message is taken from the result, so r must not be null; getMessage() on
        // the result is called here.
        super(r.getMessage(), cause);
        // Set after the super call because Java requires super() to come first.
        mResult = r;
    }

    /**
     * Instantiates a new IabException.
     *
     * @param response the response
     * @param message  the message
     * @param cause    the cause
     */
    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }
}
