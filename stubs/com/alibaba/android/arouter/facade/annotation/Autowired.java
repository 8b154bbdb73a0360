package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for ARouter's @Autowired: marks a field that the page's checked-in
 * {@code $$ARouter$$Autowired} injector fills from the extras.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Autowired {
    /**
     * Lacks the library's required and desc elements.
     */
    String name() default "";
}
