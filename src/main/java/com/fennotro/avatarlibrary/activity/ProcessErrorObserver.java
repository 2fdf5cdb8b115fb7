package com.fennotro.avatarlibrary.activity;

import callback.ValueConsumer;

/**
 * Forwards a processing error to the activity, which shows it and hides the HUD.
 */
final class ProcessErrorObserver implements ValueConsumer {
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
