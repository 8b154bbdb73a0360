/*
 * Finds the class bound to a type parameter of an object's generic superclass, and can instantiate
 * it. getTypeClass walks up the hierarchy to the first superclass declared with type arguments;
 * getTypeInstance builds on it through the no-argument constructor.
 */
package com.zalmelin.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the type arguments an object's class gives its generic superclass.
 */
public final class GenericUtils {

    private GenericUtils() {
    }

    /**
     * A new instance of type argument {@code index}, or null when there is none or it cannot be
     * built.
     */
    public static Object getTypeInstance(Object owner, int index) {
        Class<?> type = getTypeClass(owner, index);
        try {
            // Needs an accessible no-argument constructor; any failure, such as an abstract class,
            // gives null.
            return type == null ? null : type.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The class of type argument {@code index} of the nearest parameterized superclass, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getTypeClass(Object owner, int index) {
        Class<?> cls = owner.getClass();
        // Subclasses that add no type arguments are skipped: for C extends B and B extends
        // Base<Foo>, the walk stops at B.
        while (cls != null && !(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type[] args = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments();
        // index must not be negative; a negative one throws.
        if (index >= args.length) {
            return null;
        }
        Type arg = args[index];
        // For Base<List<Foo>>, index 0 gives List. A type variable or a wildcard is not a Class,
        // so it gives null.
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        return arg instanceof Class ? (Class<T>) arg : null;
    }
}
