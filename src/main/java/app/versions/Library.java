/*
 * Empty abstract base type for library entries that are gathered into sets.
 */
package app.versions;

public abstract class Library
{
}
