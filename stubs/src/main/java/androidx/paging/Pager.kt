// Stand-in for AndroidX Paging 3 (androidx.paging is on Google's Maven, not on Maven Central): PagingConfig,
// Pager, PagingData (map, empty), cachedIn, LoadState and CombinedLoadStates, with the members the app calls.
// A Pager's PagingData loads its first page when collected, then a page before or after when an item near
// either end is read (PagingDataAdapter.getItem), keeping the pages and their load states.
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

class PagingConfig @JvmOverloads constructor(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3
)

sealed class LoadState {
    abstract val endOfPaginationReached: Boolean

    data class NotLoading(override val endOfPaginationReached: Boolean) : LoadState()

    object Loading : LoadState() {
        override val endOfPaginationReached = false
    }

    data class Error(val error: Throwable) : LoadState() {
        override val endOfPaginationReached = false
    }
}

data class CombinedLoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState)

enum class LoadType { REFRESH, PREPEND, APPEND }

/**
 * What a PagingData shows now: its items (null for a placeholder), load states, the load that made it (null when only
 * the load states changed), and how many of the items are placeholders before and after the loaded ones.
 */
internal data class PageSnapshot<T : Any>(
    val items: List<T?>,
    val loadStates: CombinedLoadStates,
    val loadType: LoadType? = LoadType.REFRESH,
    val before: Int = 0,
    val after: Int = 0
)

/** The loader behind a PagingData: [hint] tells it an item was read; [retry] and [refresh] as the adapter's. */
internal interface PageLoader<T : Any> {
    val snapshots: Flow<PageSnapshot<T>>
    fun hint(index: Int) {}
    fun retry() {}
    fun refresh() {}
}

class PagingData<T : Any> internal constructor(internal val loader: PageLoader<T>) {
    companion object {
        private val DONE = LoadState.NotLoading(true)

        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData(object : PageLoader<T> {
            override val snapshots = flowOf(PageSnapshot<T>(emptyList(), CombinedLoadStates(DONE.copy(false), DONE, DONE)))
        })
    }
}

fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> {
    val source = loader
    return PagingData(object : PageLoader<R> {
        override val snapshots = source.snapshots.map { s -> PageSnapshot(s.items.map { it?.let { v -> transform(v) } }, s.loadStates, s.loadType, s.before, s.after) }
        override fun hint(index: Int) = source.hint(index)
        override fun retry() = source.retry()
        override fun refresh() = source.refresh()
    })
}

/** Keeps the loaded pages in [scope], so that a new collector (a recreated screen) gets them without loading again. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> = map { data ->
    val source = data.loader
    PagingData(object : PageLoader<T> {
        override val snapshots = source.snapshots.shareIn(scope, SharingStarted.Lazily, 1)
        override fun hint(index: Int) = source.hint(index)
        override fun retry() = source.retry()
        override fun refresh() = source.refresh()
    })
}.shareIn(scope, SharingStarted.Lazily, 1)

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flowOf(Unit).map { PagingData(Fetcher()) }

    private inner class Fetcher : PageLoader<Value> {
        private val requests = Channel<LoadType>(Channel.UNLIMITED)
        private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
        private var states = CombinedLoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
        private var failed: LoadType? = null
        private var retrying: LoadType? = null

        override val snapshots: Flow<PageSnapshot<Value>> = channelFlow {
            requests.trySend(LoadType.REFRESH)
            for (request in requests) {
                if (!wanted(request)) continue
                states = set(request, LoadState.Loading)
                send(snapshot(null))
                states = load(request)
                send(snapshot(request))
            }
        }

        // a page before or after is loaded once the first page is in, while that end is open (or on retry after an error)
        private fun wanted(request: LoadType): Boolean {
            val retry = retrying == request
            retrying = null
            val state = when (request) {
                LoadType.REFRESH -> return true
                LoadType.PREPEND -> states.prepend
                LoadType.APPEND -> states.append
            }
            return states.refresh is LoadState.NotLoading && (state == LoadState.NotLoading(false) || retry && state is LoadState.Error)
        }

        private fun set(request: LoadType, state: LoadState) = when (request) {
            LoadType.REFRESH -> states.copy(refresh = state)
            LoadType.PREPEND -> states.copy(prepend = state)
            LoadType.APPEND -> states.copy(append = state)
        }

        private suspend fun load(request: LoadType): CombinedLoadStates {
            if (request == LoadType.REFRESH) {
                pages.clear()
                source = pagingSourceFactory()
            }
            val params = when (request) {
                LoadType.REFRESH -> PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize)
                LoadType.PREPEND -> PagingSource.LoadParams.Prepend(pages.first().prevKey!!, config.pageSize)
                LoadType.APPEND -> PagingSource.LoadParams.Append(pages.last().nextKey!!, config.pageSize)
            }
            return when (val result = source.load(params)) {
                is PagingSource.LoadResult.Page -> {
                    failed = null
                    if (request == LoadType.PREPEND) pages.add(0, result) else pages.add(result)
                    val next = set(request, LoadState.NotLoading(false))
                    next.copy(
                        prepend = LoadState.NotLoading(pages.first().prevKey == null),
                        append = LoadState.NotLoading(pages.last().nextKey == null)
                    )
                }
                is PagingSource.LoadResult.Error -> {
                    failed = request
                    set(request, LoadState.Error(result.throwable))
                }
            }
        }

        private lateinit var source: PagingSource<Key, Value>

        private fun snapshot(loadType: LoadType?): PageSnapshot<Value> {
            val items = pages.flatMap { it.data }
            if (!config.enablePlaceholders || pages.isEmpty()) return PageSnapshot(items, states, loadType)
            val before = List(pages.first().itemsBefore.coerceAtLeast(0)) { null }
            val after = List(pages.last().itemsAfter.coerceAtLeast(0)) { null }
            return PageSnapshot(before + items + after, states, loadType, before.size, after.size)
        }

        override fun hint(index: Int) {
            if (pages.isEmpty()) return
            val before = if (config.enablePlaceholders) pages.first().itemsBefore.coerceAtLeast(0) else 0
            val loaded = pages.sumOf { it.data.size }
            if (index - before < config.prefetchDistance && pages.first().prevKey != null) requests.trySend(LoadType.PREPEND)
            if (before + loaded - 1 - index < config.prefetchDistance && pages.last().nextKey != null) requests.trySend(LoadType.APPEND)
        }

        override fun retry() {
            failed?.let { retrying = it; requests.trySend(it) }
        }

        override fun refresh() {
            requests.trySend(LoadType.REFRESH)
        }
    }
}
