/*
 * Checks Scanner's two lookups over a package: classes annotated with a given annotation, and
 * classes assignable to a given type. Results are compared as sets, so order is not tested.
 */
package com.pelronia.cid.component.project.common.generate;

import com.pelronia.cid.component.project.common.base.ComponentMethodHandler;
import com.pelronia.cid.component.project.common.base.ExampleComponentHandler;
import com.pelronia.demo.BaseComponent;
import com.pelronia.demo.actions.EchoHandler;
import com.pelronia.ipaas.cid.component.jvm.annotation.CIDComponent;
import com.pelronia.ipaas.cid.component.jvm.method.ComponentMethod;
import com.pelronia.ipaas.component.core.ComponentHandler;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ScannerTest {

    private final Scanner scanner = new Scanner();

    @Test
    public void classesCarryingTheAnnotation() throws Exception {
        // BaseComponent implements ComponentHandler but lacks @CIDComponent, so only EchoHandler
        // is expected.
        assertEquals(new HashSet<>(Arrays.asList(EchoHandler.class)),
                scanner.getAnnotationClasses("com.pelronia.demo", CIDComponent.class));
    }

    @Test
    public void classesImplementingAnInterface() {
        assertEquals(new HashSet<>(Arrays.asList(EchoHandler.class, BaseComponent.class)),
                scanner.getAllClassByInterface("com.pelronia.demo", ComponentHandler.class));
    }

    @Test
    public void classesExtendingAClassAcrossBothParts() {
        // getAllClassByInterface is also given ComponentMethod and is expected to find both
        // handlers in the base package.
        assertEquals(new HashSet<>(Arrays.asList(ComponentMethodHandler.class, ExampleComponentHandler.class)),
                scanner.getAllClassByInterface("com.pelronia.cid.component.project.common.base", ComponentMethod.class));
    }
}
