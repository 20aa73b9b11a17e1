/*
 * Publishes the running Application in a static field, which stays null until onCreate has run.
 */
package com.pelvalix.dice_simulator_baw;

import android.app.Application;

public final class AppStrings extends Application {
    public static AppStrings instance;

    @Override
    public final void onCreate()
    {
        super.onCreate();
        instance = this;
    }
}
