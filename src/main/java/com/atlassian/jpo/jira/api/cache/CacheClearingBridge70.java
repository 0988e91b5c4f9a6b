/*
 * Clears Jira's per-request caches in three steps: it flushes the permission scheme manager's
 * entities, calls clearRequestCache on the authentication context by reflection, then clears
 * everything held by RequestCacheController. Only the first step is guarded, so an exception from
 * the later steps reaches the caller and skips whatever follows it.
 */
package com.atlassian.jpo.jira.api.cache;

import com.atlassian.jira.cache.request.RequestCacheController;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jpo.apis.SupportedVersions;
import com.atlassian.pocketknife.api.logging.Log;

import org.springframework.stereotype.Component;

@Component("com.atlassian.jpo.jira.api.cache.CacheClearingBridge70")
@SupportedVersions(minInclusive = "7.0", maxExclusive = "1000.0.0")
class CacheClearingBridge70 implements CacheClearingBridge {
    private static final Log LOGGER = Log.with(CacheClearingBridge70.class);

    @Override
    public void clearRequestCaches() throws Exception {

        // a failure to flush the permission scheme cache is only logged
        try {
            ComponentAccessor.getPermissionSchemeManager().flushSchemeEntities(); // clear request cache
        } catch (Throwable t) {
            LOGGER.info("Failed to clear permission scheme manager cache");
        }

        final JiraAuthenticationContext authenticationContext = ComponentAccessor.getJiraAuthenticationContext();
        // Because the method is looked up by name at runtime, a context without clearRequestCache
        // fails here with NoSuchMethodException, and RequestCacheController.clearAll is then not
        // reached.
        authenticationContext.getClass().getMethod("clearRequestCache").invoke(authenticationContext); // clear request cache

        RequestCacheController.clearAll();
    }
}
