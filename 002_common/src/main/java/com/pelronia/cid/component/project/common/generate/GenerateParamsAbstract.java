/*
 * Finds every ComponentHandler registered as a service provider and builds a map keyed by each
 * implementation's simple class name. Each entry gets JSON schemas for the general config, request
 * and response classes taken from the class's generic interface. The map is then written as JSON
 * to several places: the working directory, an optional output path, the source resources, the
 * compiled classes, jars beside the classes, and an optional named jar. The steps run through
 * exec, which passes one ParamOutPutContext along and shares the methodClasses list between
 * generate and output. Each write is attempted on its own, so one failed target does not stop the
 * others.
 */
package com.pelronia.cid.component.project.common.generate;

import com.alibaba.fastjson.JSONObject;
import com.pelronia.cid.component.project.common.tools.FileUtil;
import com.pelronia.cid.component.project.common.tools.JsonUtils;
import com.pelronia.ipaas.component.core.ComponentHandler;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import sun.misc.Service;

/**
 * @describtion GenerateParamsAbstract 输出component 名称,方法名以及对应的参数 Json格式
 */
public class GenerateParamsAbstract implements GenerateParams {

    private  static final Logger LOGGER = LoggerFactory.getLogger(GenerateParamsAbstract.class);

    /**
     * 输出路径上下文
     */
    private ParamOutPutContext context;

    /**
     * component项目class根路径
     */
    private String classPath;

    /**
     * 参数输出路径
     */
    private String outputPath;

    /**
     * 如果是通过jar包,例如直接指定jar包路径
     */
    private String outputJarPath;

    /**
     * 存放component方法列表的实现Java类clz
     */
    private List<Class<?>> methodClasses;

    public String getClassPath() {
        return classPath;
    }

    public void setClassPath(String classPath) {
        this.classPath = classPath;
    }

    /**
     * Fills the map from createMethodMap with schemas for each discovered class; errors are logged
     * and swallowed, so the context is always returned.
     */
    @Override
    public ParamOutPutContext generate(ParamOutPutContext context) {
        LOGGER.info("generate begin");
        try {
            /**
             * 获取component方法列表的实现Java类clz
             * 通过schema表示对应component方法的入参以及输出值
             */
            Map<String, ParamOutputObject> methodMap = createMethodMap(context.getClassPath());
            // With no providers the context keeps the empty map made in beforeGenerate.
            if (methodMap.isEmpty()) {
                return context;
            }
            // The map goes into the context before its schemas are filled, so if a later class
            // throws, the entries already processed keep their schemas in the context.
            context.setOutputObjectMap(methodMap);
            // Walks methodClasses because it holds the Class objects; two providers with the same
            // simple name share one map entry, and the later one in the list sets its schemas
            // last.
            for (Class<?> aClass : methodClasses) {
                String simpleName = aClass.getSimpleName();
                ParamOutputObject paramOutputObject = methodMap.get(simpleName);
                if (paramOutputObject == null) {
                    continue;
                }
                // Only the first directly declared interface is read, and it must carry three
                // class type arguments; a raw interface or fewer arguments throws, which is caught
                // below and stops the loop.
                Type genericInterface = aClass.getGenericInterfaces()[0];
                ParameterizedType parameterizedType = (ParameterizedType) genericInterface;
                Type[] types = parameterizedType.getActualTypeArguments();
                //1. 获取泛型里具体的实现类
                Class<?> configClz = (Class<?>) types[0];
                paramOutputObject.setGeneralParameterJsonschema(JsonUtils.createJsonSchemaByClass(configClz));
                // Type argument order is [0] general config, [1] request input, [2] response
                // output.
                Class<?> outputClz = (Class<?>) types[2];
                paramOutputObject.setResponseJsonschema(JsonUtils.createJsonSchemaByClass(outputClz));
                methodMap.put(simpleName, paramOutputObject);
                Class<?> inputClz = (Class<?>) types[1];
                /**
                 * 对于入参对象的处理,我们直接将inputClz通过{@JsonUtils.createJsonSchemaByClass}转化成schema
                 * 格式
                 */
                paramOutputObject.setRequestJsonschema(JsonUtils.createJsonSchemaByClass(inputClz));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("generate error", e);
        }
        LOGGER.info("generate end");
        return context;
    }
    /**
     * 创建方法列表, key为component实现类的简单类名
     */
    private Map<String, ParamOutputObject> createMethodMap(String classPath) throws ClassNotFoundException {
        Map<String, ParamOutputObject> result = new HashMap<String, ParamOutputObject>();
        Iterator<ComponentHandler> providers = Service.providers(ComponentHandler.class);
        while (providers.hasNext()) {
            ComponentHandler componentHandler = providers.next();
            System.out.println(componentHandler.getClass().getName());
            // Every provider is registered except one whose simple name is BaseComponent; map
            // values start empty and are filled by generate.
            Class<?> aClass = Class.forName(componentHandler.getClass().getName());
            String simpleName = aClass.getSimpleName();
            if (simpleName.equals("BaseComponent")) {
                continue;
            }
            methodClasses.add(aClass);
            result.put(simpleName, new ParamOutputObject());
        }
        return result;
    }

    /**
     * The steps must run in this order: the list is created first because createMethodMap appends
     * to it, and output uses its first class, if any, to find the build directories.
     */
    public final void exec() {
        methodClasses = new ArrayList<Class<?>>();
        context = this.beforeGenerate();
        context = this.generate(context);
        context = this.afterGenerate(context);
        // With no providers found, there is no class to find the build directories by, and only
        // ./params.json, the output path and the jar get the empty map.
        this.output(context, methodClasses.isEmpty() ? null : methodClasses.get(0));
    }

    @Override
    public ParamOutPutContext afterGenerate(ParamOutPutContext context) {
        // Prints the whole map as JSON and passes the context through unchanged.
        LOGGER.info("afterGenerate begin");
        System.out.println(JSONObject.toJSON(context.getOutputObjectMap()));
        return context;
    }

    @Override
    public ParamOutPutContext beforeGenerate() {
        // A blank classPath falls back to "com.example"; the new context is kept in the field as
        // well as returned.
        HashMap<String, ParamOutputObject> methodMap = new HashMap<String, ParamOutputObject>();
        if (StringUtils.isBlank(classPath)) {
            classPath = "com.example";
        }
        context = new ParamOutPutContext(methodMap, classPath);
        return context;
    }

    /**
     * 写入方法列表: ./params.json、outputPath、src资源目录、classes目录以及jar包
     */
    @Override
    public void output(ParamOutPutContext context, Class<?> domainClass) {
        try {
            // Relative to the process's working directory; the jar step at the end may read this
            // file back.
            String fileADD = "./params.json";
            FileUtil.genModuleTpl(fileADD,JSONObject.toJSONString(context.getOutputObjectMap()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into local path");
        try {
            String fileADD = getOutputPath();
            // Skipped when no output path was set.
            if (StringUtils.isNotBlank(fileADD)) {
                FileUtil.genModuleTpl(fileADD,JSONObject.toJSONString(context.getOutputObjectMap()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into param path");
        try {
            // For a code source of /proj/target/classes/, removing "/target/classes/" gives /proj,
            // so the file goes to /proj/src/main/resources/META-INF/spring/params.json.
            String path = domainClass.getProtectionDomain().getCodeSource().getLocation().getFile().replace("/target/classes/","");
            String fileADD = path + "/src/main/resources/META-INF/spring/params.json";
            FileUtil.genModuleTpl(fileADD,JSONObject.toJSONString(context.getOutputObjectMap()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into src");
        // after assembly, add into META-INF
        try {
            // A directory location ends in "/", so /proj/target/classes/ becomes
            // /proj/target/classes/META-INF/spring/params.json.
            String codeSourcePath = domainClass.getProtectionDomain().getCodeSource().getLocation().getFile();
            String classesFilePath = codeSourcePath + "META-INF/spring/params.json";
            FileUtil.genModuleTpl(classesFilePath,JSONObject.toJSONString(context.getOutputObjectMap()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into classes");
        // after assembly, add into jar
        try {
            // /proj/target/classes/ becomes /proj/target; each .jar there then gets the file
            // written in the previous step, so that step must come first.
            String jarDir = domainClass.getProtectionDomain().getCodeSource().getLocation().getFile().replace("/classes/","");
            File file = new File(jarDir);
            // listFiles returns null when the directory is missing, and requireNonNull turns that
            // into an exception caught below.
            for (File child : Objects.requireNonNull(file.listFiles())) {
                if (child.getName().endsWith(".jar")) {
                    write(jarDir, child);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into jar");
        // The explicit jar takes the output-path file when it exists, else ./params.json; nothing
        // is written if neither exists or the name does not end in .jar.
        if (StringUtils.isNotBlank(getOutputJarPath())) {
            File file = new File(getOutputJarPath());
            if (file.getName().endsWith(".jar")) {
                if (StringUtils.isNotBlank(getOutputPath()) && new File(getOutputPath()).exists()) {
                    writeIn(getOutputPath(), file);
                    System.out.println("write into jar" + getOutputJarPath());
                }else if (new File("./params.json").exists()){
                    writeIn("./params.json", file);
                    System.out.println("write into jar" + getOutputJarPath());
                }
            }
        }
    }

    public void  writeIn(String targetPath,File targetFile) {
        // Opens the jar as a zip file system; "create" set to true makes a new, empty jar if none
        // exists at that path. Closing the file system in try-with-resources is what writes the
        // changes back.
        Path configPath = Paths.get(targetPath);
        String originalJarPath = targetFile.getPath();
        Map<String, String> env = new HashMap<>();
        env.put("create", "true");
        Path path = Paths.get(originalJarPath);
        URI uri = URI.create("jar:" + path.toUri());
        try (FileSystem fs = FileSystems.newFileSystem(uri, env)) {
            Path nf = fs.getPath("META-INF/spring/params.json");
            Files.createDirectories(nf.getParent());
            // 注意StandardCopyOption.REPLACE_EXISTING设置(替换同名文件)代码块
            Files.copy(configPath,nf,  StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void write(String targetHome, File targetFile) throws IOException {
        // Unlike writeIn, the source is fixed to the classes/META-INF/spring/params.json under
        // targetHome, so it depends on output having written that file first.
        Path configPath = Paths.get(targetHome + "/classes/META-INF/spring/params.json");
        String originalJarPath = targetFile.getPath();
        Map<String, String> env = new HashMap<>();
        env.put("create", "true");
        Path path = Paths.get(originalJarPath);
        URI uri = URI.create("jar:" + path.toUri());
        try (FileSystem fs = FileSystems.newFileSystem(uri, env)) {
            Path nf = fs.getPath("META-INF/spring/params.json");
            Files.createDirectories(nf.getParent());
            // 注意StandardCopyOption.REPLACE_EXISTING设置(替换同名文件)代码块
            Files.copy(configPath,nf,  StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getOutputJarPath() {
        return outputJarPath;
    }

    public void setOutputJarPath(String outputJarPath) {
        this.outputJarPath = outputJarPath;
    }
}
