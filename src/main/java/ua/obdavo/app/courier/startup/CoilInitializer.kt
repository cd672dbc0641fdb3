/*
 * Installs a process-wide Coil image loader at startup, with its memory cache capped at a quarter
 * of available app memory and a mapper that turns MultipleScaleImage data into a String.
 */
package ua.obdavo.app.courier.startup

import android.content.Context

import androidx.startup.Initializer

import coil.Coil
import coil.ImageLoader
import coil.map.Mapper
import coil.memory.MemoryCache

import app.courier.order.MultipleScaleImage
import app.courier.titles.FirstTitleMapper

class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Coil.setImageLoader(
            ImageLoader.Builder(context)
                .components {
                    val mapper = FirstTitleMapper()
                    // The result of b is cast to String, so a null or non-String result throws
                    // when a request is mapped.
                    add(Mapper<MultipleScaleImage, String> { data, _ -> mapper.b(data) as String })
                }
                .memoryCache { MemoryCache.Builder(context).maxSizePercent(0.25).build() }
                .build()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
