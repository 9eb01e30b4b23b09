package com.anythink.expressad.reward.template;

/**
 * Posted by d$4 when the template download failed: one failure through C, shared q with d$6.
 */
final class d$4$3 implements Runnable {
    final d$4 this$1;
    final String val$s;

    d$4$3(final d$4 listener, final String s) {
        this$1 = listener;
        val$s = s;
    }

    @Override
    public final void run() {
        // The download error text is both the report argument and the failure message.
        d$4$1.fail(this$1.this$0, val$s, val$s);
    }
}
