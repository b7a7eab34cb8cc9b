/*
 * Finds implementations of one extension type on the class path by reading every META-INF/services
 * file named after the type, creating one instance per listed line and recording the alias it was
 * listed under. All loading happens in the constructor, so a loader is either complete or its
 * construction throws. aliases and extensions are parallel lists whose indexes pair up, and
 * getExtension relies on that pairing.
 */
package com.pelronia.cid.component.project.common.spi;

import com.pelronia.ipaas.cid.component.config.CIDComponentRuntimeException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 读取类路径上所有 META-INF/services/类型全名 文件, 每行一个实现类, 可写成 alias=className;
 * 不带alias的行注册在实现类的简单类名下(即params.json中的方法名)。每个实现类按文件顺序创建一个实例。
 */
public class ExtensionLoader<T> {

    private static final String PREFIX = "META-INF/services/";

    private final Class<T> type;

    private final List<String> aliases = new ArrayList<>();

    private final List<T> extensions = new ArrayList<>();

    ExtensionLoader(Class<T> type) {
        this.type = type;
        load();
    }

    public List<T> getAllExtension() {
        return new ArrayList<>(extensions);
    }

    /**
     * 返回该alias下的第一个实现, 没有则抛出CIDComponentRuntimeException
     */
    public T getExtension(String alias) {
        // indexOf takes the first match, so when two lines share an alias the line read earlier
        // wins.
        int index = aliases.indexOf(alias);
        if (index < 0) {
            throw new CIDComponentRuntimeException("no extension of " + type.getName() + " under alias '" + alias + "'");
        }
        return extensions.get(index);
    }

    private void load() {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null) {
            classLoader = type.getClassLoader();
        }
        try {
            Enumeration<URL> urls = classLoader.getResources(PREFIX + type.getName());
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (line.isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        int eq = line.indexOf('=');
                        // With no '=', eq is -1 and substring(0) keeps the whole line; e.g. 'echo
                        // = a.B' gives alias 'echo' and class 'a.B'.
                        String className = line.substring(eq + 1).trim();
                        Class<?> clazz = Class.forName(className, true, classLoader);
                        aliases.add(eq < 0 ? clazz.getSimpleName() : line.substring(0, eq).trim());
                        // Each line makes a new instance, so a class listed twice gives two
                        // distinct objects; the class needs a no-argument constructor.
                        extensions.add(type.cast(clazz.getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new CIDComponentRuntimeException("cannot load extensions of " + type.getName(), e);
        }
    }
}
