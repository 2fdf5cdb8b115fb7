// Stand-in for the dependency library's handler that is told when a deferred provider arrives.
package providers;

import javax.inject.Provider;

public interface ProviderListener {
    void accept(Provider provider);
}
