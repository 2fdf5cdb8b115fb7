/*
 * Builds a hash map from type to provider: the constructor walks the given set once and copies
 * each Binding's pair, with Binding a plain holder read through package-private getters.
 */
package app.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

public class HandlerRegistry {

    // Handler provider for each registered type
    private final Map<Class, Provider> map;

    public HandlerRegistry(Set<Binding> set) {
        super();
        map = new HashMap<>();
        for (Binding binding : set) {
            // When two bindings carry the same type, put keeps whichever the set yields last, so
            // the set's iteration order decides which one stays.
            map.put(binding.getType(), binding.getHandler());
        }
    }

    public static class Binding {
        private final Class type;
        private final Provider handler;

        public Binding(Class type, Provider handler) {
            super();
            this.type = type;
            this.handler = handler;
        }

        final Provider getHandler() {
            return handler;
        }

        final Class getType() {
            return type;
        }
    }
}
