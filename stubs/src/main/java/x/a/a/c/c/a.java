// Stand-in for Hilt's ActivityComponentManager under its obfuscated name: the real manager, which builds an
// activity's component from its retained component (so from the application's); f() is generatedComponent().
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
}
