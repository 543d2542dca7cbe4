/*
 * Lazily created, process-wide holder of extra library entries, built with double-checked locking
 * on a volatile field.
 */
package app.versions;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VersionRegistry
{
  public static volatile VersionRegistry instance;
  public final Set<Library> libraries = new HashSet();


  public static VersionRegistry getInstance()
  {
    VersionRegistry result = instance;

    if (result == null) {
      synchronized (VersionRegistry.class) {
        result = instance;

        if (result == null) {
          instance = result = new VersionRegistry();
        }
      }
    }

    return result;
  }

  public Set<Library> getLibraries()
  {
    // Returns a read-only view, not a copy, so later changes to the set show through it.
    synchronized (libraries) {
      return Collections.unmodifiableSet(libraries);
    }
  }
}
