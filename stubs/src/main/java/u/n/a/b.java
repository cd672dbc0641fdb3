// Stand-in for AndroidX Hilt Work's WorkerAssistedFactory under its obfuscated name: a() builds the worker.
package u.n.a;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface b extends WorkerAssistedFactory<ListenableWorker> {
    ListenableWorker a(Context context, WorkerParameters params);

    @Override
    default ListenableWorker create(Context context, WorkerParameters params) {
        return a(context, params);
    }
}
