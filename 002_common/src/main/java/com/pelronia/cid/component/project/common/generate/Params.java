/*
 * Command-line entry that sets up a GenerateParamsAbstract from up to three positional arguments
 * and runs exec. The first argument becomes the root package only if it starts with "com" or "cn".
 * Otherwise the package is taken from the first ComponentHandler provider's class name. The second
 * and third arguments, when not blank, set the output file and the target jar.
 */
package com.pelronia.cid.component.project.common.generate;

import com.pelronia.ipaas.component.core.ComponentHandler;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

import sun.misc.Service;

/**
 * @describtion Params
 */
public class Params {
    static final String MAIN_CLASS = "com.pelronia.cid.component.project.common.generate.GenerateParamsAbstract";

    /**
     * 1. 可以给出项目的主package,若为空,从ComponentHandler实现类推导
     * 2. 可以指定写入的文件路径
     * 3. 可以指定写入的jar包路径
     */
    public static void main(String[] args) {
        try {
            // The generator is created by reflection from MAIN_CLASS, so it must have a public
            // no-argument constructor.
            GenerateParamsAbstract generate = (GenerateParamsAbstract)Class.forName(MAIN_CLASS).newInstance();
            if (args != null && args.length > 0 && StringUtils.isNotBlank(args[0]) && (args[0].startsWith("com") || args[0].startsWith("cn"))) {
                generate.setClassPath(args[0]);
            } else {
                Iterator<ComponentHandler> providers = Service.providers(ComponentHandler.class);
                if (providers.hasNext()) {
                    System.out.println("find a ComponentHandler impl");
                    ComponentHandler componentHandler = providers.next();
                    String classPath = componentHandler.getClass().getName();
                    System.out.println(classPath);
                    // Drops the class name and any ".actions": com.example.actions.FooHandler
                    // gives com.example.
                    classPath = classPath.substring(0, classPath.lastIndexOf(".")).replace(".actions","");
                    if (StringUtils.isNotBlank(classPath)) {
                        generate.setClassPath(classPath);
                    }
                }
            }
            // Positions are fixed, so output paths are read even when the first argument was not
            // taken as a package.
            if (args != null && args.length > 1 && StringUtils.isNotBlank(args[1])) {
                generate.setOutputPath(args[1]);
            }
            if (args != null && args.length > 2 && StringUtils.isNotBlank(args[2])) {
                generate.setOutputJarPath(args[2]);
            }
            System.out.println("classpath： "  + generate.getClassPath() + "outputPath： " + generate.getOutputPath());
            generate.exec();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
}
