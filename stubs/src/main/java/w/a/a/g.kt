// Stands in for Amplitude's com.amplitude.api.AmplitudeClient (obfuscated w.a.a.g): hands each call on to the real
// client. a() is contextAndApiKeySet() and i() is logEventAsync(), both protected in the SDK (reached by reflection);
// c() is identify(); a_5 is the client's log tag.
package w.a.a

import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.json.JSONObject

class g(private val client: AmplitudeClient) {

    fun c(identify: Identify) {
        client.identify(identify)
    }

    fun a(methodName: String): Boolean = invoke(contextAndApiKeySet, methodName) as Boolean

    fun i(
        eventType: String,
        eventProperties: JSONObject?,
        apiProperties: JSONObject?,
        userProperties: JSONObject?,
        groups: JSONObject?,
        groupProperties: JSONObject?,
        timestamp: Long,
        outOfSession: Boolean
    ) {
        invoke(
            logEventAsync, eventType, eventProperties, apiProperties, userProperties, groups, groupProperties,
            timestamp, outOfSession
        )
    }

    private fun invoke(method: Method, vararg args: Any?): Any? =
        try {
            method.invoke(client, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }

    companion object {
        const val a_5 = "com.amplitude.api.AmplitudeClient"

        private val contextAndApiKeySet: Method by lazy {
            AmplitudeClient::class.java.getDeclaredMethod("contextAndApiKeySet", String::class.java)
                .apply { isAccessible = true }
        }

        private val logEventAsync: Method by lazy {
            val json = JSONObject::class.java
            AmplitudeClient::class.java.getDeclaredMethod(
                "logEventAsync", String::class.java, json, json, json, json, json,
                Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
            ).apply { isAccessible = true }
        }
    }
}
