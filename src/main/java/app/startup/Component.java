/*
 * A startup unit: create builds the value to cache, and getDependencies names the components that
 * must be resolved before it.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface Component<T> {
  T create(Context context);

  List<Class<? extends Component<?>>> getDependencies();
}
