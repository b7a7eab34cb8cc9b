/*
 * Lists the classes in a package by asking the context class loader for every resource root of the
 * package path, then walking directories for file: roots and jar entries for jar: roots; other
 * protocols are skipped. Classes are loaded without running static initializers, and nested
 * classes are included because their files also end in .class.
 */
package com.pelronia.cid.component.project.common.tools;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * @describtion ClazzUtils 扫描类路径上某个package下的类(目录与jar包)
 */
public class ClazzUtils {

    private static final String CLASS_SUFFIX = ".class";

    /**
     * recursive为true时包含子package
     */
    public static List<Class<?>> getClazz(String packageName, boolean recursive) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        String packagePath = packageName.replace('.', '/');
        Enumeration<URL> urls = classLoader.getResources(packagePath);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // URLDecoder turns escapes such as %20 in the file URL back into path characters.
                File dir = new File(URLDecoder.decode(url.getFile(), StandardCharsets.UTF_8.name()));
                addFromDirectory(dir, packageName, recursive, classLoader, classes);
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // The trailing '/' keeps package 'a/b' from matching entries under 'a/bc'.
                    if (!name.startsWith(packagePath + "/") || !name.endsWith(CLASS_SUFFIX)) {
                        continue;
                    }
                    // Any further '/' past the package prefix means a subpackage: for
                    // org/junit/runner, 'org/junit/runner/notification/RunListener.class' is
                    // skipped when recursive is false.
                    if (!recursive && name.indexOf('/', packagePath.length() + 1) >= 0) {
                        continue;
                    }
                    String className = name.substring(0, name.length() - CLASS_SUFFIX.length()).replace('/', '.');
                    classes.add(Class.forName(className, false, classLoader));
                }
            }
        }
        return classes;
    }

    private static void addFromDirectory(File dir, String packageName, boolean recursive, ClassLoader classLoader,
                                         List<Class<?>> classes) throws ClassNotFoundException {
        // listFiles returns null when dir is not a readable directory; that root then contributes
        // nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                if (recursive) {
                    // The package name grows by one segment per directory level, e.g.
                    // com.pelronia.demo then com.pelronia.demo.actions.
                    addFromDirectory(file, packageName + "." + name, true, classLoader, classes);
                }
            } else if (name.endsWith(CLASS_SUFFIX)) {
                String className = packageName + "." + name.substring(0, name.length() - CLASS_SUFFIX.length());
                classes.add(Class.forName(className, false, classLoader));
            }
        }
    }
}
