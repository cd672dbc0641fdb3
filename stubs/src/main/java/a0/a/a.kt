// Stands in for javax.inject.Provider (obfuscated a0.a.a): get() gives the provided instance.
package a0.a

interface a<T> : javax.inject.Provider<T>
