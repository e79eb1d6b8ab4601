/*
 * Every getter alias reads one shared map, and every resolver alias calls resolve. resolve finds
 * the calling class from the stack, searches it and then its enclosing classes, and caches the
 * member only when found. Nothing here removes an entry, so a member stays cached once found.
 */
package com.b.support;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The protected code's hidden-call runtime. Each site asks the getter for its key first and, on a miss, the
 * resolver with the member's name and parameter types (no types: a field); the resolver keeps what it finds
 * under key = hash ^ 0xE7BCD6BF. The hidden host classes that the protection shipped beside the code are not in
 * this tree, so a member is looked for in the calling class (and its enclosing classes) only; when none is there,
 * the call fails as a reflective miss does.
 */
public class ReflectionCache {
	/**
	 * The stored key is hash ^ KEY_MASK, so a getter must be called with the already-combined
	 * value. For example, hash 0 is stored under 0xE7BCD6BF.
	 */
	private static final int KEY_MASK = 0xE7BCD6BF;
	/**
	 * Lets sites resolve concurrently; if two resolve the same hash, the last put wins.
	 */
	private static final ConcurrentHashMap<Integer, Object> members = new ConcurrentHashMap<>();

	/**
	 * Returns null on a miss, which is the signal to call a resolver with the member's name and
	 * types.
	 */
	public static Object getCached(int key) {
		return members.get(key);
	}

	public static Object lookup(int key) {
		return getCached(key);
	}

	public static Object get(int key) {
		return getCached(key);
	}

	public static Object find(int key) {
		return getCached(key);
	}

	public static Object findCached(int key) {
		return getCached(key);
	}

	public static Object cached(int key) {
		return getCached(key);
	}

	public static Object getMethod(int key) {
		return getCached(key);
	}

	public static Object getCachedMethod(int key) {
		return getCached(key);
	}

	public static Object resolve(char tag, int from, int size, int hash, boolean flag, String name, Class[] types)
			throws ReflectiveOperationException {
		// Walks the stack from the innermost frame. Frames of ReflectionCache or its subclasses,
		// this method and its aliases, are skipped, and the first other class becomes the caller.
		// Class.forName with false does not run that class's static initialisers.
		Class<?> caller = ReflectionCache.class;
		for (StackTraceElement frame : new Throwable().getStackTrace()) {
			caller = Class.forName(frame.getClassName(), false, ReflectionCache.class.getClassLoader());
			if (!ReflectionCache.class.isAssignableFrom(caller))
				break;
		}
		// getDeclaredField and getDeclaredMethod see only the members declared by that class, not
		// inherited ones. Stepping through enclosing classes therefore lets a nested class reach
		// its outer class's members.
		for (Class<?> host = caller; host != null; host = host.getEnclosingClass()) {
			try {
				Object member;
				if (types == null) {
					Field field = host.getDeclaredField(name);
					// Made accessible so that private members can be used by the call site.
					field.setAccessible(true);
					member = field;
				} else {
					Method method = host.getDeclaredMethod(name, types);
					method.setAccessible(true);
					member = method;
				}
				// Only a successful lookup is cached, so a member that is never found is searched
				// for again on every call.
				members.put(hash ^ KEY_MASK, member);
				return member;
			} catch (NoSuchFieldException | NoSuchMethodException miss) {
				// not in this class: try the enclosing one
			}
		}
		// Null types means a field was asked for; an empty array means a method with no
		// parameters.
		if (types == null)
			throw new NoSuchFieldException(name);
		throw new NoSuchMethodException(name);
	}

	public static Object load(char tag, int from, int size, int hash, boolean flag, String name, Class[] types)
			throws ReflectiveOperationException {
		return resolve(tag, from, size, hash, flag, name, types);
	}

	public static Object loadMethod(char tag, int from, int size, int hash, boolean flag, String name, Class[] types)
			throws ReflectiveOperationException {
		return resolve(tag, from, size, hash, flag, name, types);
	}

	public static Object resolveMethod(char tag, int from, int size, int hash, boolean flag, String name,
			Class[] types) throws ReflectiveOperationException {
		return resolve(tag, from, size, hash, flag, name, types);
	}

	public static Object lookupMember(char tag, int from, int size, int hash, boolean flag, String name,
			Class[] types) throws ReflectiveOperationException {
		return resolve(tag, from, size, hash, flag, name, types);
	}

	public static Object findMethod(char tag, int from, int size, int hash, boolean flag, String name, Class[] types)
			throws ReflectiveOperationException {
		return resolve(tag, from, size, hash, flag, name, types);
	}

	public static Object createMethod(char tag, int from, int size, int hash, boolean flag, String name,
			Class[] types) throws ReflectiveOperationException {
		return resolve(tag, from, size, hash, flag, name, types);
	}

	/** The host class is named only by the hidden class table, which is not in the tree. */
	public static Object lookupClass(char tag, int from, int size) throws ClassNotFoundException {
		throw new ClassNotFoundException();
	}
}
