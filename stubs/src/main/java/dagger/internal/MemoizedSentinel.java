// Stand-in for older Dagger's MemoizedSentinel (the "not yet built" marker of a double-checked scoped binding),
// which the Dagger served here (2.50) no longer has; reentrantCheck is older Dagger's DoubleCheck.reentrantCheck
// (private in 2.50): a binding built twice through reentrance must be the same instance.
package dagger.internal;

public final class MemoizedSentinel {
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        boolean isReentrant = !(currentInstance instanceof MemoizedSentinel);
        if (isReentrant && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
