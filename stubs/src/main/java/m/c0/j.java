// Stand-in for a shrunk class of Kotlin's collections (MapsKt/CollectionsKt, m.c0.j): K is mapOf(vararg pairs),
// an insertion-ordered map of the m.k_2 pairs; H is listOf(vararg), a0 is sortedWith.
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

    @SafeVarargs
    public static <T> java.util.List<T> H(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> java.util.List<T> a0(Iterable<? extends T> iterable, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}
