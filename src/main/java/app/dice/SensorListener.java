package app.dice;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.List;

/**
 * Turns three-axis sensor readings into a shake detector on the given DiceViewModel.
 */
public final class SensorListener
        implements SensorEventListener {
    public final DiceViewModel viewModel;

    public SensorListener(DiceViewModel diceViewModel) {
        this.viewModel = diceViewModel;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int n) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        DiceViewModel object = this.viewModel;
        try {
            float[] values = sensorEvent.values;
            float x = values[0];
            float y = values[1];
            float z = values[2];
            // lastAcceleration keeps the previous magnitude before currentAcceleration takes the new one. The delta is
            // the jump between two readings.
            object.lastAcceleration = object.currentAcceleration;
            float delta = (object.currentAcceleration = (float) Math.sqrt(z * z + (y * y + x * x))) - object.lastAcceleration;
            // Smoothed change of the acceleration magnitude; a strong shake rolls the dice
            if ((object.shakeAcceleration = object.shakeAcceleration * 0.9f + delta) > 12.0f) {
                List list = object.diceLiveData.getValue();
                // Nothing is rolled while the dice list is unset or empty.
                if (list != null && list.size() > 0) {
                    object.rollAllDice();
                }
            }
        }
        catch (Exception exception) {
            Log.e("FirstFragment", "onSensorChanged Exception catched (illegalStateException?)", exception);
        }
    }
}
