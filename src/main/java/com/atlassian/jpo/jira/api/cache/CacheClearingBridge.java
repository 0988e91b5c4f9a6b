/*
 * Empties the host's per-request caches, and may throw any checked exception.
 */
package com.atlassian.jpo.jira.api.cache;

public interface CacheClearingBridge {
    void clearRequestCaches() throws Exception;
}
