// Stand-in for the stdlib's platform implementations: the default random is per thread.
package platform;

import app.random.RandomSourceHolder;
import app.random.ThreadLocalRandomSource;

public class Platform {
    public static final Platform current = new Platform();

    public RandomSourceHolder defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
