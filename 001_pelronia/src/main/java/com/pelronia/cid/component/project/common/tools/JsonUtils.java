/*
 * Turns a Java class into a JSON Schema string with the victools generator. The one-argument
 * method picks a module by looking at the class's first declared field, then hands off to the
 * two-argument method. That method builds a Draft 2019-09 plain-JSON configuration with the given
 * module and serialises the generated schema.
 */
package com.pelronia.cid.component.project.common.tools;

import com.fasterxml.jackson.databind.JsonNode;
import com.github.victools.jsonschema.generator.Module;
import com.github.victools.jsonschema.generator.OptionPreset;
import com.github.victools.jsonschema.generator.SchemaGenerator;
import com.github.victools.jsonschema.generator.SchemaGeneratorConfig;
import com.github.victools.jsonschema.generator.SchemaGeneratorConfigBuilder;
import com.github.victools.jsonschema.generator.SchemaVersion;
import com.github.victools.jsonschema.module.jackson.JacksonModule;
import com.github.victools.jsonschema.module.swagger2.Swagger2Module;

import io.swagger.v3.oas.annotations.media.Schema;

import java.lang.reflect.Field;

public class JsonUtils {
    
    public static String createJsonSchemaByClass(Class<?> entity) {
        Module module = null;
        Field[] fields = entity.getDeclaredFields();
        if (fields.length > 0) {
            // Only element zero of getDeclaredFields is checked, and inherited fields are never
            // looked at. A Schema annotation on any other field still leaves the Jackson module in
            // place, and so does a class with no declared fields.
            Schema schema = fields[0].getAnnotation(Schema.class);
            if (schema != null) {
                module = new Swagger2Module();
            } else {
                module = new JacksonModule();
            }
        } else {
            module = new JacksonModule();
        }
        return createJsonSchemaByClass(entity, module);
    }
    
    public static String createJsonSchemaByClass(Class<?> entity, Module module) {
        SchemaGeneratorConfigBuilder configBuilder = new SchemaGeneratorConfigBuilder(SchemaVersion.DRAFT_2019_09,
                OptionPreset.PLAIN_JSON).with(module);
        // 根据类型获生成配置
        SchemaGeneratorConfig config = configBuilder.build();
        SchemaGenerator generator = new SchemaGenerator(config);
        JsonNode jsonSchema = generator.generateSchema(entity);
        return jsonSchema.toString();
    }
}
