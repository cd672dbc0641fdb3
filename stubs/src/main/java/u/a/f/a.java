// Stand-in for AndroidX Activity's ContextAwareHelper under its obfuscated name: b is the context once
// available, and a listener added to a is registered on the activity's own helper.
package u.a.f;

import android.content.Context;

import androidx.activity.ComponentActivity;

import java.util.LinkedHashSet;

public final class a {
    public Context b;

    public final LinkedHashSet<b> a;

    public a(ComponentActivity activity) {
        a = new LinkedHashSet<b>() {
            @Override
            public boolean add(b listener) {
                activity.addOnContextAvailableListener(listener);
                return super.add(listener);
            }
        };
        activity.addOnContextAvailableListener(context -> b = context);
    }
}
