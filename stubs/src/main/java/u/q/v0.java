// Stand-in for AndroidX Lifecycle's ViewModelProvider under its obfuscated name; b is its Factory.
package u.q;

import androidx.lifecycle.ViewModelProvider;

public final class v0 {
    private v0() {
    }

    public interface b extends ViewModelProvider.Factory {
    }
}
