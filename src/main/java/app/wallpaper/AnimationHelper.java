/*
 * Keeps one lazily created shared helper whose public animating flag tells callers whether a pulse
 * animation started through playPulse is running. playPulse starts an endlessly repeating,
 * reversing YoYo pulse on a view and attaches an inner listener that raises the flag on start and
 * lowers it on end or cancel.
 */
package app.wallpaper;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import callbacks.AnimationCallback;

public class AnimationHelper {

    public boolean animating;
    private static AnimationHelper instance;

    private AnimationHelper() {
    }

    /**
     * Later calls return the first instance, so every caller reads and writes the same animating
     * flag.
     */
    public static AnimationHelper getInstance() {
        if (instance == null) {
            instance = new AnimationHelper();
        }
        return instance;
    }

    public void playPulse(View target, AnimationCallback listener) {
        YoYo.with(Techniques.Pulse)
            .duration(1000)
            .repeatMode(ValueAnimator.REVERSE)
            .repeat(YoYo.INFINITE)
            .withListener(new PulseListener(listener))
            .playOn(target);
    }

    /**
     * Being an inner class, it writes the enclosing helper's animating field directly.
     */
    private class PulseListener implements Animator.AnimatorListener {

        public PulseListener(AnimationCallback listener) {
        }

        @Override
        public void onAnimationStart(Animator animator) {
            animating = true;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            animating = false;
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            animating = false;
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    }
}
