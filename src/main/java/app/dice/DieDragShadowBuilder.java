/*
 * Draws the drag shadow for a die as a plain colored rectangle half the size of the dragged view,
 * with the finger at its center.
 */
package app.dice;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

public final class DieDragShadowBuilder extends View.DragShadowBuilder {
   /**
    * A solid-color drawable. Its bounds are set in onProvideShadowMetrics before Android asks for
    * the shadow to be drawn.
    */
   public final ColorDrawable shadowDrawable = new ColorDrawable(-3355444);

   public DieDragShadowBuilder(View v) {
      super(v);
   }

   @Override
   public final void onDrawShadow(Canvas canvas) {
      this.shadowDrawable.draw(canvas);
   }

   @Override
   public final void onProvideShadowMetrics(Point size, Point touch) {
      // Integer halving. For example, a 200 by 161 view gives a 100 by 80 shadow, and the touch
      // point becomes (50, 40).
      int width = this.getView().getWidth() / 2;
      int height = this.getView().getHeight() / 2;
      this.shadowDrawable.setBounds(0, 0, width, height);
      size.set(width, height);
      touch.set(width / 2, height / 2);
   }
}
