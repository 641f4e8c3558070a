// Stand-in for androidx.hilt.work.WorkerAssistedFactory (hilt-work, not served).
// The assisted factory Hilt generates for each worker: builds it from WorkManager's arguments.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters workerParams);
}
