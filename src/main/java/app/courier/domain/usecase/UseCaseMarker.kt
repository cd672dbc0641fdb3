/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package app.courier.domain.usecase

interface UseCaseMarker
