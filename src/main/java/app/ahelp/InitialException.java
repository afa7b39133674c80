package app.ahelp;

/**
 * Exception class for initialize of AHelp SDK.
 */
public class InitialException extends RuntimeException {
    /**
     * Constructor of InitialException
     *
     * @param message message of this Exception
     */
    public InitialException(String message) {
        // Unchecked, so initialization failures need no throws clause and propagate unless caught.
        super(message);
    }

    /**
     * Constructor of InitialException
     *
     * @param cause Exception which is cause of this Exception
     */
    public InitialException(Throwable cause) {
        // With a non-null cause, the message becomes cause.toString().
        super(cause);
    }

    /**
     * Constructor of InitialException
     *
     * @param message message of this Exception
     * @param cause Exception which is cause of this Exception
     */
    public InitialException(String message, Throwable cause) {
        super(message, cause);
    }
}
