/*
 * Collects values from a growing group of providers into one set. Providers added before the first
 * get() wait in pendingProviders; that first get() creates the result set and drains them, calling
 * each once, after which pendingProviders is null and addProvider calls each new provider at once.
 * get() returns a read-only view of the live set, so values added later show through an earlier
 * view.
 */
package app.inject;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.inject.Provider;

class SetProvider implements Provider {
    private volatile Set pendingProviders;
    private volatile Set resultSet;

    SetProvider(Collection collection) {
        this.resultSet = null;
        // Equal providers collapse to one entry, so each distinct provider is called once.
        this.pendingProviders = Collections.newSetFromMap(new ConcurrentHashMap());
        this.pendingProviders.addAll(collection);
    }

    static SetProvider fromCollection(Collection collection) {
        // The cast means a collection that is not a Set throws ClassCastException.
        return new SetProvider((Set) collection);
    }

    private synchronized void drainPending() {
        Iterator it = this.pendingProviders.iterator();
        while (it.hasNext()) {
            addValue((Provider) it.next());
        }
        this.pendingProviders = null;
    }

    synchronized void addProvider(Provider provider) {
        if (this.resultSet == null) {
            this.pendingProviders.add(provider);
        } else {
            addValue(provider);
        }
    }

    /** The result set cannot hold null, so a provider that gives null adds nothing. */
    private void addValue(Provider provider) {
        Object value = provider.get();
        if (value != null) {
            this.resultSet.add(value);
        }
    }

    @Override // javax.inject.Provider
    public Set get() {
        if (this.resultSet == null) {
            synchronized (this) {
                if (this.resultSet == null) {
                    this.resultSet = Collections.newSetFromMap(new ConcurrentHashMap());
                    drainPending();
                }
            }
        }
        return Collections.unmodifiableSet(this.resultSet);
    }
}
