package app.dice;

import android.app.Application;

import androidx.lifecycle.b1_2;
import androidx.lifecycle.y0_2;
import app.dice2.DiceDatabase;
import extras.CreationExtras;

/**
 * Builds a DiceViewModel from the database and application it was given.
 */
public final class DiceRollViewModelFactory implements b1_2 {
   public final DiceDatabase dataSource;
   public final Application application;

   public DiceRollViewModelFactory(DiceDatabase dataSource, Application application) {
      this.dataSource = dataSource;
      this.application = application;
   }

   @Override
   public final y0_2 c(Class modelClass) {
      // Rejects any requested class to which DiceViewModel cannot be assigned.
      if (!modelClass.isAssignableFrom(DiceViewModel.class)) {
         throw new IllegalArgumentException("Unknown ViewModel class");
      }
      return new DiceViewModel(this.dataSource, this.application);
   }

   @Override
   public final y0_2 f(Class modelClass, CreationExtras extras) {
      // Extras are ignored, so both creation paths give the same model.
      return this.c(modelClass);
   }
}
