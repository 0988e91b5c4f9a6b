package com.atlassian.jpo.apis;

import com.atlassian.jira.util.BuildUtils;

import java.util.Map;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

/**
 * Matches when the running Jira version lies in the range of {@link SupportedVersions}. Versions compare
 * by their dotted numbers, a missing part counting as 0.
 */
class SupportedVersionsCondition implements Condition {

    @Override
    public boolean matches(final ConditionContext context, final AnnotatedTypeMetadata metadata) {
        final Map<String, Object> range = metadata.getAnnotationAttributes(SupportedVersions.class.getName());
        final String version = BuildUtils.getVersion();
        final String min = (String) range.get("minInclusive");
        final String max = (String) range.get("maxExclusive");
        return (min.isEmpty() || compare(version, min) >= 0) && (max.isEmpty() || compare(version, max) < 0);
    }

    private static int compare(final String left, final String right) {
        final String[] l = left.split("\\.");
        final String[] r = right.split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            final int diff = Integer.compare(part(l, i), part(r, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(final String[] parts, final int i) {
        return i < parts.length ? Integer.parseInt(parts[i]) : 0;
    }
}
