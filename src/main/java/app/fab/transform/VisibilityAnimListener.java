/*
 * Shows or hides a view around an animation. When showing, the view is made VISIBLE as the
 * animation starts; when hiding, it is made INVISIBLE only once the animation ends, so it stays on
 * screen while animating.
 */
package app.fab.transform;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimListener extends AnimatorListenerAdapter {
    public final boolean showing;
    public final View view;

    public VisibilityAnimListener(boolean showing, View view) {
        this.showing = showing;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        if (this.showing) {
            return;
        }
        // Android calls onAnimationEnd after a cancel too, so a cancelled hide still leaves the
        // view invisible.
        this.view.setVisibility(4);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        if (this.showing) {
            this.view.setVisibility(0);
        }
    }
}
