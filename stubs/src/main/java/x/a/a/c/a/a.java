// Stand-in for Hilt's ActivityComponentBuilder (dagger.hilt.android.internal.builders) under its obfuscated name.
package x.a.a.c.a;

public interface a extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
