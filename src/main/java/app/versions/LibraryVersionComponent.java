/*
 * Component factory that builds a VersionInfo from every Library the container provides, together
 * with the shared VersionRegistry.
 */
package app.versions;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory<Object>
{
  /**
   * Shared factory instance; it holds no state.
   */
  public static final LibraryVersionComponent instance = new LibraryVersionComponent();

  @Override
  public Object create(ComponentContainer container)
  {

    return new VersionInfo(
        container.setOf(Library.class),
        VersionRegistry.getInstance());
  }
}
