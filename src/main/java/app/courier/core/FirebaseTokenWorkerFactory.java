/*
 * Builds a SendNewFirebaseTokenWorker on each call of a, whatever context and parameters are
 * given, handing it the profile DAO from the stored AppComponent.
 */
package app.courier.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import u.n.a.b;

import ua.obdavo.app.courier.ui.notification.worker.SendNewFirebaseTokenWorker;

public class FirebaseTokenWorkerFactory implements b {

    /**
     * getProfileDao is read on each worker creation, not at construction.
     */
    public final AppComponent component;

    public FirebaseTokenWorkerFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters params) {
        return new SendNewFirebaseTokenWorker(context, params, component.getProfileDao());
    }
}
