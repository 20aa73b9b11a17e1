package app.dice.editor;

import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.databinding.DiceEditorBaseBinding;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceEditor.DiceEditorFragment;

import java.lang.reflect.Field;

/**
 * A menu provider for the options menu of the dice editor.
 * @param pickMedia The pick media launcher which allows the user to switch an emoji photo
 * @param fragment The dice editor fragment the menu belongs to
 * @param binding The App Views, used to anchor the color menu at the lashes.
 * @param viewModel the current view model holding the database.
 * @property a Provides a reaction to the selected menu option
 * @return Provides the color submenu for the lashes or allows the user to import photos for the emoji dice sides.
 */
public final class EditorMenuProvider implements l3.s_2 {
    public final e.c_2 pickMedia;
    public final DiceEditorFragment fragment;
    public final DiceEditorBaseBinding binding;
    public final DiceEditorViewModel viewModel;

    public EditorMenuProvider(e.e_2 pickMedia,
                              DiceEditorFragment fragment,
                              DiceEditorBaseBinding binding,
                              DiceEditorViewModel viewModel) {
        this.pickMedia = pickMedia;
        this.fragment = fragment;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    // Shows the add photo and change color items
    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
        // Both items are always shown while this provider is attached.
        menu.findItem(R.id.addPhoto).setVisible(true);
        menu.findItem(R.id.changeColor).setVisible(true);
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.addPhoto:
                pickMedia.a(q7.a_2.n());
                return true;
            case R.id.changeColor: {
                //Show option for the big lashes to change the color
                PopupMenu menuChangeColor = new PopupMenu(fragment.i(), binding.lascheLinks);
                menuChangeColor.getMenuInflater().inflate(R.menu.change_color_menu, menuChangeColor.getMenu());

                //Force the popup to show the menu icons via reflection
                try {
                    Field field = PopupMenu.class.getDeclaredField("mPopup");
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(menuChangeColor);
                    menuPopupHelper.getClass()
                            .getDeclaredMethod("setForceShowIcon", boolean.class)
                            .invoke(menuPopupHelper, Boolean.TRUE);
                } catch (Exception e) {
                    Log.e("FirstFragment", "Error showing menu icons.", e);
                } finally {
                    //Fertig, anzeigen
                    menuChangeColor.show();
                }
                //click listener for the color options
                menuChangeColor.setOnMenuItemClickListener(new DieMenuClickListener(viewModel, binding, 1));
                return true;
            }
            default:
                // Returning false lets other menu providers handle items not listed here.
                return false;
        }
    }

    @Override
    public final void b(Menu menu) {
    }

    @Override
    public final void d(Menu menu) {
    }
}
