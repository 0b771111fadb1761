/*
 * Plays a jumping, squashing bounce on an image view and keeps the running AnimatorSet in a single
 * static field shared by all callers. Both start methods stop the current set first, so only the
 * most recently started view bounces. The single-argument start loops forever by restarting the
 * set from onAnimationEnd, while the two-argument start repeats each animator loopCount extra
 * times and then ends. The set is also stored as the view's tag, which stop and isAnimating use as
 * a fallback; pause and resume act only on the static field.
 */
package com.rentenex.vvdig.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class AnimationUtils {

    /**
     * Shared by every view, so starting a bounce on one view cancels any bounce running on
     * another.
     */
    private static AnimatorSet currentAnimatorSet;
    public static void startBounceAnimation(ImageView imageView) {
        stopBounceAnimation(imageView);
        // The keyframes are spread evenly over 3000 ms, so each of the six segments lasts 500 ms:
        // three hops of 100, 80 and 60 px upward, returning to 0 between them.
        ObjectAnimator jumpAnimator = ObjectAnimator.ofFloat(imageView, "translationY",
                0, -100, 0, -80, 0, -60, 0);

        // The scale keyframes line up with the hops, so the view shrinks to 0.7, 0.8 and 0.9 at
        // the top of each jump.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX",
                1f, 0.7f, 1f, 0.8f, 1f, 0.9f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY",
                1f, 0.7f, 1f, 0.8f, 1f, 0.9f, 1f);

        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.playTogether(jumpAnimator, scaleXAnimator, scaleYAnimator);
        currentAnimatorSet.setDuration(3000);
        // The interpolator covers each animator's full 3 s timeline, so the easing applies to the
        // whole sequence rather than to each hop.
        currentAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        currentAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            // The loop restarts the set when it ends; a cancel also fires onAnimationEnd, so stop
            // nulls the field before cancelling to break the loop.
            @Override public void onAnimationEnd(Animator animation) {
                if (currentAnimatorSet != null) {
                    currentAnimatorSet.start();
                }
            }
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
        });

        currentAnimatorSet.start();

        // Tagging lets stop and isAnimating reach the set through the view even after the static
        // field has moved on.
        imageView.setTag(currentAnimatorSet);
    }

    public static void stopBounceAnimation(ImageView imageView) {
        if (currentAnimatorSet != null && currentAnimatorSet.isRunning()) {
            AnimatorSet runningSet = currentAnimatorSet;
            currentAnimatorSet = null;
            runningSet.cancel();
        }

        if (imageView != null) {
            // The view is returned to its resting transform whether or not a set was running, so a
            // cancelled bounce does not leave it mid-hop.
            imageView.animate().cancel();
            imageView.setTranslationY(0);
            imageView.setScaleX(1f);
            imageView.setScaleY(1f);
            imageView.setRotation(0);
            imageView.clearAnimation();
        }

        // Also cancels the set held in the tag, which covers a set started for this view that the
        // static field no longer points to.
        if (imageView != null && imageView.getTag() instanceof AnimatorSet) {
            AnimatorSet tagAnimator = (AnimatorSet) imageView.getTag();
            if (tagAnimator != null && tagAnimator.isRunning()) {
                tagAnimator.cancel();
            }
            imageView.setTag(null);
        }
    }

    /**
     * loopCount is an extra repeat count per animator: 0 plays once (3 s) and 2 plays three times.
     * No end listener is attached, so the set simply finishes.
     */
    public static void startBounceAnimation(ImageView imageView, int loopCount) {
        stopBounceAnimation(imageView);

        ObjectAnimator jumpAnimator = ObjectAnimator.ofFloat(imageView, "translationY",
                0, -100, 0, -80, 0, -60, 0);
        jumpAnimator.setRepeatCount(loopCount);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX",
                1f, 0.8f, 1f, 0.85f, 1f, 0.9f, 1f);
        scaleXAnimator.setRepeatCount(loopCount);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY",
                1f, 0.8f, 1f, 0.85f, 1f, 0.9f, 1f);
        scaleYAnimator.setRepeatCount(loopCount);

        currentAnimatorSet = new AnimatorSet();
        currentAnimatorSet.playTogether(jumpAnimator, scaleXAnimator, scaleYAnimator);
        currentAnimatorSet.setDuration(3000);
        currentAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        currentAnimatorSet.start();

        imageView.setTag(currentAnimatorSet);
    }

    public static boolean isAnimating(ImageView imageView) {
        if (currentAnimatorSet != null) {
            return currentAnimatorSet.isRunning();
        }
        if (imageView != null && imageView.getTag() instanceof AnimatorSet) {
            AnimatorSet animatorSet = (AnimatorSet) imageView.getTag();
            return animatorSet != null && animatorSet.isRunning();
        }
        return false;
    }

    /**
     * Pause and resume act on the static set, whichever view it belongs to.
     */
    public static void pauseBounceAnimation(ImageView imageView) {
        if (currentAnimatorSet != null && currentAnimatorSet.isRunning()) {
            currentAnimatorSet.pause();
        }
    }

    public static void resumeBounceAnimation(ImageView imageView) {
        if (currentAnimatorSet != null && currentAnimatorSet.isPaused()) {
            currentAnimatorSet.resume();
        }
    }

}
