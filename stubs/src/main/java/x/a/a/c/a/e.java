// Stand-in for Hilt's ViewModelComponentBuilder (dagger.hilt.android.internal.builders) under its obfuscated name.
package x.a.a.c.a;

public interface e extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
