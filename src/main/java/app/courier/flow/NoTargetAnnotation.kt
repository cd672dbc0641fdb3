/*
 * An empty @Target makes this marker annotation inapplicable to any declaration.
 */
package app.courier.flow

@Target
annotation class NoTargetAnnotation
