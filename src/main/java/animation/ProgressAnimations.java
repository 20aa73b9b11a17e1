package animation;

import androidx.compose.runtime.Composer;

/**
 * The ad slot composables of the n-sided editor.
 */
public final class ProgressAnimations {
    private ProgressAnimations() {
    }

    public static void animatedContent(Composer composer, int changed) {
    }

    public static void fallbackContent(int maxHeightDp, Composer composer, int changed, int defaults) {
    }
}
