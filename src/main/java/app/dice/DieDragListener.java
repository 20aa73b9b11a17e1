/*
 * Lets a die view act as a drop target during drag-and-drop. It accepts only plain-text drags,
 * dims the view while a drag hovers over it and restores it on exit, drop or end. On a drop it
 * reads the source die index from the clip text and the target index from the view's tag. It then
 * drives the view model's scale-out and lock LiveData before starting the background move. The
 * clip text is written by the touch listener that starts the drag.
 */
package app.dice;

import android.content.ClipData;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import com.pelvalix.dice_simulator_baw.diceRoll.DiceRollFragment;

import java.util.List;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;

/**
 * Drop target for die views. A drop resets every lock and launches MoveDieCoroutine from the
 * dragged index to this view's index.
 */
public final class DieDragListener implements View.OnDragListener {
   /**
    * Shared with the other listeners. Its LiveData and coroutine scope are driven from the main
    * thread here.
    */
   public final DiceViewModel diceRollViewModel;

   public DieDragListener(DiceViewModel diceRollViewModel) {
      this.diceRollViewModel = diceRollViewModel;
   }

   @Override
   public final boolean onDrag(View v, DragEvent event) {
      int ZERO = DiceRollFragment.ZERO;
      DiceViewModel diceRollViewModel = this.diceRollViewModel;
      ImageView imageView = null;
      switch (event.getAction()) {
         case DragEvent.ACTION_DRAG_STARTED:
            // Returning false for any other MIME type tells Android this view wants no further
            // events for that drag. The accepting path breaks out to the shared
            // invalidate-and-return-true at the end.
            if (event.getClipDescription().hasMimeType("text/plain")) {
               break;
            }
            return false;
         case DragEvent.ACTION_DRAG_LOCATION:
            return true;
         case DragEvent.ACTION_DROP: {
            ClipData.Item itemAt = event.getClipData().getItemAt(0);
            // Both indices must be decimal text. A non-numeric clip text or tag makes parseInt
            // throw a NumberFormatException out of onDrag. For example, a drag from die "3" onto a
            // view tagged "0" moves index 3 to index 0.
            int dieIndexDraggedFrom = Integer.parseInt(itemAt.getText().toString());
            int dieIndexDroppedTo = Integer.parseInt(v.getTag().toString());
            List list = diceRollViewModel.diceLiveData.getValue();
            if (list != null) {
               int i = 0;
               // Posts each die index in turn to scaleOutLive, so observers are notified once per
               // die, from 0 up to size - 1. A null list skips this step.
               for (Object die : list) {
                  int next = i + 1;
                  // Overflow guard from Kotlin's indexed iteration. It can only fire after
                  // Integer.MAX_VALUE items.
                  if (i < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  diceRollViewModel.scaleOutLive.setValue(i);
                  i = next;
               }
            }

            MutableLiveData[] diceLocked = diceRollViewModel.diceLocked;
            for (MutableLiveData it : diceLocked) {
               it.setValue(Boolean.FALSE);
            }

            // The move runs in the view model's scope. The LiveData updates above are made
            // synchronously before it is launched, so observers have seen them before the job
            // starts.
            MoveDieCoroutine job = new MoveDieCoroutine(diceRollViewModel, dieIndexDraggedFrom, dieIndexDroppedTo, null);
            BuildersKt.launch(diceRollViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
            boolean isImageView = v instanceof ImageView;
            ImageView droppedView;
            if (isImageView) {
               droppedView = (ImageView) v;
            } else {
               droppedView = null;
            }

            if (droppedView != null) {
               // Undoes the hover styling set in ACTION_DRAG_ENTERED, and any color filter.
               droppedView.clearColorFilter();
            }

            if (isImageView) {
               imageView = (ImageView) v;
            }

            if (imageView != null) {
               imageView.setAlpha(1.0F);
            }
            break;
         }
         case DragEvent.ACTION_DRAG_ENDED: {
            if (v instanceof ImageView) {
               imageView = (ImageView) v;
            }

            if (imageView != null) {
               imageView.clearColorFilter();
            }

            // Every listening view receives the end event, not only the target, so each one clears
            // its own filter.
            v.invalidate();
            Log.v("DragDrop Example", event.getResult() ? "The drop was handled.}" : "The drop didn't work.");
            return true;
         }
         case DragEvent.ACTION_DRAG_ENTERED:
            if (v instanceof ImageView) {
               imageView = (ImageView) v;
            }

            if (imageView != null) {
               // Partial transparency marks the view under the finger as a possible target. The
               // exit and drop paths put alpha back to 1.
               imageView.setAlpha(0.7F);
            }

            v.invalidate();
            return true;
         case DragEvent.ACTION_DRAG_EXITED:
            if (v instanceof ImageView) {
               imageView = (ImageView) v;
            }

            if (imageView != null) {
               imageView.setAlpha(1.0F);
            }

            v.invalidate();
            return true;
         default: {
            Log.e("DragDrop Example", "Unknown action type received by View.OnDragListener.");
            return false;
         }
      }

      v.invalidate();
      return true;
   }
}
