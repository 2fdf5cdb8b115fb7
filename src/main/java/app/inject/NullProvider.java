/*
 * Singleton Provider whose get always returns null; DeferredProvider compares against its identity
 * to detect an unset delegate.
 */
package app.inject;

import javax.inject.Provider;

final class NullProvider implements Provider {
    private static final NullProvider INSTANCE = new NullProvider();

    private NullProvider() {
    }

    public static Provider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return null;
    }
}
