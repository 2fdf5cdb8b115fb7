/*
 * Runs the YoYo Pulse technique on a view and keeps the helper's animating flag in step with it.
 * The attached listener sets the flag true on start and false on end or cancel. A single shared
 * helper is created lazily by the companion's getInstance, and the static accessors read or
 * replace that stored object directly.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import callbacks.AnimationCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PulseAnimationHelper {
    public static final PulseAnimationHelperCompanion Companion = new PulseAnimationHelperCompanion(null);
    private static PulseAnimationHelper instance;
    private boolean animating;

    // Tracks whether the pulse animation is currently running.
    private final class PulseAnimatorListener implements Animator.AnimatorListener {
        public PulseAnimatorListener(AnimationCallback animationCallback) {
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animation");
            setAnimating(false);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Ending and cancelling both clear the flag, so the flag is false however the
            // animation stops.
            Intrinsics.checkNotNullParameter(animator, "animation");
            setAnimating(false);
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animation");
        }

        @Override
        public void onAnimationStart(Animator animator) {
            Intrinsics.checkNotNullParameter(animator, "animation");
            setAnimating(true);
        }
    }

    private PulseAnimationHelper() {
    }

    /**
     * Returns null until the companion's getInstance or setInstance has stored an object.
     */
    public static final PulseAnimationHelper getInstance() {
        return instance;
    }

    public static final void setInstance(PulseAnimationHelper pulseAnimationHelper) {
        instance = pulseAnimationHelper;
    }

    public final void startPulse(View view, AnimationCallback animationCallback) {
        // Duration is in milliseconds, so each pulse cycle lasts one second. The listener is
        // attached before playOn so that it receives the start event and sets the flag.
        YoYo.with(Techniques.Pulse).duration(1000L).repeatMode(2).repeat(-1).withListener(new PulseAnimatorListener(animationCallback)).playOn(view);
    }

    public final void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public PulseAnimationHelper(DefaultConstructorMarker marker) {
        this();
    }

    public static final class PulseAnimationHelperCompanion {
        private PulseAnimationHelperCompanion() {
        }

        /**
         * Builds the helper on the first call and returns that same object afterwards, unless
         * setInstance has since replaced or cleared it.
         */
        public final PulseAnimationHelper getInstance() {
            if (PulseAnimationHelper.getInstance() == null) {
                PulseAnimationHelper.setInstance(new PulseAnimationHelper(null));
            }
            return PulseAnimationHelper.getInstance();
        }

        public PulseAnimationHelperCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
