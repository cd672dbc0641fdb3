package app.courier.common.state

interface ExecutionModeListener
