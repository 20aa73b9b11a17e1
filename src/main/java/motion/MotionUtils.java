package motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class MotionUtils {
  public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
  public static final h4.b_2 fastOutSlowInInterpolator =
          new h4.b_2();
  public static final h4.a_2 fastOutLinearInInterpolator =
          new h4.a_2();
  public static final h4.c_2 linearOutSlowInInterpolator =
          new h4.c_2();
  public static final DecelerateInterpolator decelerateInterpolator =
          new DecelerateInterpolator();

  /**
   * 根据进度计算中间值
   *
   * @param startValue 开始值
   * @param endValue   结束值
   * @param fraction   进度
   * @return 中间值
   */
  public static float lerp(float startValue, float endValue, float fraction) {
    // Unclamped: a fraction outside 0..1 extrapolates, e.g. lerp(10, 20, 1.5) gives 25.
    return (endValue - startValue) * fraction + startValue;
  }

  /**
   * 根据输入值所处的区间进度，计算中间值
   *
   * @param outputStart yStart
   * @param outputEnd   yEnd
   * @param inputStart  xStart
   * @param inputEnd    xEnd
   * @param inputValue  x
   * @return lerp(yStart, yEnd, (x - xStart)/(xEnd - xStart))
   */
  public static float lerpInRange(
          float outputStart, float outputEnd, float inputStart, float inputEnd, float inputValue) {
    // Inputs at or beyond either end clamp to that end's output, so the division below never sees
    // inputEnd equal to inputStart unless inputStart is greater than inputEnd.
    if (inputValue <= inputStart) {
      return outputStart;
    } else if (inputValue >= inputEnd) {
      return outputEnd;
    } else {
      return MotionUtils.lerp(
              outputStart, outputEnd, (inputValue - inputStart) / (inputEnd - inputStart));
    }
  }

  /**
   * Rounds only the offset, e.g. fraction 0.5 from 3 to 6 gives 3 + round(1.5) = 5.
   */
  public static int roundedLerp(float fraction, int startValue, int endValue) {
    return startValue + Math.round(fraction * (endValue - startValue));
  }
}
