/*
 * Supplies the Lifecycle ViewModelProvider with DiceViewModel instances built from one
 * DiceDatabase and Application. Both create overloads end in the same check-and-construct path.
 */
package app.dice;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.dice2.DiceDatabase;

public final class DiceViewModelFactory implements ViewModelProvider.Factory {
   public final DiceDatabase dataSource;
   public final Application application;

   public DiceViewModelFactory(DiceDatabase dataSource, Application application) {
      this.dataSource = dataSource;
      this.application = application;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // The check passes for DiceViewModel and for any supertype of it, such as ViewModel itself.
      // Any other requested class is rejected.
      if (!modelClass.isAssignableFrom(DiceViewModel.class)) {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
      // A new view model is built on each call. Reuse across configuration changes is left to the
      // provider's own store.
      return new DiceViewModel(this.dataSource, this.application);
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      // The extras are ignored; the outcome depends only on the requested class.
      return this.create(modelClass);
   }
}
