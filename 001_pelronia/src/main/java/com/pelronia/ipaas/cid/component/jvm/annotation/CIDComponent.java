/*
 * Runtime-retained annotation for component classes, readable through reflection. It names the
 * component and its request and response entity types, defaulting to an empty name and the
 * string-based default entities.
 */
package com.pelronia.ipaas.cid.component.jvm.annotation;

import com.pelronia.ipaas.cid.component.jvm.method.request.DefaultRequestEntity;
import com.pelronia.ipaas.cid.component.jvm.method.request.RequestEntity;
import com.pelronia.ipaas.cid.component.jvm.method.response.DefaultResponseEntity;
import com.pelronia.ipaas.cid.component.jvm.method.response.ResponseEntity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CIDComponent {
    String name() default "";

    /**
     * Any RequestEntity subtype is accepted with raw generics, so config and input types are not
     * fixed here.
     */
    Class<? extends RequestEntity> request() default DefaultRequestEntity.class;

    Class<? extends ResponseEntity> response() default DefaultResponseEntity.class;
}
