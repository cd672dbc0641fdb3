// Stand-in for Kotlin's Function1 under its obfuscated name: the real function type.
package m.g0.b

typealias l<T, R> = (T) -> R
