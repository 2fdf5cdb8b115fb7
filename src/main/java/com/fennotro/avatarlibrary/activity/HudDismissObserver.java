/*
 * Success handler for the contour-detection Single in SampleAvatarStyleActivity. A true value
 * dismisses the activity's progress HUD, and false leaves it unchanged.
 */
package com.fennotro.avatarlibrary.activity;

import io.reactivex.functions.Consumer;

import com.kaopiz.kprogresshud.KProgressHUD;

final class HudDismissObserver implements Consumer {
    final SampleAvatarStyleActivity activity;

    HudDismissObserver(SampleAvatarStyleActivity sampleAvatarStyleActivity) {
        this.activity = sampleAvatarStyleActivity;
    }

    @Override
    public void accept(Object obj) {
        hideProgressIfShowing((Boolean) obj);
    }

    public final void hideProgressIfShowing(boolean done) {
        if (done) {
            KProgressHUD progressHud = SampleAvatarStyleActivity.getProgressHud(this.activity);
            // The isShowing check skips dismiss when an error path has already hidden the HUD.
            if (progressHud.isShowing()) {
                KProgressHUD currentHud = SampleAvatarStyleActivity.getProgressHud(this.activity);
                currentHud.dismiss();
            }
        }
    }
}
