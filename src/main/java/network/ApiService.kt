package network

/** Marks a service whose calls return [app.model.ApiResult] through the app's call adapter. */
interface ApiService
