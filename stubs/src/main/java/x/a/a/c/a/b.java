// Stand-in for Hilt's ActivityRetainedComponentBuilder (dagger.hilt.android.internal.builders) under its obfuscated name.
package x.a.a.c.a;

public interface b extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
