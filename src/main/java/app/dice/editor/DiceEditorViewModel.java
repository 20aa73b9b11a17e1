package app.dice.editor;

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

/**
 * The ViewModel of the Dice Editor Fragment where the user can create a emoji dice
 * @property database The die database of the app, will provide The database to deal with the created dice
 * @property job Since all of the data has to be handled in coroutines a defined job which can be cancelled when the view model is cleared is required
 * @property scope Coroutine scope on the main dispatcher, bound to the job
 * @property color The color of the die lashes, blue by default
 */
public final class DiceEditorViewModel extends AndroidViewModel {

    public final DiceDatabase database;
    public final CompletableJob job;
    public final CoroutineScope scope;
    public final MutableLiveData<DiceData> dieLiveData;
    public String color;
    public final MutableLiveData<DiceData> savedDieLiveData;

    public DiceEditorViewModel(DiceDatabase dataSource, Application application, long dieId, boolean editDie) {
        super(application);
        this.database = dataSource;
        job = JobKt.Job(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        // The scope runs on the main dispatcher tied to job, so cancelling job in onCleared() stops every
        // coroutine started here.
        scope = CoroutineScopeKt.CoroutineScope(mainDispatcher.plus(job));
        dieLiveData = new MutableLiveData<>();
        color = "blue";
        // The existing die is loaded only when editing; new dice start with an empty dieLiveData
        // and blue lashes.
        if (editDie) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadEditedDieCoroutine(this, dieId, null));
        }
        savedDieLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    @Override
    protected final void onCleared() {
        // Called when the view model is cleared; it cancels pending database coroutines so they do
        // not outlive the screen.
        job.cancel(null);
    }

}
