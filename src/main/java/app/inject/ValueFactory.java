package app.inject;

import api.provider.ValueProvider;

/**
 * A provider of values, so that SingletonProvider.of can wrap an InstanceProvider.
 */
public interface ValueFactory<T> extends ValueProvider<T>
{
}
