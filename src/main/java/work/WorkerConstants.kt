package work

interface WorkerConstants {
    companion object {
        /**
         * A compile-time constant, inlined into every caller at build time.
         */
        const val VERSION = 0
    }
}
