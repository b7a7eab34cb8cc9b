/*
 * Method result of GreetingHandler: the joined greeting text.
 */
package com.example.actions;

/**
 * 方法返回值
 */
public class GreetingOutput {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
