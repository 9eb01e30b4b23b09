package com.anythink.expressad.reward.template;

/**
 * The combined task, posted by d$6 when the template (d$4) finished first.
 */
final class d$6$1 implements Runnable {
    final d$6 this$1;
    final String val$s2;

    /**
     * s3 and s are accepted but not stored.
     */
    d$6$1(final d$6 listener, final String s3, final String s, final String s2) {
        this$1 = listener;
        val$s2 = s2;
    }

    @Override
    public final void run() {
        final d controller = this$1.this$0;
        // The campaign list comes from controller.T rather than from this task.
        d$4$1.report(controller, this$1.val$b, this$1.val$c, val$s2, controller.T, "Have temp but isReady false");
    }
}
