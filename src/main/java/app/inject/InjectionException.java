/*
 * Unchecked base for injection errors, carrying only a message.
 */
package app.inject;

public class InjectionException extends RuntimeException {
    public InjectionException(String str) {
        super(str);
    }
}
