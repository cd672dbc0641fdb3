/*
 * Wraps a failed API result carrying an ApiError as an unchecked exception.
 */
package app.courier.errors

import ua.obdavo.app.courier.data.models.ApiError

class ApiException(reason: app.model.ApiResult.ApiFailure<ApiError>) : RuntimeException()
