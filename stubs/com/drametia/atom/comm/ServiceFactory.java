/*
 * Stand-in for the host's service factory: keeps the service strategy that the host start sets,
 * in the private field the plug-in's activator reads by reflection, and a registry from each
 * service interface to the object registered for it.
 */
package com.drametia.atom.comm;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    private static Object serviceStrategy;

    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static void setServiceStrategy(Object strategy) {
        serviceStrategy = strategy;
    }

    public static void registerService(Class<?> cls, Object service) {
        services.put(cls, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T createService(Class<T> cls) {
        return (T) services.get(cls);
    }
}
