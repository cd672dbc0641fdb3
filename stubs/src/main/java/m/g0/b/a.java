// Stand-in for Kotlin's Function0 under its obfuscated name: the real function type.
package m.g0.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
