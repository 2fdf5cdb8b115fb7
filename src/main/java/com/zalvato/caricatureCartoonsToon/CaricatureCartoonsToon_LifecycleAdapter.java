/*
 * Routes process lifecycle events to the application object: ON_ANY dispatches are ignored, and
 * ON_START calls onMoveToForeground and then onStart, each only when no logger is given or the
 * logger approves it, which lets the lifecycle library skip a repeat call for the same event.
 */
package com.zalvato.caricatureCartoonsToon;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CaricatureCartoonsToon_LifecycleAdapter implements GeneratedAdapter {

    final CaricatureCartoonsToon target;


    CaricatureCartoonsToon_LifecycleAdapter(CaricatureCartoonsToon target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                target.onMoveToForeground();
            }
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                target.onStart();
            }
        }
    }
}
