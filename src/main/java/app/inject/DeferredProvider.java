/*
 * Holds a Provider whose real source arrives later: get() passes through to NullProvider,
 * returning null, until setDelegate installs the delegate once and hands it to the stored
 * listener.
 */
package app.inject;

import javax.inject.Provider;
import providers.ProviderListener;

class DeferredProvider implements Provider {
    private static final ProviderListener NO_OP_CONSUMER = NoOpConsumer.getInstance();
    private static final Provider NULL_PROVIDER = NullProvider.getInstance();
    private ProviderListener listener;
    private volatile Provider delegate;

    private DeferredProvider(ProviderListener consumer, Provider provider) {
        this.listener = consumer;
        this.delegate = provider;
    }

    static DeferredProvider create() {
        return new DeferredProvider(NO_OP_CONSUMER, NULL_PROVIDER);
    }

    void setDelegate(Provider provider) {
        // Identity against the shared NULL_PROVIDER sentinel marks the unset state, so a second
        // call throws.
        if (this.delegate != NULL_PROVIDER) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderListener consumer;
        synchronized (this) {
            consumer = this.listener;
            this.listener = null;
            this.delegate = provider;
        }
        // Runs after the lock is released; with create() the listener is the no-op consumer, so
        // nothing happens here.
        consumer.accept(provider);
    }

    @Override
    public Object get() {
        return this.delegate.get();
    }
}
