// Stand-in for Hilt's ActivityRetainedComponent (dagger.hilt.android.components) under its obfuscated name.
package x.a.a.b;

public interface a extends dagger.hilt.android.components.ActivityRetainedComponent {
}
