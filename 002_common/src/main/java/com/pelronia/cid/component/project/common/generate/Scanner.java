/*
 * Filters the classes that ClazzUtils.getClazz returns for a package or path. One method keeps
 * those carrying a given annotation, and the other keeps those assignable to a given interface or
 * class. Results are returned as sets, so duplicates from the lookup collapse.
 */
package com.pelronia.cid.component.project.common.generate;

import com.pelronia.cid.component.project.common.tools.ClazzUtils;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @describtion Scanner
 */
public class Scanner {
    /**
     * Returns an empty set when the lookup yields null or nothing; exceptions from ClazzUtils
     * propagate to the caller.
     */
    public <A extends Annotation> Set<Class<?>> getAnnotationClasses(String packageName, Class<A> annotationClass) throws Exception {
        Set<Class<?>> controllers = new HashSet<Class<?>>();
        List<Class<?>> clsList = ClazzUtils.getClazz(packageName, true);
        if (clsList != null && clsList.size() > 0) {
            for (Class<?> cls : clsList) {
                // getAnnotation also sees an annotation inherited from a superclass when that
                // annotation type is marked @Inherited.
                if (cls.getAnnotation(annotationClass) != null) {
                    controllers.add(cls);
                }
            }
        }
        return controllers;
    }
    @SuppressWarnings("unchecked")
    public Set<Class<?>> getAllClassByInterface(String path, Class clazz){
        Set<Class<?>> list = new HashSet<Class<?>>();
        // Both branches apply the same assignability test; an interface matches implementing
        // classes and sub-interfaces, while a class matches its subclasses.
        if (clazz.isInterface()) {    // 如果是接口
            try {
                List<Class<?>> allClass = ClazzUtils.getClazz(path, true);
                if (allClass.size() > 0) {
                    for (Class<?> cls : allClass) {
                        //如果cls实现了该接口
                        if(clazz.isAssignableFrom(cls) && !clazz.equals(cls)){
                                list.add(cls);
                        }
                    }
                }
            } catch (Exception e) {
                // A failed lookup is reported only on stdout, and whatever was collected so far is
                // returned, which is often an empty set.
                System.out.println("出现异常");
            }
        } else {       // 如果是类
            try {
                List<Class<?>> allClass = ClazzUtils.getClazz(path, true);
                if (allClass.size() > 0) {
                    for (Class<?> cls : allClass) {
                        //如果cls是该类的子类
                        if (clazz.isAssignableFrom(cls) && !clazz.equals(cls)){
                                list.add(cls);
                        }
                    }
                }
            }catch (Exception e) {
                System.out.println("出现异常");
            }
        }
        return list;
    }
}
