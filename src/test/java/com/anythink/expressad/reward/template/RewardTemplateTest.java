/*
 * Checks the reward template controller d under Robolectric. Whether the template and resource
 * downloads succeed, fail or end in either order, its callback must hear at most one success or
 * one failure, and the queued timeout message 5 must be removed. Tasks posted to the main looper
 * run only when idle() is called.
 */
package com.anythink.expressad.reward.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.expressad.foundation.d.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardTemplateTest {
    private final b campaign = new b(null);
    private int successes;
    private int failures;

    /**
     * Resets both counters and builds a controller whose callback only counts calls. It seeds T
     * with one campaign, which d$6$1 passes on as the list, and queues message 5 with the load
     * timeout so each test can assert it was cleared.
     */
    private d controller() {
        successes = 0;
        failures = 0;
        d controller = new d("unit", new d.Callback() {
            @Override
            public void a() {
                successes++;
            }

            @Override
            public void a(String message) {
                failures++;
            }
        });
        controller.T = Arrays.asList(campaign);
        controller.Z.sendEmptyMessageDelayed(5, d.LOAD_TIMEOUT_MS);
        return controller;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts log lines on the template tag that start with the prefix. The first test expects one
     * "load success" line per campaign in the list: 3 for 3.
     */
    private static long reports(String prefix) {
        return ShadowLog.getLogsForTag("anythink_reward_tpl").stream().filter(item -> item.msg.startsWith(prefix)).count();
    }

    @Test
    public void severalCampaignsGiveOneSuccessAndClearTheTimeOut() {
        d controller = controller();
        List<b> list = Arrays.asList(campaign, new b("tpl/1"), new b("tpl/2"));
        // With the second argument false, one template success is enough to report. The later
        // tests pass true and also involve the resource listener.
        new d$4(controller, false, campaign, 0).a("url", "ready", "unit", list);
        idle();
        assertEquals(3, reports("load success"));
        assertEquals(1, successes);
        assertEquals(0, failures);
        assertFalse(controller.Z.hasMessages(5));
    }

    @Test
    public void bothDownloadsFailingGiveOneFailure() {
        d controller = controller();
        new d$4(controller, true, campaign, 0).a("template download failed");
        // Both listeners fail, yet the shared q flag lets the callback's failure method run only
        // once.
        new d$6(controller, campaign, 0).a("resource download failed");
        idle();
        assertEquals(1, failures);
        assertEquals(0, successes);
        assertFalse(controller.Z.hasMessages(5));
    }

    @Test
    public void combinedTaskIsPostedOnceWhicheverDownloadEndsLast() {
        // Runs the scenario once with the resources finishing last and once with the template
        // finishing last. Each round also repeats a success after both are done, and a single
        // "load success" line shows the combined task was not posted again.
        for (boolean templateLast : new boolean[]{false, true}) {
            // Cleared each round so the log count covers only this round.
            ShadowLog.clear();
            d controller = controller();
            d$4 template = new d$4(controller, true, campaign, 0);
            d$6 resources = new d$6(controller, campaign, 0);
            if (templateLast) {
                resources.a("url", "ready", "unit");
            }
            template.a("url", "ready", "unit", controller.T);
            resources.a("url", "ready", "unit");
            template.a("url", "ready", "unit", controller.T);
            idle();
            assertEquals(1, reports("load success"));
            assertEquals(1, successes);
            assertFalse(controller.Z.hasMessages(5));
        }
    }
}
