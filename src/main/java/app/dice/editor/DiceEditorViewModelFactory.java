/*
 * Builds a DiceEditorViewModel from a database, application, die id and edit flag held since
 * construction, so the view model can take constructor arguments the default provider cannot
 * supply.
 */
package app.dice.editor;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.dice2.DiceDatabase;

public final class DiceEditorViewModelFactory implements ViewModelProvider.Factory {
    public final DiceDatabase dataSource;
    public final Application application;
    public final long dieId;
    public final boolean editDie;

    // bagId is accepted but not used by the view model
    public DiceEditorViewModelFactory(DiceDatabase dataSource, Application application, long dieId, boolean editDie, long bagId) {
        this.dataSource = dataSource;
        this.application = application;
        this.dieId = dieId;
        // When editDie is true the view model loads dieId at once; when false dieId is never read.
        this.editDie = editDie;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Accepts DiceEditorViewModel or any of its supertypes, such as ViewModel; any other class
        // throws.
        if (!modelClass.isAssignableFrom(DiceEditorViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        return new DiceEditorViewModel(dataSource, application, dieId, editDie);
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Extras are ignored, so this overload gets the same class check and result.
        return create(modelClass);
    }
}
