/*
 * Exposes one shared random source. The static block asks Platform.current for a provider once,
 * when the class loads, and GlobalRandomSource forwards each nextInt call to that provider.
 */
package app.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import platform.Platform;

public abstract class RandomSourceHolder {
    /**
     * Companion is built before the static block assigns defaultProvider; this works because its
     * constructor reads nothing.
     */
    public static final RandomSourceHolder.GlobalRandomSource Companion = new RandomSourceHolder.GlobalRandomSource((DefaultConstructorMarker)null);
    private static final RandomSourceHolder defaultProvider;

    public static final RandomSourceHolder getDefaultProvider() {
        return defaultProvider;
    }

    public abstract int nextInt();

    static {
        defaultProvider = Platform.current.defaultRandom();
    }

    public static final class GlobalRandomSource extends RandomSourceHolder implements Serializable {

        public GlobalRandomSource(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextInt() {
            // The provider is looked up on every call.
            return RandomSourceHolder.getDefaultProvider().nextInt();
        }

        private GlobalRandomSource() {}
    }
}
