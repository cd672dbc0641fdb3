// Stand-in for Hilt's ActivityComponentManager under its obfuscated name: the real manager, which builds the
// activity's component from its retained component; f() is generatedComponent(). a_2 stands in for its
// ActivityComponentBuilderEntryPoint.
package x.a.a.c.c;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public class a extends ActivityComponentManager {
    public a(Activity activity) {
        super(activity);
    }

    public Object f() {
        return generatedComponent();
    }

    public interface a_2 extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
    }
}
