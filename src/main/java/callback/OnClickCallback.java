package callback;

import android.view.View;

/**
 * A binding whose views hand their clicks back to it (what the data-binding compiler writes for a
 * layout with click expressions).
 */
public interface OnClickCallback {
    /**
     * Takes no view or id, so all clicks of a binding arrive alike.
     */
    void onCallbackClick();

    /** The click listener a binding sets on a view: every click goes back to the binding. */
    final class Listener implements View.OnClickListener {
        public final OnClickCallback callback;
        /**
         * onClick does not pass sourceId on, so the callback cannot tell which view was clicked.
         */
        public final int sourceId;

        public Listener(OnClickCallback callback, int sourceId, int kind) {
            this.callback = callback;
            this.sourceId = sourceId;
        }

        @Override
        public void onClick(View view) {
            callback.onCallbackClick();
        }
    }
}
