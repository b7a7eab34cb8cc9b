/*
 * Checks that createJsonSchemaByClass picks its schema module from the first declared field's
 * annotation: Swagger's @Schema or Jackson's @JsonProperty.
 */
package com.pelronia.cid.component.project.common.tools;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JsonUtilsTest {

    static class SwaggerFirst {
        @Schema(description = "read by swagger")
        public String first;
        @JsonProperty("renamed_by_jackson")
        public String second;
    }

    /**
     * The same annotations in reverse order, so the outcome flips.
     */
    static class JacksonFirst {
        @JsonProperty("renamed_by_jackson")
        public String first;
        @Schema(description = "read by swagger")
        public String second;
    }

    @Test
    public void moduleIsChosenByTheFirstDeclaredField() {
        String swagger = JsonUtils.createJsonSchemaByClass(SwaggerFirst.class);
        assertTrue(swagger, swagger.contains("read by swagger"));
        assertFalse(swagger, swagger.contains("renamed_by_jackson"));

        String jackson = JsonUtils.createJsonSchemaByClass(JacksonFirst.class);
        assertTrue(jackson, jackson.contains("renamed_by_jackson"));
        assertFalse(jackson, jackson.contains("read by swagger"));
    }
}
