package quarolia;

import android.app.Application;

import androidx.lifecycle.d0_2;

import app.dice2.DiceDatabase;
import pc.b1_2;
import pc.i0;
import pc.j1_2;
import uc.o_2;

public final class QuaroLiaViewModel extends androidx.lifecycle.b_2 {

  public final DiceDatabase database;
  public final b1_2 job;
  public final uc.e_2 scope;
  public final d0_2 loadingState;
  public final d0_2 errorState;

   public QuaroLiaViewModel(DiceDatabase database, Application application, long dieId, boolean editDie) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database, "database");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
      super(application);
      this.database = database;
      // The scope joins this job with the main dispatcher, so cancelling the job stops every task
      // the scope launched.
      this.job = xb.a_2.f();
      wc.d_2 defaultDispatcher = i0.a;
      j1_2 mainDispatcher = o_2.a;
      mainDispatcher.getClass();
      this.scope = pb.o_2.c(xb.a_2.h0(mainDispatcher, this.job));
      this.loadingState = new d0_2();
      // Only edit mode loads an existing die; new dice start with empty loading state.
      if (editDie) {
         pb.o_2.K(this.scope, null, 0, new InitDieContinuation(this, dieId, null), 3);
      }

      this.errorState = new d0_2();
      new d0_2();
   }

   public static int parseSides(String text) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
      // Empty text means 2 sides; any other non-numeric text throws NumberFormatException.
      return kotlin.jvm.internal.Intrinsics.areEqual(text, "") ? 2 : Integer.parseInt(text);
   }

   @Override
   public final void h() {
      // Cancels all launched work when the view model is cleared.
      this.job.a(null);
   }
}
