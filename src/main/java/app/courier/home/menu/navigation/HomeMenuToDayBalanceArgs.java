/*
 * Describes one navigation from the home menu to the day-balance screen: a required DayBalance
 * plus the destination action id. getArguments writes the held value into a Bundle under the key
 * dayBalance and picks Parcelable or Serializable storage from the class type. equals, hashCode
 * and toString all build on that same map entry and the action id.
 */
package app.courier.home.menu.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import ua.obdavo.app.courier.domain.models.DayBalance;
import ua.obdavo.courier_app.R;

public class HomeMenuToDayBalanceArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public HomeMenuToDayBalanceArgs(DayBalance dayBalance, NavArgsMarker marker) {
        // A null balance is rejected before anything is stored in the map.
        if (dayBalance == null) {
            throw new IllegalArgumentException("Argument \"dayBalance\" is marked as non-null but was passed a null value.");
        }
        arguments.put("dayBalance", dayBalance);
    }

    public DayBalance getDayBalance() {
        return (DayBalance) arguments.get("dayBalance");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("dayBalance")) {
            DayBalance dayBalance = (DayBalance) arguments.get("dayBalance");
            // The choice depends on DayBalance's declared type, not on the value. A Parcelable
            // class is always stored with putParcelable; otherwise a Serializable class is stored
            // with putSerializable.
            if (Parcelable.class.isAssignableFrom(DayBalance.class) || dayBalance == null) {
                bundle.putParcelable("dayBalance", (Parcelable) Parcelable.class.cast(dayBalance));
            } else if (Serializable.class.isAssignableFrom(DayBalance.class)) {
                bundle.putSerializable("dayBalance", (Serializable) Serializable.class.cast(dayBalance));
            } else {
                // Thrown on every getArguments call if DayBalance is neither Parcelable nor
                // Serializable.
                throw new UnsupportedOperationException(DayBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeMenuFragment_to_dayBalanceFragment;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || HomeMenuToDayBalanceArgs.class != object.getClass()) {
            return false;
        }
        HomeMenuToDayBalanceArgs other = (HomeMenuToDayBalanceArgs) object;
        // Two directions are equal only if both hold the key or both lack it, and their balances
        // are equal under a null-safe comparison.
        if (arguments.containsKey("dayBalance") != other.arguments.containsKey("dayBalance")) {
            return false;
        }
        if (getDayBalance() == null ? other.getDayBalance() == null : getDayBalance().equals(other.getDayBalance())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: a balance hash of 5 gives (5 + 31) * 31 = 1116, plus the action id. A null
        // balance counts as 0, giving 961 plus the id.
        return (((getDayBalance() != null ? getDayBalance().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionHomeMenuFragmentToDayBalanceFragment(actionId=" + getActionId() + "){dayBalance=" + getDayBalance() + "}";
    }
}
