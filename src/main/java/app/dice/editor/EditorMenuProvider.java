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
import androidx.core.view.MenuProvider;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.ActivityResultLauncher;

/**
 * A menu provider for the options menu of the dice editor.
 * @param pickMedia The pick media launcher which allows the user to switch an emoji photo
 * @param fragment The dice editor fragment the menu belongs to
 * @param binding The App Views, used to anchor the color menu at the lashes.
 * @param viewModel the current view model holding the database.
 * @property onMenuItemSelected Provides a reaction to the selected menu option
 * @return Provides the color submenu for the lashes or allows the user to import photos for the emoji dice sides.
 */
public final class EditorMenuProvider implements MenuProvider {
    public final ActivityResultLauncher<PickVisualMediaRequest> pickMedia;
    public final DiceEditorFragment fragment;
    public final DiceEditorBaseBinding binding;
    public final DiceEditorViewModel viewModel;

    public EditorMenuProvider(ActivityResultLauncher<PickVisualMediaRequest> pickMedia,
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
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Both items are always shown while this provider is attached.
        menu.findItem(R.id.addPhoto).setVisible(true);
        menu.findItem(R.id.changeColor).setVisible(true);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.addPhoto:
                pickMedia.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE));
                return true;
            case R.id.changeColor: {
                //Show option for the big lashes to change the color
                PopupMenu menuChangeColor = new PopupMenu(fragment.getActivity(), binding.previewCube);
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
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}
