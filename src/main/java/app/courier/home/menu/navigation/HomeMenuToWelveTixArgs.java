/*
 * Carries a required WelveTixData from the home menu to the welve-tix dialog and names the
 * navigation action used for it. The value sits in the arguments map under the key data.
 * getArguments copies it into a Bundle, and the equality, hashing and text methods read it back
 * through getData.
 */
package app.courier.home.menu.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import ua.obdavo.app.courier.ui.welvetix.WelveTixData;
import ua.obdavo.courier_app.R;

public class HomeMenuToWelveTixArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public HomeMenuToWelveTixArgs(WelveTixData data, NavArgsMarker marker) {
        // Null data is refused, so the map receives an entry only for a real value.
        if (data == null) {
            throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("data", data);
    }

    public WelveTixData getData() {
        return (WelveTixData) this.arguments.get("data");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("data")) {
            WelveTixData data = (WelveTixData) this.arguments.get("data");
            // The storage call follows from whether WelveTixData as a class implements Parcelable
            // or Serializable. The held object's own runtime type does not matter.
            if (Parcelable.class.isAssignableFrom(WelveTixData.class) || data == null) {
                bundle.putParcelable("data", (Parcelable) Parcelable.class.cast(data));
            } else if (Serializable.class.isAssignableFrom(WelveTixData.class)) {
                bundle.putSerializable("data", (Serializable) Serializable.class.cast(data));
            } else {
                // Raised on each getArguments call when the class implements neither interface.
                throw new UnsupportedOperationException(WelveTixData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeMenuFragment_to_welveTixDialogFragment;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HomeMenuToWelveTixArgs.class != obj.getClass()) {
            return false;
        }
        HomeMenuToWelveTixArgs other = (HomeMenuToWelveTixArgs) obj;
        // Key presence must match on both sides before the values are compared. A null on both
        // sides counts as equal.
        if (this.arguments.containsKey("data") != other.arguments.containsKey("data")) {
            return false;
        }
        if (getData() == null ? other.getData() == null : getData().equals(other.getData())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // With a data hash of 10 the result is (10 + 31) * 31 = 1271, plus the action id.
        return (((getData() != null ? getData().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionHomeMenuFragmentToWelveTixDialogFragment(actionId=" + getActionId() + "){data=" + getData() + "}";
    }
}
