/*
 * Tests SingletonProvider's caching. The delegate runs at most once, even when it returns null.
 * Wrapping a provider that already caches returns it as is. A delegate that calls back into the
 * same provider and gets a different value fails with IllegalStateException.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.inject.Provider;

import org.junit.Test;

public class SingletonProviderTest {

    /** Counts its calls; gives the given value. */
    private static final class Counting implements Provider<Object> {
        final Object value;
        int calls;

        Counting(Object value) {
            this.value = value;
        }

        @Override
        public Object get() {
            calls++;
            return value;
        }
    }

    @Test
    public void computesOnceAndCachesANullResultToo() {
        // A delegate that returns null tests that null is cached as a real result rather than
        // treated as "not yet computed".
        Counting delegate = new Counting(null);
        Provider<Object> singleton = SingletonProvider.of(delegate);
        assertNull(singleton.get());
        assertNull(singleton.get());
        assertEquals(1, delegate.calls);
        // Wrapping a SingletonProvider again returns that same object, not a second layer.
        assertSame(singleton, SingletonProvider.of(singleton));
    }

    @Test
    public void wrapsAnInstanceProvider() {
        Object instance = new Object();
        assertSame(instance, SingletonProvider.of(new InstanceProvider<>(instance)).get());
    }

    @Test
    public void aReentrantDifferentResultIsRefused() {
        // A one-element array lets the anonymous delegate refer to the provider that is still
        // being built around it.
        final SingletonProvider<Object>[] singleton = new SingletonProvider[1];
        singleton[0] = new SingletonProvider<>(new Provider<Object>() {
            boolean entered;

            @Override
            public Object get() {
                if (entered) {
                    return "inner";
                }
                entered = true;
                // The nested call gets "inner" and caches it. The outer call then returns "outer",
                // and the provider refuses the mismatch with the message checked below.
                singleton[0].get();
                return "outer";
            }
        });
        try {
            singleton[0].get();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Scoped provider was invoked recursively returning different results: inner & outer."
                    + " This is likely due to a circular dependency.", expected.getMessage());
        }
    }
}
