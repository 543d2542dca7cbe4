/*
 * Immutable library name and version pair with value-based equality, hashing and text form.
 */
package app.versions;

public final class LibraryVersion extends Library
{
  public final String libraryName;
  public final String version;

  public LibraryVersion(
      String libraryName,
      String version)
  {
    // Both fields are required. A null value throws at once, so equals and hashCode can
    // dereference them without checks.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o)
  {
       if (o == this) {
         return true;
       }

    if (o instanceof Library) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.libraryName))
          && (this.version.equals(that.version));
    }

    return false;
  }

  @Override
  public int hashCode()
  {
    // Mixes both fields with the multiplier 1000003, so pairs that are equal always hash alike.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString()
  { return
        "LibraryVersion{"
      + "libraryName=" + libraryName + ", "
      + "version=" + version + "}"; }
}
