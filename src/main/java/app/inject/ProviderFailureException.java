/*
 * Injection error subtype built from a message alone, with no cause.
 */
package app.inject;

public class ProviderFailureException extends InjectionException {
    public ProviderFailureException(String str) {
        super(str);
    }
}
