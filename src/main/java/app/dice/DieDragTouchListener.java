/*
 * Starts a drag-and-drop of a die once the finger has moved a set distance from where it went
 * down. The down position is kept in shared FloatRef holders. A drag closes any open die popup
 * menu and puts the view's tag into plain-text ClipData, which DieDragListener later parses as the
 * source index.
 */
package app.dice;

import android.content.ClipData;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;
import kotlin.jvm.internal.Ref;

public final class DieDragTouchListener implements View.OnTouchListener {
   /**
    * Mutable holders are shared across touch events, so the down position stays available on later
    * MOVE events.
    */
   public final Ref.FloatRef startX;
   public final Ref.FloatRef startY;
   public final DiceRollFragment diceRollFragment;

   public DieDragTouchListener(Ref.FloatRef startX, Ref.FloatRef startY, DiceRollFragment diceRollFragment) {
      this.startX = startX;
      this.startY = startY;
      this.diceRollFragment = diceRollFragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      int ZERO = DiceRollFragment.ZERO;
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
         this.startX.element = motionEvent.getX();
         this.startY.element = motionEvent.getY();
      }

      if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
         float dx = motionEvent.getX();
         float dy = motionEvent.getY();
         dx -= this.startX.element;
         dy -= this.startY.element;
         // Straight-line distance in view pixels. For example, dx 60 and dy 80 give exactly 100,
         // which is enough to start a drag.
         float distance = (float) Math.sqrt((float) Math.pow(dx, 2.0) + (float) Math.pow(dy, 2.0));
         // Start dragging once the finger has moved far enough
         if (distance >= 100.0F) {
            try {
               // The popup opened by a long click would otherwise stay on screen during the drag.
               // Any exception here, such as when no popup exists yet, is only logged.
               this.diceRollFragment.popupMenu.dismiss();
            } catch (Exception e) {
               Log.e("DiceRollFragment", "lateinit property " + "popup_change_Dice" + " has not been initialized", e);
            }

            Object tag = view.getTag();
            // A non-text tag becomes null clip text.
            ClipData.Item item = new ClipData.Item(tag instanceof CharSequence ? (CharSequence) tag : null);
            Object tag1 = view.getTag();
            String[] mimeTypes = new String[]{"text/plain"};
            ClipData clipData = new ClipData(tag1 instanceof CharSequence ? (CharSequence) tag1 : null, mimeTypes, item);
            DieDragShadowBuilder shadowBuilder = new DieDragShadowBuilder(view);
            // startDragAndDrop exists only from API 24. On older devices no drag starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               view.startDragAndDrop(clipData, shadowBuilder, null, 0);
            }
         }
      }

      // Returning false leaves the event unconsumed, so the view's own long-click and click
      // handling still runs.
      return false;
   }
}
