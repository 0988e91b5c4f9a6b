package com.atlassian.jpo.jira.api.event.mau;

import com.atlassian.jpo.apis.SupportedVersions;

import org.springframework.stereotype.Component;

/**
 * Chosen only below 7.0.1; both methods do nothing here.
 */
@Component("com.atlassian.jpo.jira.api.event.mau.MauEventServiceBridge70")
@SupportedVersions(maxExclusive = "7.0.1")
public class MauEventServiceBridge70 implements MauEventServiceBridge {

    @Override
    public void verifyBridgedMethodsAreAvailable() {
        // nothing to verify for this version
    }

    @Override
    public void setPortfolioApplicationForCurrentThread() {
        // this method does not have corresponding MAU methods for JIRA version here, so this is a no-op
    }
}
