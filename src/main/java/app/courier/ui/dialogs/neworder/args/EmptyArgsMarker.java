/*
 * Memberless type taken as the second parameter of the order-details action's constructor.
 */
package app.courier.ui.dialogs.neworder.args;

public class EmptyArgsMarker {
}
