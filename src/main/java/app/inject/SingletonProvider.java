/*
 * Wraps a Provider so that its first result is cached and returned on every later get, using
 * double-checked locking over volatile fields. UNSET marks a value that is not yet computed, so a
 * null result is cached too.
 */
package app.inject;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T>
{
  public static final Object UNSET = new Object();

  public volatile Provider<T> provider;

  public volatile Object instance = UNSET;

  /**
   * Throws only when a value was already stored (not UNSET) and differs from the new result, which
   * happens when the delegate re-entered get on this provider while computing.
   */
  public static Object checkReentrance(Object expected, Object result)
  {
    boolean isSet = expected != UNSET;

    if (isSet && expected != result) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + expected + " & " + result + ". This is likely due to a circular dependency.");
    }
    return result;
  }

  public static <P extends Provider<T>, T> Provider<T> of(P delegate)
  {
    if (delegate == null) {
      throw new NullPointerException();
    }
    // An already-scoped provider is returned as is, so caching is never layered twice.
    if (delegate instanceof SingletonProvider) {
      return delegate;
    }
    return new SingletonProvider(delegate);
  }

  public SingletonProvider(Provider<T> delegate)
  {
    provider = delegate;
  }

  @Override
  public T get()
  {
    Object result = instance;

    if (result == UNSET) {
      synchronized (this) {
        result = instance;

        if (result == UNSET) {
          result = provider.get();
          checkReentrance(instance, result);
          instance = result;
          // Dropping the delegate lets it be collected; once instance is set, get never reads the
          // delegate again.
          provider = null;
        }
      }
    }

    return (T) result;
  }
}
