// Stand-in for AndroidX Navigation's NavDirections under its obfuscated name: a() is getArguments(),
// b() is getActionId().
package u.s;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public interface r extends NavDirections {
    Bundle a();

    int b();

    @Override
    default Bundle getArguments() {
        return a();
    }

    @Override
    default int getActionId() {
        return b();
    }
}
