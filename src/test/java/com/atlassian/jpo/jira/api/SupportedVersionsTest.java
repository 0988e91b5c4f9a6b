package com.atlassian.jpo.jira.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class SupportedVersionsTest extends PluginTestBase {
    private static final String MAU = "com.atlassian.jpo.jira.api.event.mau.MauEventServiceBridge70";

    @Test
    public void registersOnlyTheBridgesWhoseRangeHoldsTheRunningVersion() {
        assertEquals(20, bridgesAt("7.0.0").size());
        final List<String> at701 = bridgesAt("7.0.1");
        assertEquals(19, at701.size());
        assertFalse(at701.contains(MAU));
        assertEquals(Collections.singletonList(MAU), bridgesAt("6.4"));
    }

    private List<String> bridgesAt(final String version) {
        System.setProperty("jira.version", version);
        try {
            start();
        } finally {
            System.clearProperty("jira.version");
        }
        return Arrays.stream(plugin.getBeanDefinitionNames()).filter(n -> n.startsWith("com.atlassian.jpo")).collect(Collectors.toList());
    }
}
