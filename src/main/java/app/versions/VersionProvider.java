/*
 * Single-method contract for producing a text description of versions.
 */
package app.versions;

public interface VersionProvider
{
  String describe();
}
