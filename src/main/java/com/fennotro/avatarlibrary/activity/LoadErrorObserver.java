/*
 * Error handler for the Single that loadImage starts; it passes the Throwable to
 * onProcessingError, which toasts its message and dismisses the progress HUD.
 */
package com.fennotro.avatarlibrary.activity;

import io.reactivex.functions.Consumer;

final class LoadErrorObserver implements Consumer {

    final SampleAvatarStyleActivity activity;

    LoadErrorObserver(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
        this.activity = sampleAvatarStyleActivity;
    }

    @Override
    public void accept(Object obj) {
        reportLoadError((Throwable) obj);
    }

    public final void reportLoadError(Throwable error) {
        SampleAvatarStyleActivity.onProcessingError(this.activity, error);
    }
}
