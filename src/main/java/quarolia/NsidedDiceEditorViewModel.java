/*
 * Holds the die editor's state: the database, a job and a main-thread coroutine scope built on it,
 * and live data for the current die and the saved die. When editing, construction starts loading
 * the die in that scope, and clearing the view model cancels the job.
 */
package quarolia;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

import app.dice2.DiceData;
import app.dice2.DiceDatabase;

public final class NsidedDiceEditorViewModel extends AndroidViewModel {

  public final DiceDatabase database;
  public final CompletableJob job;
  public final CoroutineScope scope;
  public final MutableLiveData<DiceData> dieLiveData;
  public final MutableLiveData<DiceData> savedDieLiveData;

   public NsidedDiceEditorViewModel(DiceDatabase database, Application application, long dieId, boolean editDie) {
      super(application);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      this.database = database;
      // A job with no parent, so only onCleared cancels it, and with it every coroutine launched
      // in scope.
      this.job = JobKt.Job(null);
      CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
      mainDispatcher.getClass();
      // Coroutines launched here run on the main dispatcher and belong to job.
      this.scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(this.job));
      this.dieLiveData = new MutableLiveData<>();
      // Loading runs only for an existing die; a new die starts with dieLiveData empty.
      if (editDie) {
         BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitDieContinuation(this, dieId, null));
      }

      this.savedDieLiveData = new MutableLiveData<>();
      new MutableLiveData<>();
   }

   /**
    * An empty field counts as 2 sides, so "" gives 2 and "6" gives 6; any other text that is not
    * an integer, such as "-" or "six", throws NumberFormatException.
    */
   public static int parseSides(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
      return kotlin.jvm.internal.Intrinsics.areEqual(text, "") ? 2 : Integer.parseInt(text);
   }

   @Override
   protected final void onCleared() {
      // Cancelling the job stops any load or save still running once the view model goes away.
      this.job.cancel(null);
   }
}
