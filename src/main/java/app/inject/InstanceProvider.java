package app.inject;

/**
 * Always returns the instance given at construction, which may be null.
 */
public final class InstanceProvider<T> implements ValueFactory<T>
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
