/*
 * Success handler for loadImage's Single that discards the Boolean; it holds no state, so one
 * shared INSTANCE serves every subscription.
 */
package com.fennotro.avatarlibrary.activity;

import io.reactivex.functions.Consumer;

final class NoopBooleanObserver implements Consumer {
    public static final NoopBooleanObserver INSTANCE = new NoopBooleanObserver();

    NoopBooleanObserver() {
    }

    @Override
    public void accept(Object obj) {
        ignore((Boolean) obj);
    }

    public final void ignore(boolean bol) {
    }
}
