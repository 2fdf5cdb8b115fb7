/*
 * Singleton Callable whose call reads MobileVisionBase.g and returns null.
 */
package vision.frame;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class NoOpCallable implements Callable {
    public static final NoOpCallable INSTANCE = new NoOpCallable();

    private NoOpCallable() {
    }

    @Override
    public final Object call() {
        int i = MobileVisionBase.g;
        return null;
    }
}
