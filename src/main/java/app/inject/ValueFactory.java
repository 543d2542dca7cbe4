package app.inject;

import javax.inject.Provider;

/**
 * A provider of values, so that SingletonProvider.of can wrap an InstanceProvider.
 */
public interface ValueFactory<T> extends Provider<T>
{
}
