/*
 * Keeps one lazily created holder object in a volatile static field. The companion's synchronized
 * getInstance(context) rejects a null context and builds the object only while the field is still
 * empty, then returns it. The static getInstance returns null until that first call, and
 * setInstance can replace or clear the stored object at any time.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    public static final AppContextHolderCompanion Companion = new AppContextHolderCompanion(null);
    private static volatile AppContextHolder instance;

    /**
     * The companion calls this overload because the one-argument constructor is private; it only
     * delegates to it.
     */
    public AppContextHolder(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    private AppContextHolder(Context context) {
    }

    public static final AppContextHolder getInstance() {
        return instance;
    }

    public static final void setInstance(AppContextHolder appContextHolder) {
        instance = appContextHolder;
    }

    public final void init(Context context) {
    }

    public static final class AppContextHolderCompanion {
        private AppContextHolderCompanion() {
        }

        public final synchronized AppContextHolder getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if (AppContextHolder.getInstance() == null) {
                AppContextHolder.setInstance(new AppContextHolder(context, null));
            }
            return AppContextHolder.getInstance();
        }

        public AppContextHolderCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
