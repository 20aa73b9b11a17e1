package cursor;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * The column lookup of the dice jobs' queries.
 */
public final class ProgressAnimations {
    private ProgressAnimations() {
    }

    /** The index of a column of the cursor; a missing column throws. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
