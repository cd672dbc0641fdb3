package app.courier.common.state

/**
 * State modes of the app
 */
enum class ExecutionMode {
    FOREGROUND,

    /**
     * Only two modes exist; a `when` over them needs no else branch.
     */
    BACKGROUND
}
