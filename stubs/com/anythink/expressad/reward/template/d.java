/*
 * Stand-in for the TopOn ad SDK's reward template controller com.anythink.expressad.reward.template.d
 * (not the real SDK; an ad service is not rebuilt). b() loads a unit: an empty unit id fails at
 * once; otherwise one campaign goes to the downloader c, the template download reporting to a new
 * d$4 and the resource download to a new d$6, and C hears the result. Message 5 on Z is the load
 * time-out.
 */
package com.anythink.expressad.reward.template;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.expressad.foundation.d.b;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class d {
    private static final String TAG = "anythink_reward_tpl";
    static final long LOAD_TIMEOUT_MS = 30000;

    public interface Callback {
        void a();

        void a(String message);
    }

    Callback C;
    Handler Z;
    List<b> T;
    // unit id, request id of the success / failure reports, load start
    String t;
    String ac;
    String ab;
    long O;
    // m: template downloaded, n_2: resources downloaded, o_2: combined task posted,
    // p / q: success / failure reported to C
    boolean m, n_2, o_2, p, q;

    public d(String unitId, Callback callback) {
        t = unitId;
        C = callback;
        ac = ab = UUID.randomUUID().toString();
        Z = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5 && C != null && !q) {
                    q = true;
                    access$15200("load time out", ab, O);
                    C.a("load time out");
                }
            }
        };
    }

    public void b() {
        O = SystemClock.elapsedRealtime();
        final AdError error = AdError.checkPlacement(t);
        if (error != null) {
            Z.post(new Runnable() {
                @Override
                public void run() {
                    q = true;
                    access$15200(error.getFullErrorInfo(), ab, O);
                    C.a(error.getFullErrorInfo());
                }
            });
            return;
        }
        Z.sendEmptyMessageDelayed(5, LOAD_TIMEOUT_MS);
        b campaign = new b(null);
        T = Collections.singletonList(campaign);
        c downloader = new c(Z);
        downloader.a(t, T, new d$4(this, true, campaign, 0));
        downloader.a(t, campaign, new d$6(this, campaign, 0));
    }

    /**
     * Ready when the campaign at index is there and its template (and, when asked, its resources)
     * downloaded.
     */
    final boolean a(List<b> campaigns, boolean withResources, int index) {
        return campaigns != null && index < campaigns.size() && m && (!withResources || n_2);
    }

    static void access$14900(String unitId, List<b> campaigns, String requestId, long start) {
        Log.i(TAG, "load success: unit " + unitId + ", " + campaigns.size() + " campaign(s), request "
                + requestId + ", " + (SystemClock.elapsedRealtime() - start) + " ms");
    }

    static void access$15200(String message, String requestId, long start) {
        Log.i(TAG, "load failed: " + message + ", request " + requestId + ", "
                + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
