package app.courier.core.base

/**
 * The coroutine debug metadata that the decompiled continuations carry (Kotlin's own,
 * kotlin.coroutines.jvm.internal.DebugMetadata, is internal to the standard library):
 * [f] the source file, [l] its lines, [c] the suspend lambda's class, [m] its method.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DebugMetadata(val f: String = "", val l: IntArray = [], val c: String = "", val m: String = "")
