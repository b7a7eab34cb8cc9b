/*
 * Writes generated text to a file as UTF-8.
 */
package com.pelronia.cid.component.project.common.tools;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FileUtil {

    /**
     * 以UTF-8写入文件, 缺少的父目录会创建, 已有文件被替换
     */
    public static void genModuleTpl(String path, String content) throws IOException {
        Path file = Paths.get(path).toAbsolutePath();
        // toAbsolutePath makes getParent non-null for a bare name like 'params.json'; an existing
        // file is truncated and overwritten.
        Files.createDirectories(file.getParent());
        Files.write(file, content.getBytes(StandardCharsets.UTF_8));
    }
}
