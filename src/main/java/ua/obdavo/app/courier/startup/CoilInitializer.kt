package ua.obdavo.app.courier.startup

import android.content.Context

import androidx.startup.Initializer

import coil.Coil
import coil.ImageLoader

import app.courier.titles.FirstTitleMapper

class CoilInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Coil.setImageLoader(
            ImageLoader.Builder(context)
                .componentRegistry {
                    add(FirstTitleMapper())
                }
                .availableMemoryPercentage(0.25)
                .build()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
