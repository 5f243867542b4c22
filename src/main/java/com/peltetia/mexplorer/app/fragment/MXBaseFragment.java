/*
 * Provides a base fragment that replaces resource-selected transition animations with horizontal
 * slides built in code and gives subclasses two empty hooks. onCreateAnimator uses the incoming
 * animator resource id only as a key to pick a direction. It then slides the fragment's view by
 * one dialog width, or by the screen width as a fallback. The slide-in from the right calls
 * onFinishEnterAnimation when it ends.
 */
package com.peltetia.mexplorer.app.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;

import com.peltetia.mexplorer.R;

public class MXBaseFragment extends Fragment {
    /**
     * MXLoginFragment assigns this in onCreateView to the view it inflates.
     */
    protected View _rootView;

    @Override
    public Animator onCreateAnimator(int _transit, final boolean enter, int _nextAnim) {
        // Slide distance in pixels; getDimension returns a float, so the cast drops the fraction.
        int width = (int) getResources().getDimension(R.dimen.mx_large_activity_dialog_width);
        // A dimension that resolves to 0 falls back to the full display width, e.g. 1080 px on a
        // 1080-wide screen.
        if(width == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width= metrics.widthPixels;
        }
        ObjectAnimator objectAnimator = null;

        int animationResource = _nextAnim;
        // Each of the four known ids maps to a translationX pair; left enter runs from -width to
        // 0, so the view comes in from the left edge.
        if(animationResource == R.animator.mx_fragment_slide_left_enter) {
            objectAnimator = ObjectAnimator.ofFloat(getView(), "translationX", -width, 0.f);
        }
        else if(animationResource == R.animator.mx_fragment_slide_right_enter) {
            objectAnimator = ObjectAnimator.ofFloat(getView(), "translationX", width, 0.f);

            // Only this transition gets a listener, so onFinishEnterAnimation runs only after a
            // slide in from the right.
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onFinishEnterAnimation();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        else if(animationResource == R.animator.mx_fragment_slide_left_exit) {
            objectAnimator = ObjectAnimator.ofFloat(getView(), "translationX", 0, -width);
        }
        else if(animationResource == R.animator.mx_fragment_slide_right_exit) {
            objectAnimator = ObjectAnimator.ofFloat(getView(), "translationX", 0, width);
        }

        Animator animator = objectAnimator;
        if(animator != null) {
            // All four slides share a fixed 250 ms duration.
            animator.setDuration(250);
        }
        else {
            // Any id not matched above, including 0, keeps the framework's default animator.
            animator = super.onCreateAnimator(_transit, enter, _nextAnim);
        }
        return animator;

    }

    /**
     * Empty by default; MXLoginFragment overrides it to hide the soft keyboard on its fields.
     */
    public void hideKeyboard() {
    }

    /**
     * Called when the right-enter slide ends; does nothing unless overridden.
     */
    void onFinishEnterAnimation() {
    }
}
