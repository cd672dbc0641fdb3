// Stand-in for AndroidX Navigation's NavArgs (the marker of a destination's generated arguments class) under its
// obfuscated name; it is the real one.
package u.s;

public interface g extends androidx.navigation.NavArgs {
}
