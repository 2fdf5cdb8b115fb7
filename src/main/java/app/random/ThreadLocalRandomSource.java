/*
 * Returns the Random kept in this instance's RandomStorage, refusing a null.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {
    private final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        Random random = this.implStorage.get();
        // Throws a NullPointerException naming implStorage.get() if storage yields null.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
