/*
 * Holds a single navigation argument, "order", in a map keyed by argument name. fromBundle fills
 * it and requires the key to be present with a non-null value. It throws IllegalArgumentException
 * otherwise. getOrder reads the entry back, and equals, hashCode and toString all work from that
 * one entry.
 */
package app.courier.ui.dialogs.order;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ua.obdavo.app.courier.domain.models.Order;

public class NewManualOrderDialogArgs implements androidx.navigation.NavArgs {
    /**
     * Only the key "order" is ever put. A no-arg instance stays empty, so its getOrder returns
     * null.
     */
    public final HashMap arguments;

    public NewManualOrderDialogArgs() {
        this.arguments = new HashMap();
    }

    public static NewManualOrderDialogArgs fromBundle(Bundle bundle) {
        NewManualOrderDialogArgs newManualOrderDialogArgs = new NewManualOrderDialogArgs();
        // Set before any read so the bundle can load the Order class when it rebuilds the value.
        bundle.setClassLoader(NewManualOrderDialogArgs.class.getClassLoader());
        if (bundle.containsKey("order")) {
            // Both branches read the value with the same bundle.get call. The type check only
            // rejects an Order that is neither Parcelable nor Serializable, which throws
            // UnsupportedOperationException even when the key is present.
            if (!Parcelable.class.isAssignableFrom(Order.class)) {
                if (Serializable.class.isAssignableFrom(Order.class)) {
                    Order order = (Order) bundle.get("order");
                    if (order != null) {
                        newManualOrderDialogArgs.arguments.put("order", order);
                    } else {
                        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                Order order2 = (Order) bundle.get("order");
                if (order2 != null) {
                    newManualOrderDialogArgs.arguments.put("order", order2);
                } else {
                    throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
                }
            }
            return newManualOrderDialogArgs;
        }
        // Reached only when the key is absent, for example with an empty bundle.
        throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }

    public Order getOrder() {
        return (Order) this.arguments.get("order");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NewManualOrderDialogArgs.class != obj.getClass()) {
            return false;
        }
        NewManualOrderDialogArgs newManualOrderDialogArgs = (NewManualOrderDialogArgs) obj;
        // An instance holding the key and one lacking it are unequal, even if the held value would
        // compare equal to null.
        if (this.arguments.containsKey("order") != newManualOrderDialogArgs.arguments.containsKey("order")) {
            return false;
        }
        // Null on both sides counts as equal; otherwise Order.equals decides.
        return getOrder() == null ? newManualOrderDialogArgs.getOrder() == null : getOrder().equals(newManualOrderDialogArgs.getOrder());
    }

    @Override
    public int hashCode() {
        // Equivalent to 31 * 1 plus the order's hash. With no order the result is 31.
        return 31 + (getOrder() != null ? getOrder().hashCode() : 0);
    }

    @Override
    public String toString() {
        // An empty instance prints NewManualOrderDialogArgs{order=null}.
        return "NewManualOrderDialogArgs{order=" + getOrder() + "}";
    }
}
