/*
 * Builds the die editor view model from a data source, application, die id and edit flag given at
 * construction, so the framework's provider can create it with those values.
 */
package quarolia;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.dice2.DiceDatabase;

public final class NsidedDiceEditorViewModelFactory implements ViewModelProvider.Factory {
   public final DiceDatabase dataSource;
   public final Application application;
   public final long dieId;
   public final boolean editDie;

   public NsidedDiceEditorViewModelFactory(DiceDatabase dataSource, Application application, long dieId, boolean editDie, long bagId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      this.dataSource = dataSource;
      this.application = application;
      this.dieId = dieId;
      this.editDie = editDie;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // Accepts the view model class itself or any of its supertypes; any other class throws
      // IllegalArgumentException.
      if (modelClass.isAssignableFrom(NsidedDiceEditorViewModel.class)) {
         return new NsidedDiceEditorViewModel(this.dataSource, this.application, this.dieId, this.editDie);
      } else {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      // The creation extras are ignored and the stored values are used instead.
      return this.create(modelClass);
   }
}
