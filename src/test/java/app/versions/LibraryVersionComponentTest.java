/*
 * Tests LibraryVersionComponent's factory. The container's Library set is listed first, in order,
 * and then whatever VersionRegistry holds. Each entry is written as name/version, separated by
 * spaces. Also tests LibraryVersion equality. VersionRegistry is a shared singleton, so each test
 * empties it afterwards.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.inject.Provider;

import org.junit.After;
import org.junit.Test;

public class LibraryVersionComponentTest {

    /** A container holding the given libraries, as the caller of the component hands in. */
    private static ComponentContainer containerOf(final Library... libraries) {
        // Only setOf answers, with the given libraries in their given order. The other lookups
        // return null because the factory under test is not expected to use them.
        return new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Set<T> setOf(Class<T> type) {
                return (Set<T>) new LinkedHashSet<>(Arrays.asList(libraries));
            }

            @Override
            public <T> T get(Class<T> type) { return null; }

            @Override
            public <T> Provider<T> getProvider(Class<T> type) { return null; }

            @Override
            public <T> Provider<Set<T>> setOfProvider(Class<T> type) { return null; }
        };
    }

    @After
    public void emptyTheRegistry() {
        // The registry's list outlives a single test, so entries added here would otherwise show
        // up in later tests.
        VersionRegistry.getInstance().libraries.clear();
    }

    @Test
    public void describesTheContainersLibrariesThenTheRegistrys() {
        ComponentContainer container = containerOf(new LibraryVersion("glide", "4.11.0"),
                new LibraryVersion("appcompat", "1.1.0"));
        assertEquals("glide/4.11.0 appcompat/1.1.0",
                ((VersionProvider) LibraryVersionComponent.instance.create(container)).describe());

        // An entry added to the registry after one create shows up in the next create's
        // description, after the container's libraries.
        VersionRegistry.getInstance().libraries.add(new LibraryVersion("ads", "5.8.0"));
        assertEquals("glide/4.11.0 appcompat/1.1.0 ads/5.8.0",
                ((VersionProvider) LibraryVersionComponent.instance.create(container)).describe());
    }

    @Test
    public void libraryVersionsAreEqualByNameAndVersion() {
        LibraryVersion glide = new LibraryVersion("glide", "4.11.0");
        assertEquals(glide, new LibraryVersion("glide", "4.11.0"));
        assertEquals(glide.hashCode(), new LibraryVersion("glide", "4.11.0").hashCode());
        assertFalse(glide.equals(new LibraryVersion("glide", "4.12.0")));
        // Equality needs another LibraryVersion. The matching name/version string is not equal.
        assertFalse(glide.equals("glide/4.11.0"));
    }
}
