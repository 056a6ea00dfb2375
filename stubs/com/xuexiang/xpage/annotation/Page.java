package com.xuexiang.xpage.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for XPage's @Page (the XPage library can't be had here): names a page. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Page {
    String name() default "";
}
