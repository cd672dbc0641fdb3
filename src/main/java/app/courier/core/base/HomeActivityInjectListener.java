/*
 * Listener that injects a BaseHomeActivity, cast to HomeActivity, through its HomeActivityInjector
 * component once the activity's context becomes available.
 */
package app.courier.core.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ua.obdavo.app.courier.ui.home.HomeActivity;

/**
 * OnContextAvailableListener for BaseHomeActivity to call HomeActivityInjector.
 */
public class HomeActivityInjectListener implements OnContextAvailableListener {

    public final BaseHomeActivity activity;

    public HomeActivityInjectListener(BaseHomeActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onContextAvailable(Context context) {

        // The injected flag lives on the activity and is set before injecting, so repeated context
        // callbacks inject only once.
        if (!activity.injected) {
            activity.injected = true;

            ((HomeActivityInjector) activity.generatedComponent()).inject((HomeActivity) activity);
        }
    }
}
