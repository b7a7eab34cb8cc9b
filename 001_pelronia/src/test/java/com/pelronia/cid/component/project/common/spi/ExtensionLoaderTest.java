/*
 * Checks ExtensionLoader against the test services file for ComponentHandler, which lists
 * EchoHandler twice: once plainly and once under 'echo'.
 */
package com.pelronia.cid.component.project.common.spi;

import com.pelronia.demo.actions.EchoHandler;
import com.pelronia.ipaas.cid.component.config.CIDComponentRuntimeException;
import com.pelronia.ipaas.component.core.ComponentHandler;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ExtensionLoaderTest {

    /**
     * The factory caches loaders, so both tests share one loader and the services file is read
     * once.
     */
    private final ExtensionLoader<ComponentHandler> loader = ExtensionLoaderFactory.getExtensionLoader(ComponentHandler.class);

    @Test
    public void registeredAliasesAndAllExtensions() {
        // services file: a comment, a plain line (alias: the simple class name), a blank line, "echo = ..."
        assertTrue(loader.getExtension("EchoHandler") instanceof EchoHandler);
        assertTrue(loader.getExtension("echo") instanceof EchoHandler);
        // Each line creates its own instance, so the two aliases give different objects.
        assertNotSame(loader.getExtension("EchoHandler"), loader.getExtension("echo"));
        // Two lines give two extensions, though both are the same class.
        assertEquals(2, loader.getAllExtension().size());
    }

    @Test
    public void unregisteredAliasIsRefusedNamingTypeAndAlias() {
        try {
            loader.getExtension("missing");
            fail();
        } catch (CIDComponentRuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(ComponentHandler.class.getName()));
            assertTrue(e.getMessage(), e.getMessage().contains("'missing'"));
        }
    }
}
