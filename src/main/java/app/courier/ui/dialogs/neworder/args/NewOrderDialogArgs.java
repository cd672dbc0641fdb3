/*
 * Typed navigation arguments for the new-order dialog. fromBundle reads the required long orderId
 * into a raw HashMap, and getOrderId, equals, hashCode and toString read it back from there.
 */
package app.courier.ui.dialogs.neworder.args;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewOrderDialogArgs implements NavArgs {
   public final HashMap arguments = new HashMap();

   public NewOrderDialogArgs() {
   }

   public static NewOrderDialogArgs fromBundle(Bundle bundle) {
      NewOrderDialogArgs args = new NewOrderDialogArgs();
      bundle.setClassLoader(NewOrderDialogArgs.class.getClassLoader());
      if (bundle.containsKey("orderId")) {
         long orderId = bundle.getLong("orderId");
         args.arguments.put("orderId", orderId);
         return args;
      } else {
         throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
      }
   }

   public long getOrderId() {
      // Unboxing a missing entry throws NullPointerException, so read this only on instances
      // filled by fromBundle, not ones made with the bare constructor.
      return (Long)this.arguments.get("orderId");
   }

   @Override
   public boolean equals(Object object) {
      boolean result = true;
      if (this == object) {
         return true;
      } else if (object != null && NewOrderDialogArgs.class == object.getClass()) {
         NewOrderDialogArgs that = (NewOrderDialogArgs)object;
         if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            result = false;
         } else if (this.getOrderId() != that.getOrderId()) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // x ^ x >>> 32 parses as x ^ (x >>> 32) because shifts bind tighter than ^. For example,
      // orderId 7 gives 31 + 7 = 38.
      return 31 + (int)(this.getOrderId() ^ this.getOrderId() >>> 32);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("NewOrderDialogArgs{orderId=");
      builder.append(this.getOrderId());
      builder.append("}");
      return builder.toString();
   }
}
