// Stand-in for Jira's build info: 7.0.0 unless -Djira.version says otherwise.
package com.atlassian.jira.util;

public final class BuildUtils {
    public static String getVersion() {
        return System.getProperty("jira.version", "7.0.0");
    }
}
