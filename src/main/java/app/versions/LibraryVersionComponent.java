package app.versions;

import lib.core.common.components.ComponentCreator;
import lib.core.common.components.DependencyContainer;

public final class LibraryVersionComponent implements ComponentCreator
{
  public static final LibraryVersionComponent instance = new LibraryVersionComponent();

  @Override
  public Object create(DependencyContainer container)
  {

    // Combines every Library registered in the container with the shared registry's libraries.
    return new VersionInfo(
        container.getAll(Library.class),
        VersionRegistry.getInstance());
  }
}
