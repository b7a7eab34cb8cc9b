/*
 * Unchecked exception for component failures that carries a message and, optionally, the
 * underlying cause, so callers need not declare it.
 */
package com.pelronia.ipaas.cid.component.config;

import java.io.Serializable;

public class CIDComponentRuntimeException extends RuntimeException implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    public CIDComponentRuntimeException(String message) {
        super(message);
    }
    
    public CIDComponentRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
