package app.courier.core.base;

import android.content.Context;

import ua.obdavo.app.courier.ui.home.HomeActivity;

/**
 * OnContextAvailableListener for BaseHomeActivity to call HomeActivityInjector.
 */
public class HomeActivityInjectListener implements u.a.f.b {

    public final BaseHomeActivity activity;

    public HomeActivityInjectListener(BaseHomeActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void a(Context context) {

        if (!activity.injected) {
            activity.injected = true;

            ((HomeActivityInjector) activity.f()).inject((HomeActivity) activity);
        }
    }
}
