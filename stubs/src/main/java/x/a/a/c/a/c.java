// Stand-in for Hilt's FragmentComponentBuilder (dagger.hilt.android.internal.builders) under its obfuscated name.
package x.a.a.c.a;

public interface c extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
