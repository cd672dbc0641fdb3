/*
 * Adapts a two-argument function to BiConsumer, letting Map.forEach hand each entry to
 * Identify.set.
 */
package app.analytics.providers

import java.util.function.BiConsumer

internal class AmplitudeBiConsumerAdapter(
    private val function: (name: String, value: String?) -> Unit
) : BiConsumer<String, String?> {

    override fun accept(name: String, value: String?) {
        function.invoke(name, value)
    }
}
