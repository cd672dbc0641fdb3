// Stand-in for AndroidX Lifecycle's ViewModelProvider under its obfuscated name; b is its Factory.
package u.q;

import androidx.lifecycle.ViewModelProvider;

public final class v0 {
    private v0() {
    }

    public interface b extends ViewModelProvider.Factory {
        /** A real factory seen as b: both create() forms hand on to it. */
        static b of(ViewModelProvider.Factory factory) {
            if (factory instanceof b) {
                return (b) factory;
            }
            return new b() {
                @Override
                public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                    return factory.create(modelClass);
                }

                @Override
                public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass,
                        androidx.lifecycle.viewmodel.CreationExtras extras) {
                    return factory.create(modelClass, extras);
                }
            };
        }
    }
}
