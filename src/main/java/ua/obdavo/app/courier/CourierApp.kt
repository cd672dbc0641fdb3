package ua.obdavo.app.courier

import app.courier.core.CourierApplicationBase

/** The courier app's Application (the manifest names it): its base builds and injects the app's graph, AppComponent. */
class CourierApp : CourierApplicationBase()
