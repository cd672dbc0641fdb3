package app.courier.errors

import ua.obdavo.app.courier.data.models.ApiError

class ApiException(reason: w.j.d.a.b<ApiError>) : RuntimeException()
