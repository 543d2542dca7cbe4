package api.provider;

/**
 * Stand-in for the outside provider interface that app.inject builds on: gives a value on each
 * call to get().
 */
public interface ValueProvider<T>
{
  T get();
}
