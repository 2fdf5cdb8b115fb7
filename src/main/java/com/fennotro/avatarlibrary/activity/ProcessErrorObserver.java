/*
 * Error handler for the contour-detection Single started in handleFaceResult; it routes the
 * Throwable to onProcessingError, which toasts its message and dismisses the progress HUD.
 */
package com.fennotro.avatarlibrary.activity;

import io.reactivex.functions.Consumer;

final class ProcessErrorObserver implements Consumer {
    final SampleAvatarStyleActivity activity;

    ProcessErrorObserver(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
        this.activity = sampleAvatarStyleActivity;
    }

    @Override
    public void accept(Object obj) {
        reportError((Throwable) obj);
    }

    public final void reportError(Throwable error) {
        SampleAvatarStyleActivity.onProcessingError(this.activity, error);
    }
}
