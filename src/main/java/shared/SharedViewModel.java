package shared;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

/**
 * Activity-scoped state of the other version's emoji dice builder: the ad flags, the die chosen
 * for editing and the six sides of each of the 12 dice, read from the same preference keys that
 * the old roll screen writes.
 */
public final class SharedViewModel extends AndroidViewModel {

    // Ads show unless they were removed; nothing removes them in this version.
    public boolean adsEnabled = true;
    public boolean adsRemoved = false;

    // Index 0..11 of the selected die; without a value the builder edits die 12.
    public final MutableLiveData<Integer> selectedEmojiDice = new MutableLiveData<>();

    // A 1-based die number handed to the builder, or "false" when none is pending.
    public String prevIntent = "false";

    // Row i holds the sides 1..6 of die i+1.
    public final String[][] emojiDiceSides = new String[12][6];

    /**
     * The sides are read once, here; later preference writes are seen only by a new view model.
     */
    public SharedViewModel(Application application) {
        super(application);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(application);
        for (int i = 0; i < 12; i++) {
            for (int j = 0; j < 6; j++) {
                // Example key: die 3, side 5 reads "emoji_Dice3_side5". A missing key gives the
                // side number, so an unset die shows "1" to "6".
                emojiDiceSides[i][j] = preferences.getString("emoji_Dice" + (i + 1) + "_side" + (j + 1), String.valueOf(j + 1));
            }
        }
    }

    public void setPrevIntent(String prevIntent) {
        this.prevIntent = prevIntent;
    }
}
