package app.dice.editor;

import android.app.Application;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.y0_2;

import app.dice2.DiceDatabase;

public final class DiceEditorViewModelFactory implements b1_2 {
    public final DiceDatabase dataSource;
    public final Application application;
    public final long dieId;
    public final boolean editDie;

    // bagId is accepted but not used by the view model
    public DiceEditorViewModelFactory(DiceDatabase dataSource, Application application, long dieId, boolean editDie, long bagId) {
        this.dataSource = dataSource;
        this.application = application;
        this.dieId = dieId;
        this.editDie = editDie;
    }

    @Override
    public final y0_2 c(Class modelClass) {
        // Only DiceEditorViewModel or one of its supertypes can be requested; any other class
        // throws.
        if (!modelClass.isAssignableFrom(DiceEditorViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // Each call creates a new view model, which starts a load when editDie is true.
        return new DiceEditorViewModel(dataSource, application, dieId, editDie);
    }

    @Override
    public final y0_2 f(Class modelClass, j4.d_2 extras) {
        // Extras are ignored; creation depends only on the values given to the constructor.
        return c(modelClass);
    }
}
