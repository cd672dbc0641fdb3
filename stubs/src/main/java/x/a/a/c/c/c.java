// Stand-in for the entry points of Hilt's ActivityRetainedComponentManager under their obfuscated names:
// c_2, ActivityRetainedLifecycleEntryPoint (on the retained component: savedStateHelper() gives the lifecycle holder);
// d, the retained lifecycle (x.a.a.a). The entry point is reached through Hilt's public HiltWrapper_ interface
// (the manager itself is package-private).
package x.a.a.c.c;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public final class c {
    private c() {
    }

    public interface c_2 extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        x.a.a.a savedStateHelper();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return savedStateHelper().lifecycle;
        }
    }

    public static class d extends x.a.a.a {
    }
}
