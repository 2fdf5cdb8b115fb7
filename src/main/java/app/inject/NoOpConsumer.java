/*
 * Singleton ProviderListener whose accept ignores its argument; DeferredProvider starts with it,
 * so setDelegate's notification does nothing.
 */
package app.inject;

import javax.inject.Provider;
import providers.ProviderListener;

final class NoOpConsumer implements ProviderListener {
    private static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    public static ProviderListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Provider provider) {
    }
}
