/*
 * Checks that reported tab and event actions are counted on the stub server per action id after a
 * lifecycle report, with repeats summed.
 */
package com.elvetor.module.statistics;

import static org.junit.Assert.assertEquals;

import com.elvetor.module.testing.TestServer;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {

    @Rule
    public TestServer testServer = new TestServer();

    @Test
    public void theAppsStartSendsTheCollectedActions() throws Exception {
        StatisticsReporter.reportHomeTab(1);
        StatisticsReporter.reportEvent(5);
        StatisticsReporter.reportEvent(5);

        // After this report, the server's counts must include the tab and event reports made
        // before it.
        StatisticsReporter.reportLifecycle(2);

        Map<Integer, Integer> counts = testServer.server.data.actionCounts;
        long deadline = System.currentTimeMillis() + 10000;
        // Polls until three distinct action ids are counted or ten seconds pass; on a timeout the
        // assertions below report what is missing.
        while (counts.size() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(Integer.valueOf(1), counts.get(1));
        // Both reportEvent(5) calls count, so the same id reported twice adds up to 2 and is not
        // deduplicated.
        assertEquals(Integer.valueOf(2), counts.get(5));
        assertEquals(Integer.valueOf(1), counts.get(2));
    }
}
