/*
 * Holds the navigation argument for a day-balance screen, read from a Bundle and kept in a map
 * under the key "dayBalance". fromBundle is the only method here that fills the map. getDayBalance
 * reads the value back, and equals, hashCode and toString all go through that getter.
 */
package app.courier.di.dayBalance;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ua.obdavo.app.courier.domain.models.DayBalance;

public class DayBalanceFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static DayBalanceFragmentArgs fromBundle(Bundle bundle) {
        DayBalanceFragmentArgs __result = new DayBalanceFragmentArgs();
        // Setting the class loader first lets the Bundle find the DayBalance class when it
        // unparcels or deserializes the value.
        bundle.setClassLoader(DayBalanceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("dayBalance")) {
            // Even when the key is present, it is rejected with UnsupportedOperationException
            // unless DayBalance implements Parcelable or Serializable.
            if (Parcelable.class.isAssignableFrom(DayBalance.class) || Serializable.class.isAssignableFrom(DayBalance.class)) {
                DayBalance dayBalance;
                dayBalance = (DayBalance) bundle.get("dayBalance");
                // A null under the key throws IllegalArgumentException just as a missing key does,
                // so a filled instance never holds null.
                if (dayBalance == null) {
                    throw new IllegalArgumentException("Argument \"dayBalance\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("dayBalance", dayBalance);
            } else {
                throw new UnsupportedOperationException(DayBalance.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"dayBalance\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public DayBalance getDayBalance() {
        return (DayBalance) arguments.get("dayBalance");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DayBalanceFragmentArgs.class != object.getClass()) {
            return false;
        }
        DayBalanceFragmentArgs that = (DayBalanceFragmentArgs) object;
        // An instance made with new and never filled has no entry, so it never equals one built by
        // fromBundle.
        if (arguments.containsKey("dayBalance") != that.arguments.containsKey("dayBalance")) {
            return false;
        }
        return getDayBalance() != null ? getDayBalance().equals(that.getDayBalance()) : that.getDayBalance() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a null value the result is 31 * 1 + 0 = 31. Otherwise it is 31 plus the DayBalance
        // hash.
        result = 31 * result + (getDayBalance() != null ? getDayBalance().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DayBalanceFragmentArgs{"
                + "dayBalance=" + getDayBalance()
                + "}";
    }
}
