/*
 * Factory whose get returns the instance passed to its constructor on every call, including null.
 */
package app.inject;

import dagger.internal.Factory;

public final class InstanceProvider<T> implements Factory<T>
{

  static {
    new InstanceProvider<Object>(null);
  }

  public final T instance;

  public InstanceProvider(T instance)
  {
    this.instance = instance;
  }

  @Override
  public T get()
  {
    return instance;
  }
}
