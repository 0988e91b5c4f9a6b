// Stand-in for Jira's user search: name or display name prefix, ignoring case.
package com.atlassian.jira.bc.user.search;

import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserUtil;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class UserSearchService {
    private final UserUtil userUtil;

    public UserSearchService(UserUtil userUtil) {
        this.userUtil = userUtil;
    }

    public List<ApplicationUser> findUsers(String query, UserSearchParams params) {
        List<ApplicationUser> found = new ArrayList<>();
        String prefix = query == null ? "" : query.toLowerCase();
        if (prefix.isEmpty() && !params.allowEmptyQuery) {
            return found;
        }
        for (ApplicationUser user : userUtil.getUsers()) {
            if ((params.maxResults == null || found.size() < params.maxResults)
                    && (user.isActive() ? params.includeActive : params.includeInactive)
                    && (user.getName().toLowerCase().startsWith(prefix) || user.getDisplayName().toLowerCase().startsWith(prefix))) {
                found.add(user);
            }
        }
        return found;
    }
}
