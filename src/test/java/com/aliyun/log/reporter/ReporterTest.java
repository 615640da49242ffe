/*
 * A Robolectric test for the event reporter factory and its wrapper. Only the first reporter
 * created marks the one-time events as sent. The wrapper returns -4 while it has no reporter,
 * forwards calls once one is set, and drops it on release.
 */
package com.aliyun.log.reporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alivc.conan.event.AlivcEventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ReporterTest {

    @Test
    public void firstReporterSendsTheOnceEventsAndWrapperSendsUntilReleased() {
        // A null context gives no reporter.
        assertNull(ReporterFactory.createReporter(null));
        AlivcEventReporter first = ReporterFactory.createReporter(RuntimeEnvironment.getApplication());
        AlivcEventReporter second = ReporterFactory.createReporter(RuntimeEnvironment.getApplication());
        assertTrue(first.onceEventSent && first.codecInfoEventSent);
        assertFalse(second.onceEventSent || second.codecInfoEventSent);

        EventReporterWrapper wrapper = new EventReporterWrapper();
        // With no reporter, both sends return -4 and the id is 0.
        assertEquals(-4, wrapper.sendEvent(1, new HashMap<>()));
        assertEquals(-4, wrapper.sendDefaultEvent(new HashMap<>()));
        assertEquals(0, wrapper.getReporterId());

        wrapper.reporter = second;
        assertEquals(0, wrapper.sendEvent(1, new HashMap<>()));
        assertEquals(0, wrapper.sendDefaultEvent(new HashMap<>()));
        assertEquals(second.getEventReporterId(), wrapper.getReporterId());
        wrapper.release();
        assertNull(wrapper.reporter);
        // After release, the reporter itself answers -1, and a second release leaves the wrapper
        // returning -4.
        assertEquals(-1, second.sendEvent(1, new HashMap<>()));
        wrapper.release();
        assertEquals(-4, wrapper.sendEvent(1, new HashMap<>()));
    }
}
