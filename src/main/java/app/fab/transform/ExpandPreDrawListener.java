/*
 * One-shot pre-draw callback that runs an ExpandableBehavior's w step for a view once layout is
 * done. onPreDraw first unregisters itself. It then calls w with the FAB holder, the view and a
 * value read from the FloatingActionButton, but only when the behavior's field E still equals the
 * expectedState captured at registration.
 */
package app.fab.transform;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import app.fab.FabHolder;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int expectedState;
    public final ExpandableBehavior behavior;
    public final View view;
    public final FabHolder fabHolder;

    public ExpandPreDrawListener(ExpandableBehavior expandableBehavior, View view, int expectedState, FabHolder fabHolder) {
        this.behavior = expandableBehavior;
        this.view = view;
        this.expectedState = expectedState;
        this.fabHolder = fabHolder;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        View view = this.view;
        // Removed before the check, so it never runs twice even when the state no longer matches.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int currentState = this.behavior.E;
        int expectedState = this.expectedState;
        // Only react if the behavior is still in the state this listener was registered for
        if (currentState != expectedState) {
            return false;
        }
        this.behavior.w((View) this.fabHolder, view, ((FloatingActionButton) this.fabHolder).S.a, false);
        // Returning false cancels the current draw pass, on both paths.
        return false;
    }
}
