package com.example.actions;

import io.swagger.v3.oas.annotations.media.Schema;

/**
 * 组件配置; the first field carries @Schema, so its JSON schema is made with the Swagger module.
 */
public class GreetingConfig {

    @Schema(description = "word the greeting starts with", example = "Hello")
    private String greeting;

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }
}
