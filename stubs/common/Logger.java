// Stand-in for the vision library's tagged logger.
package common;

import android.util.Log;

public class Logger {
    private final String tag;
    private final String prefix;

    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public void warn(String tag, String message) {
        Log.w(this.tag, prefix + message);
    }
}
