package helpers;

import androidx.compose.runtime.Composer;

/**
 * The ad slot composables of the editors and the saved dice screen.
 */
public final class ProgressAnimations {
    private ProgressAnimations() {
    }

    /** A banner ad slot at most maxHeightDp high. */
    public static void progressIndicator(int maxHeightDp, Composer composer, int changed, int defaults) {
    }
}
