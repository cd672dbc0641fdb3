// Stand-in for Hilt's GeneratedComponent (dagger.hilt.internal) under its obfuscated name: the marker that
// EntryPoints.get looks for on a component.
package x.a.b;

public interface a extends dagger.hilt.internal.GeneratedComponent {
}
