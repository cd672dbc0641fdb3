// Stand-in for AndroidX Navigation's NavArgs under its obfuscated name (a marker: the arguments of a destination).
package u.s;

import androidx.navigation.NavArgs;

public interface g extends NavArgs {
}
