/*
 * Keeps one ExtensionLoader per extension type, built on first request and kept for the JVM's
 * lifetime; if loading throws, computeIfAbsent records nothing and a later call tries again.
 */
package com.pelronia.cid.component.project.common.spi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 每个扩展类型一个ExtensionLoader
 */
public class ExtensionLoaderFactory {

    private static final Map<Class<?>, ExtensionLoader<?>> LOADERS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> ExtensionLoader<T> getExtensionLoader(Class<T> type) {
        return (ExtensionLoader<T>) LOADERS.computeIfAbsent(type, ExtensionLoader::new);
    }
}
