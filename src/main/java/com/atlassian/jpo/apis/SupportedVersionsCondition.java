/*
 * Spring calls matches while it registers an annotated bean class. It reads minInclusive and
 * maxExclusive from the SupportedVersions attributes and checks the version from BuildUtils
 * against each bound in turn. A bound whose string is empty is skipped, so both empty registers
 * the class at any version.
 */
package com.atlassian.jpo.apis;

import com.atlassian.jira.util.BuildUtils;

import java.util.Map;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

class SupportedVersionsCondition implements Condition {

    @Override
    public boolean matches(final ConditionContext context, final AnnotatedTypeMetadata metadata) {
        final Map<String, Object> range = metadata.getAnnotationAttributes(SupportedVersions.class.getName());
        final String version = BuildUtils.getVersion();
        final String min = (String) range.get("minInclusive");
        final String max = (String) range.get("maxExclusive");
        return (min.isEmpty() || compare(version, min) >= 0) && (max.isEmpty() || compare(version, max) < 0);
    }

    /**
     * Compares dotted versions part by part as integers, treating a missing part as 0. For 7.0.1
     * against 7.0 the third part differs, 1 against 0, so the result is positive. A non-numeric
     * part makes parseInt throw NumberFormatException.
     */
    private static int compare(final String left, final String right) {
        final String[] l = left.split("\\.");
        final String[] r = right.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            final int diff = Integer.compare(i < l.length ? Integer.parseInt(l[i]) : 0, i < r.length ? Integer.parseInt(r[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
