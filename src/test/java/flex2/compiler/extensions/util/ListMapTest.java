/*
 * Checks that ListMap's put merges into the stored set in insertion order and returns that set,
 * that get stores an empty set for a missing key, and that the typed get returns a separate copy.
 */
package flex2.compiler.extensions.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Tests each job of ListMap: put, get and get(key, clazz).
 */
public class ListMapTest
{
	private final ListMap<String, String> map = new ListMap<String, String>();

	/**
	 * LinkedHashSet keeps insertion order, so the tests can compare element order.
	 */
	private static Set<String> set(String... values)
	{
		return new LinkedHashSet<String>(Arrays.asList(values));
	}

	@Test
	public void putMergesInOrderAndReturnsLiveSet()
	{
		map.put("k", set("b", "a"));
		Set<String> live = map.put("k", set("a", "c"));
		// The duplicate "a" keeps its first position.
		assertEquals(Arrays.asList("b", "a", "c"), Arrays.asList(live.toArray()));
		assertSame(live, map.get("k"));
	}

	@Test
	public void getStoresEmptySetForMissingKey()
	{
		assertTrue(map.get("k").isEmpty());
		assertTrue(map.containsKey("k"));
	}

	@Test
	public void getWithClassReturnsSeparateTypedCopy()
	{
		map.put("k", set("b", "a"));
		Set<String> typed = map.get("k", String.class);
		assertEquals(Arrays.asList("b", "a"), Arrays.asList(typed.toArray()));
		// Clearing the copy must leave the stored set unchanged.
		typed.clear();
		assertEquals(set("b", "a"), map.get("k"));
	}
}
