/*
 * Treats the alpha of all current children of a ViewGroup as one animatable value: set stores the
 * value in a view tag and copies it onto each child, and get reads that tag back.
 */
package motion;

import android.util.Property;
import android.view.ViewGroup;

import com.pelvalix.dice_simulator_baw.R;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty childrenAlphaProperty =
      new ChildrenAlphaProperty(Float.class, "childrenAlpha");

  public ChildrenAlphaProperty(Class<Float> classType, String attributeName) {
    super(classType, attributeName);
  }

  @Override
  public Float get(ViewGroup object) {
    Object tag = object.getTag(R.id.mtrl_internal_children_alpha_tag);
    // With no tag yet, as before the first set, the value reads as fully opaque, 1.
    if (tag != null) {
      return (Float) tag;
    } else {
      return 1f;
    }
  }

  @Override
  public void set(ViewGroup object, Float value) {
    float alpha = value;
    object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
    for (int i = 0, count = object.getChildCount(); i < count; i++) {
      object.getChildAt(i).setAlpha(alpha);
    }
  }
}
