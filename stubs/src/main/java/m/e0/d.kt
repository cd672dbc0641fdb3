// Stand-in for Kotlin's Continuation under its obfuscated name: the real one.
package m.e0

typealias d<T> = kotlin.coroutines.Continuation<T>
