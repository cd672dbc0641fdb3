// Stands in for a shrinker-made helper class (w.b.a.a.a) that gathers string-building shortcuts.
package w.b.a.a;

public final class a {
    private a() {
    }

    /** new StringBuilder(start), as the shrinker outlined it. */
    public static StringBuilder v(String start) {
        return new StringBuilder(start);
    }
}
