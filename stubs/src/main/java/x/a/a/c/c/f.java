// Stand-in for Hilt's FragmentComponentManager under its obfuscated name: the real manager, which builds a
// fragment's component from its host activity's; f() is generatedComponent(), b() is findActivity().
package x.a.a.c.c;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public class f extends FragmentComponentManager {
    public f(Fragment fragment) {
        super(fragment);
    }

    public Object f() {
        return generatedComponent();
    }

    public static Context b(Context context) {
        return findActivity(context);
    }
}
