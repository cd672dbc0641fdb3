// Stand-in for AndroidX Navigation's NavArgs under its obfuscated name (a marker interface), extending the real one.
package u.s;

import androidx.navigation.NavArgs;

public interface g extends NavArgs {
}
