/*
 * Singleton that passes a deserializer and a function proto to the deserializer's i method, and
 * reports the name, JVM signature and owner that describe this call as loadFunction.
 */
package app.loader

import m.a.a.a.v0.e.i as FunctionProto
import m.a.a.a.v0.k.b.v_2 as MemberDeserializer
import m.a.g
import m.g0.b.p
import m.g0.c.h
import m.g0.c.z_2

/** Callable reference to the member deserializer's loadFunction. */
object FunctionLoader : h(2), p<MemberDeserializer, FunctionProto, Any?> {
    /**
     * Returns whatever i yields, typed only as Any?.
     */
    override fun t(memberDeserializer: MemberDeserializer, proto: FunctionProto) =
        memberDeserializer.i(proto)

    override fun getName(): String = "loadFunction"
    override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    override fun getOwner(): g = z_2.a(MemberDeserializer::class.java)
}
