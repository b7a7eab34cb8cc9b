/*
 * Runs the params generator, whose arguments are a package, an output path and a jar path, and
 * checks what it writes and prints. The first test expects only EchoHandler in params.json, with
 * BaseComponent under com.pelronia.demo left out, and the same bytes in the jar under
 * META-INF/spring/params.json. The second captures standard output to see which package the
 * generator settles on.
 */
package com.pelronia.cid.component.project.common.generate;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ParamsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesEachHandlersSchemasToTheOutputFileAndTheJarSkippingBaseComponent() throws Exception {
        File out = new File(tmp.getRoot(), "out/params.json");
        File jar = new File(tmp.getRoot(), "component.jar");

        Params.main(new String[]{"com.pelronia.demo", out.getPath(), jar.getPath()});

        String written = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        JSONObject params = JSONObject.parseObject(written);
        // BaseComponent also implements ComponentHandler here, so this equality shows that it is
        // skipped.
        assertEquals(Collections.singleton("EchoHandler"), params.keySet());
        JSONObject echo = params.getJSONObject("EchoHandler");
        assertEquals(Collections.singleton("prefix"), properties(echo, "generalParameterJsonschema"));
        assertEquals(Collections.singleton("name"), properties(echo, "requestJsonschema"));
        assertEquals(Collections.singleton("text"), properties(echo, "responseJsonschema"));
        try (ZipFile zip = new ZipFile(jar)) {
            byte[] inJar = zip.getInputStream(zip.getEntry("META-INF/spring/params.json")).readAllBytes();
            assertEquals(written, new String(inJar, StandardCharsets.UTF_8));
        }
    }

    @Test
    public void packageArgumentTakenOnlyWhenItStartsWithComOrCn() throws Exception {
        String out = new File(tmp.getRoot(), "params.json").getPath();
        // 'cn.demo' starts with 'cn', so it is used as given; the colon in the printed label is
        // the full-width '：'.
        assertTrue(printedBy("cn.demo", out).contains("classpath： cn.demo"));
        // otherwise derived from the first handler, com.pelronia.demo.actions.EchoHandler
        assertTrue(printedBy("org.demo", out).contains("classpath： com.pelronia.demo" + "outputPath： " + out));
    }

    /**
     * Swaps System.out for a buffer and restores it in finally, so a run that throws does not
     * leave later tests printing into the buffer.
     */
    private static String printedBy(String... args) {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Params.main(args);
        } finally {
            System.setOut(stdout);
        }
        return printed.toString();
    }

    /**
     * Parses the stored schema string and returns its property names.
     */
    private static Object properties(JSONObject entry, String schema) {
        return JSONObject.parseObject(entry.getString(schema)).getJSONObject("properties").keySet();
    }
}
