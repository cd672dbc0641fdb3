// Stand-in for Hilt's ServiceComponentBuilder (dagger.hilt.android.internal.builders) under its obfuscated name.
package x.a.a.c.a;

public interface d extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
}
