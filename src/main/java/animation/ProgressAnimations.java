package animation;

import android.database.Cursor;

import androidx.compose.runtime.Composer;
import androidx.room.util.CursorUtil;

/**
 * The ad slot composables of the n-sided editor, and the column lookup of the dice reader.
 */
public final class ProgressAnimations {
    private ProgressAnimations() {
    }

    /** The index of a column of the cursor; a missing column throws. */
    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The slot on API 28 and up: the same banner as below (the native ad pieces of unnamed/ stay out). */
    public static void animatedContent(Composer composer, int changed) {
        fallbackContent(250, composer, 6, 0);
    }

    /** A banner ad slot at most maxHeightDp high. */
    public static void fallbackContent(int maxHeightDp, Composer composer, int changed, int defaults) {
        helpers.ProgressAnimations.progressIndicator(maxHeightDp, composer, changed, defaults);
    }
}
