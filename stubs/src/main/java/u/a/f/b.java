// Stand-in for AndroidX Activity's OnContextAvailableListener under its obfuscated name (a = onContextAvailable).
package u.a.f;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
