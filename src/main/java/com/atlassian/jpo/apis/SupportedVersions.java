package com.atlassian.jpo.apis;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Conditional;

/**
 * Registers the bridge only when the running Jira version lies in [minInclusive, maxExclusive); versions
 * compare by their dotted numbers, a missing part counting as 0, and an empty bound is no bound.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Conditional(SupportedVersionsCondition.class)
public @interface SupportedVersions {
    /**
     * An empty string, the default, leaves the lower bound open.
     */
    String minInclusive() default "";

    /**
     * Exclusive: a running version equal to this bound does not match.
     */
    String maxExclusive() default "";
}
