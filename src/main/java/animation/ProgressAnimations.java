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

    public static void animatedContent(Composer composer, int changed) {
    }

    public static void fallbackContent(int maxHeightDp, Composer composer, int changed, int defaults) {
    }
}
