/*
 * Adapts a two-argument function to BiConsumer so Map.forEach can feed it each entry.
 */
package app.analytics

import java.util.function.BiConsumer

internal class PropertyBiConsumerAdapter(
    private val function: (name: String, value: String?) -> Unit
) : BiConsumer<String, String?> {

    override fun accept(name: String, value: String?) {
        function.invoke(name, value)
    }
}
