/*
 * Handles the two outcomes of a c.e callback for the outer d, keeping the result in d's shared
 * fields and posting follow-up work to d.Z. The constructor captures the d instance, a flag, a
 * campaign and an index, and the flag picks between two success paths. With d$6 it coordinates m
 * and n_2. Whichever of the two successes arrives second, while o_2 is false, latches o_2 and
 * posts the combined follow-up.
 */
package com.anythink.expressad.reward.template;

import android.text.TextUtils;

import java.util.List;

final class d$4 implements c.e {
    final d this$0;
    final com.anythink.expressad.foundation.d.b val$b;
    final int val$c;
    final boolean val$a;

    d$4(final d controller, final boolean flag, final com.anythink.expressad.foundation.d.b campaign,
        final int index) {
        this$0 = controller;
        val$a = flag;
        val$b = campaign;
        val$c = index;
    }

    @Override
    public final void a(final String s, final String s2, final String s3, final List<com.anythink.expressad.foundation.d.b> list) {
        // m records this success so that d$6's success handler can see it.
        this$0.m = true;
        if (!val$a) {
            // An element with a non-empty S().d() (and a non-null Z) gets a d$4$1 post. Any other
            // element runs the readiness branch, possibly several times, with p and q limiting C
            // to one call each. An empty list only sets m.
            for (final com.anythink.expressad.foundation.d.b ndCampaign : list) {
                if (ndCampaign != null && ndCampaign.S() != null && !TextUtils.isEmpty(ndCampaign.S().d()) && this$0.Z != null) {
                    this$0.Z.post(new d$4$1(this, ndCampaign, s, s2, s3, list));
                } else {
                    // The true branch of this$0.a(T, val$a, val$c) reports success to C. The false
                    // branch reports a not-ready failure.
                    if (this$0.a(this$0.T, val$a, val$c)) {
                        d.access$14900(this$0.t, list, this$0.ac, this$0.O);
                        if (this$0.Z != null) {
                            // Both branches clear code-5 messages from Z before notifying C.
                            this$0.Z.removeMessages(5);
                        }
                        if (this$0.C != null && !this$0.p) {
                            this$0.p = true;
                            this$0.C.a();
                        }
                    } else {
                        d.access$15200(s2, this$0.ab, this$0.O);
                        if (this$0.Z != null) {
                            this$0.Z.removeMessages(5);
                        }
                        if (this$0.C != null && !this$0.q) {
                            this$0.q = true;
                            this$0.C.a("Have no temp but isReady false");
                        }
                    }
                }
            }
        } else if (this$0.n_2 && !this$0.o_2 && this$0.Z != null) {
            // Here success posts only if d$6 already succeeded. Setting o_2 first stops d$6 from
            // posting the same follow-up.
            this$0.o_2 = true;
            this$0.Z.post(new d$4$2(this, s3, s2, list));
        }
    }

    @Override
    public final void a(final String s) {
        // Clearing m means a later d$6 success will not post. The error goes on only when both C
        // and Z exist.
        this$0.m = false;
        if (this$0.C != null && this$0.Z != null) {
            this$0.Z.post(new d$4$3(this, s));
        }
    }
}
