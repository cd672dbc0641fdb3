// Stands in for kotlinx.coroutines.flow.StateFlow (obfuscated b0.a.j2.g1): the real StateFlow under that name.
package b0.a.j2

typealias g1<T> = kotlinx.coroutines.flow.StateFlow<T>
