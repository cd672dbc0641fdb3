// Stand-in for Kotlin's AdaptedFunctionReference (kotlin.jvm.internal) under its obfuscated name: a function
// reference adapted to another arity or to a suspend call; it extends the real one.
package m.g0.c

open class i(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags)
