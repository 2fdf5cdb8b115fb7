/*
 * Memoizing Provider: the first get() calls the wrapped provider once under double-checked
 * locking, caches the result, then drops the delegate.
 */
package app.inject;

import javax.inject.Provider;

public class LazyProvider implements Provider {
    private volatile Object instance = UNINITIALIZED;

    private volatile Provider delegate;
    /**
     * A private sentinel, so a cached null result still counts as initialized.
     */
    private static final Object UNINITIALIZED = new Object();

    public LazyProvider(Provider provider) {
        this.delegate = provider;
    }

    @Override
    public Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    this.instance = obj;
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
