/*
 * Mutable holder of public flags, counters and a settings model, with no behavior of its own;
 * callers read and write the fields directly.
 */
package app.ads.listener;

import settings.SettingsModel;

public final class SettingsState {
    public boolean flagA;
    public boolean flagC;
    public boolean flagF;
    public boolean flagG;
    public SettingsModel model;
    public int countB;
    public int countD;
    public int countH;
    public int countI;
}
