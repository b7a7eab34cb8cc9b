/*
 * Exercises both branches of ClazzUtils.getClazz: com.pelronia.demo resolves to a directory of
 * test classes, and org.junit.runner to entries in the JUnit jar.
 */
package com.pelronia.cid.component.project.common.tools;

import com.pelronia.demo.BaseComponent;
import com.pelronia.demo.actions.EchoHandler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.notification.RunListener;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ClazzUtilsTest {

    @Test
    public void folderWithAndWithoutSubpackages() throws Exception {
        // EchoHandler lives in the actions subpackage, so it appears only when recursive is true.
        List<Class<?>> flat = ClazzUtils.getClazz("com.pelronia.demo", false);
        assertTrue(flat.contains(BaseComponent.class));
        assertFalse(flat.contains(EchoHandler.class));
        List<Class<?>> deep = ClazzUtils.getClazz("com.pelronia.demo", true);
        assertTrue(deep.contains(BaseComponent.class));
        assertTrue(deep.contains(EchoHandler.class));
    }

    @Test
    public void jarWithAndWithoutSubpackages() throws Exception {
        // RunListener lives in org.junit.runner.notification, so it appears only in the recursive
        // scan.
        List<Class<?>> flat = ClazzUtils.getClazz("org.junit.runner", false);
        assertTrue(flat.contains(JUnitCore.class));
        assertFalse(flat.contains(RunListener.class));
        assertTrue(ClazzUtils.getClazz("org.junit.runner", true).contains(RunListener.class));
    }
}
