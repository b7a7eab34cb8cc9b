/*
 * Command-line entry that creates the generator by class name and runs it, taking the JSON output
 * path from the first argument and the jar path from the second.
 */
package com.pelronia.cid.component.project.common.generate;

import org.apache.commons.lang.StringUtils;

public class Params {


    static final String MAIN_CLASS = "com.pelronia.cid.component.project.common.generate.GenerateParamsAbstract";

    /**
     * 生成参数的入口，将参数输出到 xxxjar包的META-INF目录下
     *     args[0] json文件输出路径
     *     args[1] 内部jar包路径
     * @param args
     */
    public static void main(String[] args) {
        try {
            GenerateParamsAbstract generate = (GenerateParamsAbstract) Class.forName(MAIN_CLASS).newInstance();
            // A missing or blank argument leaves its path null, so output skips that destination;
            // any exception is only printed.
            if (args!=null&&args.length>0&&StringUtils.isNotBlank(args[0])){
                generate.setOutputPath(args[0]);
            }
            if (args!=null&&args.length>1&&StringUtils.isNotBlank(args[1])){
                generate.setOutputJarPath(args[1]);
            }
            System.out.println("outputPath： "+generate.getOutputPath() +  "outputJarPath： "+generate.getOutputJarPath());
            generate.exec();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
