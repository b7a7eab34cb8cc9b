/*
 * Runs the params generator with an output path and a jar path, then checks that params.json maps
 * each handler name to its three JSON schemas, and that the jar holds the same bytes under
 * META-INF/spring/params.json.
 */
package com.pelronia.cid.component.project.common.generate;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;

public class ParamsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesEachHandlersSchemasToTheOutputFileAndTheJar() throws Exception {
        // The out directory does not exist yet, so the test expects the generator to create it.
        File out = new File(tmp.getRoot(), "out/params.json");
        File jar = new File(tmp.getRoot(), "component.jar");

        Params.main(new String[]{out.getPath(), jar.getPath()});

        String written = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        JSONObject echo = JSONObject.parseObject(written).getJSONObject("EchoHandler");
        assertEquals(Collections.singleton("prefix"), properties(echo, "generalParameterJsonschema"));
        assertEquals(Collections.singleton("name"), properties(echo, "requestJsonschema"));
        assertEquals(Collections.singleton("text"), properties(echo, "responseJsonschema"));
        try (ZipFile zip = new ZipFile(jar)) {
            byte[] inJar = zip.getInputStream(zip.getEntry("META-INF/spring/params.json")).readAllBytes();
            assertEquals(written, new String(inJar, StandardCharsets.UTF_8));
        }
    }

    /**
     * Each schema is stored as a JSON string, so it is parsed again before its property names are
     * read.
     */
    private static Object properties(JSONObject entry, String schema) {
        return JSONObject.parseObject(entry.getString(schema)).getJSONObject("properties").keySet();
    }
}
