/*
 * Handles a c.k callback for the outer d. Success sets n_2 and, if d$4 has already set m, latches
 * o_2 and posts d$6$1 once. Failure clears n_2, clears code-5 messages and reports a download
 * failure through C at most once, guarded by q.
 */
package com.anythink.expressad.reward.template;

final class d$6 implements c.k {
    final d this$0;
    final com.anythink.expressad.foundation.d.b val$a;
    final boolean val$b;
    final int val$c;

    d$6(final d controller, final com.anythink.expressad.foundation.d.b campaign, final int index) {
        this$0 = controller;
        val$a = campaign;
        // The constructor takes no boolean, so val$b is always true.
        val$b = true;
        val$c = index;
    }

    @Override
    public final void a(final String s, final String s2, final String s3) {
        this$0.n_2 = true;
        if (this$0.m && !this$0.o_2 && this$0.Z != null) {
            this$0.o_2 = true;
            this$0.Z.post(new d$6$1(this, s3, s, s2));
        }
    }

    @Override
    public final void a(final String s) {
        this$0.n_2 = false;
        d.access$15200(s, this$0.ab, this$0.O);
        if (this$0.Z != null) {
            this$0.Z.removeMessages(5);
        }
        if (this$0.C != null && !this$0.q) {
            this$0.q = true;
            this$0.C.a("tpl temp resource download failed");
        }
    }
}
