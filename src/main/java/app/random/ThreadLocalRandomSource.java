package app.random;

import java.util.Random;

import internal.Checks;

public final class ThreadLocalRandomSource extends RandomSource {
    private final RandomStorage implStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        Random random = this.implStorage.get();
        // The value from storage is checked before the Random reaches callers.
        Checks.checkNotNullExpression(random, "implStorage.get()");
        return random;
    }
}
