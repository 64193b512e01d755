package flex2.compiler.extensions.util;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Extension to design pattern Map. This is basically a map of lists including
 * utility methods to auto-magically adjust the keys and elements list.
 * Additionally, a class cast utility is provided which casts to a specified
 * type, explicitly what they contain.
 *
 * @param <K> Object key type.
 * @param <V> Object value type.
 *
 */
public class ListMap<K, V> extends LinkedHashMap<K, Set<V>>
{
	private static final long serialVersionUID = 3990241918261742176L;

	/**
	 * Puts a value into the map with respect to the key mapping.
	 */
	@Override
	public Set<V> put(K key, Set<V> value)
	{
		// Returns the live set stored under the key, created first if absent.
		Set<V> list = get(key);
		list.addAll(value);
		return list;
	}

	/**
	 * Returns a set of items that are associated with the key.
	 */
	@Override
	public Set<V> get(Object key)
	{
		Set<V> set = super.get(key);
		// A missing key is stored with a new empty set, so every lookup, even a read, adds the key
		// and never returns null.
		if (set == null)
		{
			set = new LinkedHashSet<V>();
			super.put((K)key, set);
		}
		return set;
	}

	/**
	 * Overloaded "get" method that returns a casted set of items based on the
	 * key for the specified class type.
	 *
	 * @param <E>   Class type to be applied to the set.
	 * @param key   The object to look up in the map
	 * @param clazz Class type to be used in the casting.
	 * @return  Returns the strongly typed set of object values.
	 */
	public <E> Set<E> get(K key, Class<E> clazz)
	{
		Set<V> list = get(key);
		// A separate set is returned in the stored order, so changing it leaves the mapping
		// unchanged.
		Set<E> casted = new LinkedHashSet<E>();
		// This is just so the set that is returned matches the type we ask
		// for. The casts are unchecked.
		for (V v : list)
		{
			casted.add((E)v);
		}
		return casted;
	}
}
