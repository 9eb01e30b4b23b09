package com.anythink.expressad.reward.template;

import com.anythink.expressad.foundation.d.b;

import java.util.List;

/**
 * Task that d$4 posts on Z for a campaign with a template url. It reports through C the same way
 * d$4 does for the other campaigns. report and fail are shared with d$4$2, d$4$3 and d$6$1.
 */
final class d$4$1 implements Runnable {
    final d$4 this$1;
    final String val$s2;
    final List<b> val$list;

    /**
     * Only the listener, s2 and the list are kept; campaign, s and s3 are accepted but not stored.
     */
    d$4$1(final d$4 listener, final b campaign, final String s, final String s2, final String s3, final List<b> list) {
        this$1 = listener;
        val$s2 = s2;
        val$list = list;
    }

    @Override
    public final void run() {
        // Uses the flag and index that d$4 was built with, not values of its own.
        report(this$1.this$0, this$1.val$a, this$1.val$c, val$s2, val$list, "Have no temp but isReady false");
    }

    /**
     * Success when the controller is ready, else failure. Either way message 5 is cleared, and p
     * and q let C hear at most one success and one failure.
     */
    static void report(final d controller, final boolean flag, final int index, final String s2,
                       final List<b> list, final String failure) {
        // A false readiness check takes the failure path, and the return keeps a failed load from
        // also being reported as a success.
        if (!controller.a(controller.T, flag, index)) {
            fail(controller, s2, failure);
            return;
        }
        // Runs on every successful report, unlike C.a() below, which the p flag limits to one
        // call.
        d.access$14900(controller.t, list, controller.ac, controller.O);
        if (controller.Z != null) {
            // Message 5 is the delayed load time-out. Clearing it once a result is known keeps a
            // late time-out from following the result.
            controller.Z.removeMessages(5);
        }
        // p is set before C.a() is called, so a second report, such as the other download
        // finishing, adds no second success.
        if (controller.C != null && !controller.p) {
            controller.p = true;
            controller.C.a();
        }
    }

    static void fail(final d controller, final String s2, final String failure) {
        d.access$15200(s2, controller.ab, controller.O);
        if (controller.Z != null) {
            controller.Z.removeMessages(5);
        }
        // q is independent of p, so C can still hear one failure after a success.
        if (controller.C != null && !controller.q) {
            controller.q = true;
            controller.C.a(failure);
        }
    }
}
