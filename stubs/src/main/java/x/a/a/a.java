// Stand-in for Hilt's ActivityRetainedLifecycle under its obfuscated name: holds the real lifecycle
// (RetainedLifecycleImpl, which Hilt's retained view model casts to and clears).
package x.a.a;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public class a {
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();
}
