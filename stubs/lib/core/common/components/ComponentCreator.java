package lib.core.common.components;

/**
 * Stand-in for the outside component interface that app.versions implements: makes a component
 * from the dependencies that a container holds.
 */
public interface ComponentCreator
{
  Object create(DependencyContainer container);
}
