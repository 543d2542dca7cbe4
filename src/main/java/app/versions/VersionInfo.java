/*
 * Builds a space-separated name/version string from a set of libraries at construction. It appends
 * the registry's libraries each time describe is called.
 */
package app.versions;

import java.util.Iterator;
import java.util.Set;

public class VersionInfo implements VersionProvider
{

  public final VersionRegistry registry;
  public final String description;


  /**
   * Two entries a/1 and b/2 give "a/1 b/2", and an empty set gives an empty string. The order
   * follows the set's iterator.
   */
  public static String join(Set<Library> libraries)
  {
    StringBuilder result = new StringBuilder();
    for (Iterator<Library> iterator = libraries.iterator(); iterator.hasNext();) {
      LibraryVersion libraryMetadata = (LibraryVersion) iterator.next();
      result.append(libraryMetadata.libraryName).append('/').append(libraryMetadata.version);

      // Stops a trailing space from being added after the last entry.
      if (!iterator.hasNext()) {
        continue;
      }

      result.append(' ');
    }
    return result.toString();
  }


  public VersionInfo(
      final Set<Library> libraryList,
      final VersionRegistry registry)
  {
    this.description = join(libraryList);
    this.registry = registry;
  }



  @Override
  public String describe()
  {
    // The registry set is read on every call rather than cached.
    if (registry.getLibraries().isEmpty()) {
      return description;
    }

    return description + " " + join(registry.getLibraries());
  }
}
