// Jira stand-in.
package com.atlassian.jira.cache.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestCacheController {
    /**
     * One map shared by every thread, unlike Jira's request caches, which belong to a single
     * request.
     */
    public static final Map<Class<?>, Object> CACHE = new ConcurrentHashMap<>();

    public static void clearAll() {
        CACHE.clear();
    }
}
