package com.example;

import com.pelronia.cid.component.project.common.generate.Scanner;
import com.pelronia.ipaas.cid.component.jvm.annotation.CIDComponent;
import com.pelronia.ipaas.component.core.ComponentHandler;

/**
 * Lists the classes under com.example that carry @CIDComponent and those that implement ComponentHandler.
 */
public class ScanExample {

    public static void main(String[] args) throws Exception {
        Scanner scanner = new Scanner();
        // GreetingHandler appears in both lists because it carries the annotation and implements
        // the interface.
        System.out.println("@CIDComponent: " + scanner.getAnnotationClasses("com.example", CIDComponent.class));
        System.out.println("ComponentHandler: " + scanner.getAllClassByInterface("com.example", ComponentHandler.class));
    }
}
