package com.anythink.expressad.reward.template;

import com.anythink.expressad.foundation.d.b;

import java.util.List;

/**
 * The combined task, posted by d$4 when the resources (d$6) finished first.
 */
final class d$4$2 implements Runnable {
    final d$4 this$1;
    final String val$s2;
    final List<b> val$list;

    /**
     * s3 is accepted but not stored.
     */
    d$4$2(final d$4 listener, final String s3, final String s2, final List<b> list) {
        this$1 = listener;
        val$s2 = s2;
        val$list = list;
    }

    @Override
    public final void run() {
        // Same flow as d$4$1; only the failure message differs.
        d$4$1.report(this$1.this$0, this$1.val$a, this$1.val$c, val$s2, val$list, "Have temp but isReady false");
    }
}
