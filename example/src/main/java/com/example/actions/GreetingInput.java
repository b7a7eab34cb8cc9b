/*
 * Method input for GreetingHandler: the name to greet and how many times to greet it.
 */
package com.example.actions;

/**
 * 方法入参; schema made with the Jackson module.
 */
public class GreetingInput {

    private String name;

    /**
     * Defaults to 0 when unset, so the greeting text comes out empty.
     */
    private int times;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
