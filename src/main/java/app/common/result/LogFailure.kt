package app.common.result

import app.model.ApiResult
import m.a.a.a.v0.m.n1.c
import timber.log.Timber

/** Logs a failed call's error on this tree with [message]. */
fun Timber.Tree.logFailure(failure: ApiResult.ApiFailure<*>, message: String) = c.V0(this, failure, message)
