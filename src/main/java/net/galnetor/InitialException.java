/*
 * Unchecked exception, so callers need not declare it; it can carry a message, a cause, or both.
 */
package net.galnetor;

public class InitialException extends RuntimeException{
    public InitialException(String exception_message){
        super(exception_message);
    }

    public InitialException(Throwable tr){
        super(tr);
    }

    public InitialException(String message, Throwable paramThrowable)
    {
        super(message, paramThrowable);
    }
}
