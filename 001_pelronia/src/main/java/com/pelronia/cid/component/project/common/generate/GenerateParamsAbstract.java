/*
 * Builds a JSON description of every ComponentHandler extension and writes it to several files and
 * jars. exec fixes the order: beforeGenerate makes a context with an empty map, and generate fills
 * it with one ParamOutputObject per handler class, keyed by simple name and holding the JSON
 * schemas of the handler's three generic type arguments. Then afterGenerate prints the map and
 * output writes it. The handler classes found are kept in methodClasses, which createMethodMap
 * fills and generate and exec read. A failure at one output destination is printed and does not
 * stop the later ones.
 */
package com.pelronia.cid.component.project.common.generate;

import com.alibaba.fastjson.JSONObject;
import com.pelronia.cid.component.project.common.spi.ExtensionLoader;
import com.pelronia.cid.component.project.common.spi.ExtensionLoaderFactory;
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

public class GenerateParamsAbstract implements GenerateParams {

    private static final Logger LOGGER = LoggerFactory.getLogger(GenerateParamsAbstract.class);
    /**
     * Set by beforeGenerate; exec then reassigns it with whatever each later step returns.
     */
    private ParamOutPutContext context;
    /**
     * Extra JSON file destination; when null or blank, output skips it and the jar step falls back
     * to ./params.json.
     */
    private String outputPath;
    /**
     * Jar that output copies the JSON into; when null or blank that step is skipped.
     */
    private String outputJarPath;
    /**
     * Handler classes in the order the loader returned them; exec passes the first one to output
     * to locate the build folders.
     */
    private List<Class<?>> methodClasses;

    @Override
    public ParamOutPutContext generate(ParamOutPutContext context) {
        LOGGER.info("generate begin");

        try {
            // Runs inside the try, so a missing methodClasses list (generate called without exec)
            // or a failed class lookup is logged here and the context comes back unchanged.
            Map<String, ParamOutputObject> methodMap = createMethodMap();

            // With no handlers the context keeps the empty map from beforeGenerate, and output
            // writes {}.
            if (methodMap.isEmpty()) {
                return context;
            }

            // output context
            context.setOutputObjectMap(methodMap);

            // generic type arguments: [0] config, [1] input, [2] output
            for (Class<?> aClass : methodClasses) {
                String simpleName = aClass.getSimpleName();
                // Two handler classes with the same simple name share one entry, so the later
                // class's schemas overwrite the earlier one's.
                ParamOutputObject object = methodMap.get(simpleName);
                if (object == null) {
                    continue;
                }
                // Each type argument must be a plain class, or the cast throws and the loop stops;
                // later entries then keep null schemas, while the map, already set on the context,
                // still reaches output.
                Type genericInterface = aClass.getGenericInterfaces()[0];
                ParameterizedType parameterizedType = (ParameterizedType) genericInterface;

                Type[] types = parameterizedType.getActualTypeArguments();

                Class<?> configClz = (Class) types[0];

                object.setGeneralParameterJsonschema(JsonUtils.createJsonSchemaByClass(configClz));

                Class<?> outputClz = (Class) types[2];

                object.setResponseJsonschema(JsonUtils.createJsonSchemaByClass(outputClz));

                methodMap.put(simpleName, object);

                Class<?> inputClz = (Class) types[1];

                object.setRequestJsonschema(JsonUtils.createJsonSchemaByClass(inputClz));
            }


        } catch (Exception e) {
            e.printStackTrace();
            LOGGER.error("generate error",e);
        }

        LOGGER.info("generate end");
        return context;
    }


    /**
     * Asks the extension loader for every ComponentHandler, appends each class to methodClasses
     * and maps its simple name to an empty ParamOutputObject; a null or empty list gives an empty
     * map.
     */
    private Map<String, ParamOutputObject> createMethodMap() throws ClassNotFoundException {

        // 方法类集合
        Map<String, ParamOutputObject> result = new HashMap<>();


        // 获取所有method
        ExtensionLoader<ComponentHandler> loader = ExtensionLoaderFactory.getExtensionLoader(ComponentHandler.class);

        List<ComponentHandler> allExtension = loader.getAllExtension();
        if (allExtension == null||allExtension.size()<=0) {
            return result;
        }
        // method class list
        Iterator<ComponentHandler> providers = allExtension.iterator();

        while (providers.hasNext()) {

            ComponentHandler next = providers.next();
            System.out.println(next.getClass().getName());

            Class<?> aClass = Class.forName(next.getClass().getName());

            String name = aClass.getSimpleName();

            methodClasses.add(aClass);

            result.put(name, new ParamOutputObject());
        }
        return result;
    }


    /**
     * Fixed order of the run. If no handler is found, there is no class to find the build folders
     * by, and only ./params.json, the output path and the jar get the empty map.
     */
    public final void exec()
    {
        // The list must exist before generate, since createMethodMap appends to it; a fresh list
        // also drops classes from an earlier run.
        methodClasses = new ArrayList<>();
        context = beforeGenerate();

        context = generate(context);

        context = afterGenerate(context);

        // output json
        output(context,methodClasses.isEmpty() ? null : methodClasses.get(0));
    }


    @Override
    public ParamOutPutContext afterGenerate(ParamOutPutContext context) {
        // Prints the map as JSON and passes the context on unchanged.
        LOGGER.info("afterGenerate begin");
        System.out.println(JSONObject.toJSON(context.getOutputObjectMap()));
        return context;
    }

    @Override
    public ParamOutPutContext beforeGenerate() {

        HashMap<String, ParamOutputObject> methodMap = new HashMap<>();
        // Also stored in the field, so every run starts from an empty map.
        context = new ParamOutPutContext(methodMap);
        return context;
    }

    @Override
    public void output(ParamOutPutContext context,Class<?> domainClass)
    {
        try {
            // Resolved against the process's working directory; the jar step below falls back to
            // this file.
            String fileADD = "./params.json";
            FileUtil.genModuleTpl(fileADD, JSONObject.toJSONString(context.getOutputObjectMap()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into local path");
        try {
            String fileADD = getOutputPath();
            if (StringUtils.isNotBlank(fileADD)) {
                FileUtil.genModuleTpl(fileADD,JSONObject.toJSONString(context.getOutputObjectMap()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into param path");
        try {

            // Example: a code location of /w/app/target/classes/ becomes /w/app, so this writes
            // /w/app/src/main/resources/META-INF/spring/params.json. A null domainClass throws
            // here and in the next two blocks, and each is caught.
            String path = domainClass.getProtectionDomain().getCodeSource().getLocation().getFile().replace("/target/classes/","");
            String fileADD=path+"/src/main/resources/META-INF/spring/params.json";
            FileUtil.genModuleTpl(fileADD,JSONObject.toJSONString(context.getOutputObjectMap()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("write into src");
        try {
            // Writes next to the compiled classes, e.g.
            // /w/app/target/classes/META-INF/spring/params.json; the next block copies this very
            // file into jars, so it must run first.
            String path = domainClass.getProtectionDomain().getCodeSource().getLocation().getFile();
            String fileADD=path+"META-INF/spring/params.json";
            FileUtil.genModuleTpl(fileADD,JSONObject.toJSONString(context.getOutputObjectMap()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("write into classes");
        try {
            // Example: /w/app/target/classes/ becomes /w/app/target, and every .jar directly in
            // that folder gets the file written above.
            String path = domainClass.getProtectionDomain().getCodeSource().getLocation().getFile().replace("/classes/","");
            File file = new File(path);
            if (file.exists()&&file.isDirectory())
            {
                for (File child : Objects.requireNonNull(file.listFiles())) {
                    if (child.getName().endsWith(".jar"))
                    {
                        write(path,child);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("write into jar");
        if (StringUtils.isNotBlank(getOutputJarPath()))
        {
            File file = new File(getOutputJarPath());
            if (file.getName().endsWith(".jar"))
            {
                // Prefers the outputPath file when it exists, else ./params.json; if neither
                // exists the jar is left untouched.
                if (StringUtils.isNotBlank(getOutputPath())&&new File(getOutputPath()).exists()) {
                    writeIn(getOutputPath(),file);
                    System.out.println("write into jar"+getOutputJarPath());
                }else if (new File("./params.json").exists()){
                    writeIn("./params.json",file);
                    System.out.println("write into jar"+getOutputJarPath());
                }
            }
        }


    }

    /**
     * 将指定的参数文件写入jar包内的META-INF/spring/params.json
     */
    public void writeIn(String targetPath,File targetFile) {
        // Copies the file at targetPath over the jar entry. The create flag lets the zip file
        // system create the jar if it is absent, and closing the file system at the end of the try
        // writes the change.
        Path configPath = Paths.get(targetPath);
        String originalJarPath = targetFile.getPath();
        Map<String, String> env = new HashMap<>();
        env.put("create", "true");
        Path path = Paths.get(originalJarPath);
        URI uri = URI.create("jar:" + path.toUri());
        try (FileSystem fs = FileSystems.newFileSystem(uri, env)) {
            //jar里面的目录。
            Path nf = fs.getPath("META-INF/spring/params.json");
            // Creating the folder entries first keeps the copy from failing on a jar that lacks
            // META-INF/spring.
            Files.createDirectories(nf.getParent());
            Files.copy(configPath, nf, StandardCopyOption.REPLACE_EXISTING);

        } catch (IOException e) {
            // IO failures are only printed, so the caller cannot tell whether the jar was updated.
            e.printStackTrace();
        }
    }

    /**
     * 将classes目录下的参数文件写入jar包内的META-INF/spring/params.json
     */
    public void write(String targetHome, File targetFile) throws IOException {
        // Always reads targetHome plus /classes/META-INF/spring/params.json, the file output wrote
        // just before; otherwise this works the same as writeIn.
        Path configPath = Paths.get(targetHome+"/classes/META-INF/spring/params.json");
        String originalJarPath = targetFile.getPath();
        Map<String, String> env = new HashMap<>();
        env.put("create", "true");
        Path path = Paths.get(originalJarPath);
        URI uri = URI.create("jar:" + path.toUri());
        try (FileSystem fs = FileSystems.newFileSystem(uri, env)) {
            //jar里面的目录。
            Path nf = fs.getPath("META-INF/spring/params.json");
            Files.createDirectories(nf.getParent());
            Files.copy(configPath, nf, StandardCopyOption.REPLACE_EXISTING);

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
