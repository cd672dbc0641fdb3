/*
 * Navigation directions to the manual new-order dialog, carrying one required Order under the key
 * order. getArguments writes it into a Bundle as Parcelable or Serializable, depending on which
 * interface the Order class implements. equals and hashCode combine the order with the action id.
 */
package app.courier.core;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ua.obdavo.app.courier.domain.models.Order;
import ua.obdavo.courier_app.R;

public class NewManualOrderDialogArgs implements androidx.navigation.NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    public NewManualOrderDialogArgs(Order order, EmptyArgsMarker marker) {
        // Rejects null at construction, so a newly built instance holds an order.
        if (order == null) {
            throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("order", order);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("order")) {
            Order order = (Order) this.arguments.get("order");
            // The test is on the Order class, not the instance: if Order implements Parcelable
            // this branch is taken for every value, and a null value also goes through
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(Order.class) || order == null) {
                __result.putParcelable("order", Parcelable.class.cast(order));
            } else if (Serializable.class.isAssignableFrom(Order.class)) {
                __result.putSerializable("order", Serializable.class.cast(order));
            } else {
                // Reached only when Order implements neither interface, in which case every call
                // with an order present throws.
                throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    public Order getOrder() {
        return (Order) arguments.get("order");
    }

    @Override
    public int getActionId() {
        return R.id.action_global_newManualOrderDialog;
    }

    @SuppressWarnings("unchecked")
    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewManualOrderDialogArgs that = (NewManualOrderDialogArgs) object;
        if (arguments.containsKey("order") != that.arguments.containsKey("order")) {
            return false;
        }
        // Uses Order.equals, so two directions holding distinct but equal Order objects compare
        // equal.
        if (getOrder() != null ? !getOrder().equals(that.getOrder()) : that.getOrder() != null) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int result = 1;
        // A null order contributes 0 to the hash.
        result = 31 * result + (getOrder() != null ? getOrder().hashCode() : 0);
        result = 31 * result + (getActionId());
        return result;
    }

    @Override public String toString() {
        return "ActionGlobalNewManualOrderDialog(actionId=" + getActionId()
                + "){"
                + "order=" + getOrder()
                + "}";
    }
}
