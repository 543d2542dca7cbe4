package lib.core.common.components;

import java.util.Set;

/**
 * Stand-in for the outside dependency container, which the caller of a ComponentCreator hands in:
 * gives every object that it holds of a type.
 */
public interface DependencyContainer
{
  <T> Set<T> getAll(Class<T> type);
}
