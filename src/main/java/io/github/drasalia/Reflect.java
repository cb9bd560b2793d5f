package io.github.drasalia;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Small reflection helpers. */
final class Reflect {

    /** Loads a class through the given loader without initializing it. */
    static Class<?> type(ClassLoader loader, String name) throws ClassNotFoundException {
        // Passing false means static initializers are not run by this lookup.
        return Class.forName(name, false, loader);
    }

    /**
     * Find a declared method up the class hierarchy and make it accessible; falls back to
     * {@link Class#getMethod} on the starting class.
     */
    static Method method(Class<?> start, String name, Class<?>... parameters)
            throws NoSuchMethodException {
        // Walks superclasses only, so the nearest declaration wins. The getMethod fallback can
        // find public interface methods, but that result is not made accessible.
        for (Class<?> type = start; type != null; type = type.getSuperclass()) {
            try {
                Method method = type.getDeclaredMethod(name, parameters);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // Keep walking the hierarchy.
            }
        }
        return start.getMethod(name, parameters);
    }

    /** Find a declared field up the class hierarchy and make it accessible. */
    static Field field(Class<?> start, String name) throws NoSuchFieldException {
        // Searches superclasses only. Interface constants are not found.
        for (Class<?> type = start; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // Keep walking the hierarchy.
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** Read an instance field by name, searching up the receiver's class hierarchy. */
    static Object get(Object receiver, String name) throws ReflectiveOperationException {
        // The lookup starts from the runtime class, not the declared type.
        return field(receiver.getClass(), name).get(receiver);
    }

    /** Invoke a no-argument instance method found up the hierarchy of the receiver's class. */
    static Object invoke(Object receiver, String name) throws ReflectiveOperationException {
        return invoke(receiver, name, new Class<?>[0]);
    }

    /** Invoke an instance method found up the hierarchy of the receiver's class. */
    static Object invoke(Object receiver, String name, Class<?>[] parameters, Object... args)
            throws ReflectiveOperationException {
        return method(receiver.getClass(), name, parameters).invoke(receiver, args);
    }
}
