/*
 * Exposes whether GPS is enabled as a hot StateFlow. While the repository reports a fake,
 * gpsWatcher.a() is polled every second; otherwise the value from gpsWatcher.b() is used. The
 * combined stream runs only while the process is STARTED and has subscribers, and it is seeded
 * with gpsWatcher.a() at construction.
 */
package app.courier.notifications

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle

import app.brivilio.BriviLioRepository
import k.a.a.a.x.notifications.NotificationEnabledSource
import app.notifications.tickerFlow

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

import app.location.gps.GpsWatcher

class GpsStateProviderImpl(
    briviLioRepository: BriviLioRepository,
    appScope: CoroutineScope,
    private val gpsWatcher: GpsWatcher
) : NotificationEnabledSource {

    // проверяем каждую секунду состояние GPS-режима геолокации, если фейк обнаружен
    private val gpsEnabledDuringFake: Flow<Boolean?> = briviLioRepository.observe()
        .transformLatest { fakeDetected ->
            if (fakeDetected) {
                // transformLatest cancels this ticker as soon as the repository emits again, so
                // polling stops when the fake flag clears.
                tickerFlow(1L, 0L, TimeUnit.SECONDS)
                    .collect { emit(gpsWatcher.a()) }
            } else {
                // A null here makes the combine below fall back to the watcher's own flow.
                emit(null)
            }
        }

    private val isGpsEnabled: StateFlow<Boolean> =
        gpsWatcher
            .b()
            .combine(gpsEnabledDuringFake) { gpsEnabled, fakeDetected ->
                // если фейк не обнаружен, возвращаем состояние из gpsWatcher, либо состояние во время фейка
                fakeDetected ?: gpsEnabled
            }
            .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.STARTED)
            .stateIn(appScope, SharingStarted.WhileSubscribed(), gpsWatcher.a())

    override fun isEnabled(): StateFlow<Boolean> = isGpsEnabled

}
