/*
 * On a long press of a die, logs an analytics event and opens a popup menu whose items depend on
 * the die's type and the view model's theme. It shows item icons through reflection when that
 * works, and routes item choices to a DieRowMenuListener for the same die and view. The popup is
 * stored on the fragment so the drag touch listener can dismiss it.
 */
package app.dice;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.LiveData;
import app.dice2.DiceData;
import app.mainui.DiceEditorListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvalix.dice_simulator_baw.MainActivity;
import com.pelvalix.dice_simulator_baw.R;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import java.lang.reflect.Field;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DieLongClickListener implements View.OnLongClickListener {
   /**
    * Cast to MainActivity to reach its analytics instance, so any other implementation causes a
    * ClassCastException on long click.
    */
   public final DiceEditorListener diceEditorListener;
   /**
    * Index into the view model's dice list. It is fixed when the listener is built.
    */
   public final int currentDieIndex;
   public final DiceRollFragment diceRollFragment;
   public final DiceViewModel diceRollViewModel;

   public DieLongClickListener(DiceEditorListener diceEditorListener, int currentDieIndex, DiceRollFragment diceRollFragment, DiceViewModel diceRollViewModel) {
      this.diceEditorListener = diceEditorListener;
      this.currentDieIndex = currentDieIndex;
      this.diceRollFragment = diceRollFragment;
      this.diceRollViewModel = diceRollViewModel;
   }

   @Override
   public final boolean onLongClick(View view) {
      int ZERO = DiceRollFragment.ZERO;
      DiceRollFragment fragment = this.diceRollFragment;
      DiceViewModel viewModel = this.diceRollViewModel;
      FirebaseAnalytics firebaseAnalytics = ((MainActivity) this.diceEditorListener).firebaseAnalytics;
      Bundle bundle = new Bundle();
      bundle.putString("die_index", String.valueOf(this.currentDieIndex));
      firebaseAnalytics.logEvent("die_LongClick_event", bundle);
      fragment.popupMenu = new PopupMenu(fragment.getActivity(), view);
      MenuInflater menuInflater = fragment.popupMenu.getMenuInflater();
      LiveData diceLiveData = viewModel.diceLiveData;

      List list = (List) diceLiveData.getValue();
      DiceData die;
      String type;
      // list.get throws if the index is at or past the list size. A null list, or a null entry,
      // yields a null type, which falls through to the theme-based choice below.
      if (list != null && (die = (DiceData) list.get(this.currentDieIndex)) != null) {
         type = die.type;
      } else {
         type = null;
      }

      // Pick the popup menu matching the die type and the current dice mode
      int menuRes;
      if (Intrinsics.areEqual(type, "emoji")) {
         menuRes = R.menu.change_dice_menu_edit_emoji;
      } else {
         list = (List) diceLiveData.getValue();
         if (list != null && (die = (DiceData) list.get(this.currentDieIndex)) != null) {
            type = die.type;
         } else {
            type = null;
         }

         if (Intrinsics.areEqual(type, "nSided")) {
            menuRes = R.menu.change_dice_menu_edit_dn;
         } else {
            // Themes 1 and 2 always get the number-of-sides menu. Other themes get it only for
            // "colored" dice. For example, theme 0 with a "colored" die gives
            // change_dice_numsides_only, and theme 0 with any other non-emoji, non-nSided type
            // gives change_dice_menu.
            int theme = viewModel.theme;
            boolean numSidesOnly = true;
            if (theme != 1 && theme != 2) {
               list = (List) diceLiveData.getValue();
               if (list != null && (die = (DiceData) list.get(this.currentDieIndex)) != null) {
                  type = die.type;
               } else {
                  type = null;
               }
               numSidesOnly = Intrinsics.areEqual(type, "colored");
            }
            menuRes = numSidesOnly ? R.menu.change_dice_numsides_only : R.menu.change_dice_menu;
         }
      }

      menuInflater.inflate(menuRes, fragment.popupMenu.getMenu());

      // Force the popup to show the menu item icons
      try {
         // Reaches PopupMenu's private helper and calls setForceShowIcon on it. Any reflection
         // failure is logged and the menu shows without icons.
         Field declaredField = PopupMenu.class.getDeclaredField("mPopup");
         declaredField.setAccessible(true);
         Object menuPopupHelper = declaredField.get(fragment.popupMenu);
         menuPopupHelper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menuPopupHelper, Boolean.TRUE);
      } catch (Exception e) {
         Log.e("FirstFragment", "Error showing menu icons.", e);
      } finally {
         // Shown in finally, so the menu appears even when forcing icons fails.
         fragment.popupMenu.show();
      }

      // Attached after show. Item clicks can only come later, so none are missed.
      fragment.popupMenu.setOnMenuItemClickListener(new DieRowMenuListener(viewModel, this.currentDieIndex, fragment, view));
      // Returns true, so the long click is consumed and no click follows it.
      return true;
   }
}
