/*
 * Builds startup components on demand and caches what each one creates. resolve creates a
 * Component through reflection. It first resolves every listed dependency that is not yet cached,
 * then calls create with the application context and stores the result under the component's
 * class. The set of classes being resolved is passed down the recursion to detect cycles. The
 * static lock keeps a whole resolution chain under one monitor.
 */
package app.startup;

import android.content.Context;

import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {
  public static final Object lock = new Object();
  public static volatile AppInitializer instance;

  public final Context context;

  public final Set<Class<? extends Component<?>>> inProgress;

  /**
   * Maps a component class to the value its create returned, not to the Component itself.
   */
  public final Map<Class<?>, Object> components;

  public AppInitializer(Context context) {
    // Components receive the application context, never the context passed in here.
    this.context = context.getApplicationContext();
    inProgress = new HashSet<>();
    components = new HashMap<>();
  }

  public <T> T resolve(
      Class<? extends Component<?>> componentClass,
      Set<Class<?>> inProgress
  ) {
    synchronized (lock) {
      boolean tracing = Trace.isEnabled();
      try {
        if (tracing) Trace.beginSection(componentClass.getSimpleName());
        // A class that is already being resolved further up the chain means a dependency cycle.
        if (inProgress.contains(componentClass)) {
          String message = String.format("Cannot initialize %s. Cycle detected.", componentClass.getName());
          throw new IllegalStateException(message);
        }

        // On a cache miss the component is instantiated, its dependencies are resolved and then it
        // is created. On a hit the stored value is returned and dependencies are not checked
        // again.
        if (!components.containsKey(componentClass)) {
          inProgress.add(componentClass);

          try {
            // Needs a no-argument constructor. If it is missing, or any later step fails, the
            // error surfaces wrapped in StartupException.
            @SuppressWarnings("unchecked")
            Component<T> component = (Component<T>) componentClass.getDeclaredConstructor().newInstance();

            List<Class<? extends Component<?>>> dependencies = component.getDependencies();
            if (!dependencies.isEmpty()) {
              for (Class<? extends Component<?>> dependency : dependencies) {
                if (!components.containsKey(dependency)) {
                  // Dependencies are created before this component, so its create can rely on them
                  // being cached. For a cycle A→B→A, the inner call throws IllegalStateException,
                  // which B's catch and then A's catch each wrap in StartupException.
                  resolve(dependency, inProgress);
                }
              }
            }

            T c = component.create(context);
            // The class leaves the set only after create succeeds; on failure it stays in the
            // passed set.
            inProgress.remove(componentClass);

            components.put(componentClass, c);
            return c;
          } catch (Throwable t) {
            throw new StartupException(t);
          }
        } else {
          @SuppressWarnings("unchecked")
          T c = (T) components.get(componentClass);
          return c;
        }
      } finally {
        Trace.endSection();
      }
    }
  }
}
