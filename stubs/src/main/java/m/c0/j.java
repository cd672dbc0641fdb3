// Stand-in for a shrunk class of Kotlin's collections (MapsKt/CollectionsKt, m.c0.j): K is mapOf(vararg pairs),
// an insertion-ordered map of the m.k_2 pairs.
package m.c0;

import java.util.LinkedHashMap;
import java.util.Map;

import m.k_2;

public final class j {
    private j() {
    }

    public static <K, V> Map<K, V> K(k_2<? extends K, ? extends V>[] pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (k_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
