/*
 * Empty type passed as an extra constructor argument to the navigation argument classes.
 */
package app.courier.core;

public class EmptyArgsMarker {}
