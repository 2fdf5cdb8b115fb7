// Stand-in for the stdlib's per-thread store of java.util.Random.
package app.random;

import java.util.Random;

final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
