// Stand-in for Kotlin's kotlin.jvm.internal.Lambda under its obfuscated name (the base of compiled lambdas,
// taking the arity): the real Lambda.
package m.g0.c;

public abstract class l<R> extends kotlin.jvm.internal.Lambda<R> {
    public l(int arity) {
        super(arity);
    }
}
