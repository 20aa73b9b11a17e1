package emojibuilder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelvalix.dice_simulator_baw.R;

import kotlin.jvm.internal.Ref;

/**
 * Turns the emoji builder's preview cube: its three faces show sides 1, 2 and 4, and after a tap
 * the opposite sides 3, 5 and 6; the next tap turns it back.
 */
public final class PreviewCubeClickListener implements View.OnClickListener {
    /**
     * Held by reference, so whoever made it sees each flip.
     */
    private final Ref.BooleanRef is1stClick;
    private final TextView[] preView;
    private final EditText[] sideTexts;
    private final Fragment fragment;

    public PreviewCubeClickListener(Ref.BooleanRef is1stClick, TextView[] preView, EditText[] sideTexts, Fragment fragment) {
        this.is1stClick = is1stClick;
        this.preView = preView;
        this.sideTexts = sideTexts;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // preView holds the faces of sides 1 and 2; the face of side 4 is looked up in the view.
        TextView preView4 = fragment.requireView().findViewById(R.id.preView4);
        // True means sides 1, 2 and 4 are showing; sideTexts indexes 2, 4 and 5 hold sides 3, 5
        // and 6.
        if (is1stClick.element) {
            // The texts are copied at tap time, so edits made after a tap show only at the next
            // tap.
            preView[0].setText(sideTexts[2].getText());
            preView[1].setText(sideTexts[4].getText());
            preView4.setText(sideTexts[5].getText());
            is1stClick.element = false;
        } else {
            preView[0].setText(sideTexts[0].getText());
            preView[1].setText(sideTexts[1].getText());
            preView4.setText(sideTexts[3].getText());
            is1stClick.element = true;
        }
    }
}
