package com.runtime.reflect;

import com.b.support.ReflectionCache;

/** The hidden-call runtime (ReflectionCache) under the name that some protected files call it by. */
public class MethodResolver extends ReflectionCache {
}
