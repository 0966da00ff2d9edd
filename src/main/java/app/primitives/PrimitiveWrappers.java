/*
 * Maps each primitive class, void included, to its wrapper class and back. Two mirrored tables are
 * built once in the static initializer and then frozen as unmodifiable views. wrap and unwrap look
 * a type up and return it unchanged when it has no counterpart, so either can be applied to any
 * class.
 */
package app.primitives;

import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PrimitiveWrappers {
    private static final Map<Class<?>, Class<?>> primitiveToWrapper;
    private static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    static {
        // A capacity of 16 holds the nine pairs below the default 0.75 load threshold of 12.
        // LinkedHashMap keeps insertion order, which wrapperTypes then exposes.
        LinkedHashMap primToWrap = new LinkedHashMap(16);
        LinkedHashMap<Class<?>, Class<?>> wrapToPrim = new LinkedHashMap<Class<?>, Class<?>>(16);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Boolean.TYPE, Boolean.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Byte.TYPE, Byte.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Character.TYPE, Character.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Double.TYPE, Double.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Float.TYPE, Float.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Integer.TYPE, Integer.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Long.TYPE, Long.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Short.TYPE, Short.class);
        PrimitiveWrappers.putPair(primToWrap, wrapToPrim, Void.TYPE, Void.class);
        primitiveToWrapper = Collections.unmodifiableMap(primToWrap);
        wrapperToPrimitive = Collections.unmodifiableMap(wrapToPrim);
    }

    /**
     * Writing both directions together keeps the two maps exact inverses of each other.
     */
    private static void putPair(Map<Class<?>, Class<?>> primToWrap, Map<Class<?>, Class<?>> wrapToPrim, Class<?> primitive, Class<?> wrapper) {
        primToWrap.put(primitive, wrapper);
        wrapToPrim.put(wrapper, primitive);
    }

    public static Set<Class<?>> wrapperTypes() {
        return wrapperToPrimitive.keySet();
    }

    public static <T> Class<T> unwrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class unwrapped = wrapperToPrimitive.get(type);
        // For example, unwrap(Integer.class) gives int.class, while unwrap(String.class) returns
        // String.class itself.
        return unwrapped == null ? type : unwrapped;
    }

    public static <T> Class<T> wrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class wrapped = primitiveToWrapper.get(type);
        return wrapped == null ? type : wrapped;
    }
}
