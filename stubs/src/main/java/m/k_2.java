// Stand-in for Kotlin's Pair under its shrunk name (m.k_2): two values, first and second.
package m;

public final class k_2<A, B> {
    public final A first;
    public final B second;

    public k_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
