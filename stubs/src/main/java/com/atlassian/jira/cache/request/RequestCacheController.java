// Stand-in for Jira's request cache.
package com.atlassian.jira.cache.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RequestCacheController {
    public static final Map<Class<?>, Object> CACHE = new ConcurrentHashMap<>();

    private RequestCacheController() {
    }

    public static void clearAll() {
        CACHE.clear();
    }
}
