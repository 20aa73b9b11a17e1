package app.dice.editor;

import android.app.Application;

import androidx.lifecycle.d0_2;

import app.dice2.DiceDatabase;
import pc.b1_2;
import pc.i0;
import pc.j1_2;

/**
 * The ViewModel of the Dice Editor Fragment where the user can create a emoji dice
 * @property database The die database of the app, will provide The database to deal with the created dice
 * @property job Since all of the data has to be handled in coroutines a defined job which can be cancelled when the view model is cleared is required
 * @property scope Coroutine scope on the main dispatcher, bound to the job
 * @property color The color of the die lashes, blue by default
 */
public final class DiceEditorViewModel extends androidx.lifecycle.b_2 {

    public final DiceDatabase database;
    public final b1_2 job;
    public final uc.e_2 scope;
    public final d0_2 dieLiveData;
    public String color;
    public final d0_2 messageLiveData;

    public DiceEditorViewModel(DiceDatabase dataSource, Application application, long dieId, boolean editDie) {
        super(application);
        this.database = dataSource;
        job = xb.a_2.f();
        wc.d_2 dispatcher = i0.a;
        j1_2 mainDispatcher = uc.o_2.a;
        // The scope runs on the main dispatcher tied to job, so cancelling job in h() stops every
        // coroutine started here.
        scope = pb.o_2.c(xb.a_2.h0(mainDispatcher, job));
        dieLiveData = new d0_2();
        color = "blue";
        // The existing die is loaded only when editing; new dice start with an empty dieLiveData
        // and blue lashes.
        if (editDie) {
            pb.o_2.K(scope, null, 0, new LoadDieCoroutine2(this, dieId, null), 3);
        }
        messageLiveData = new d0_2();
        new d0_2();
    }

    @Override
    public final void h() {
        // Called when the view model is cleared; it cancels pending database coroutines so they do
        // not outlive the screen.
        job.a(null);
    }

}
