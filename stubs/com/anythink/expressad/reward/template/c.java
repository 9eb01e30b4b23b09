/*
 * Stand-in for the TopOn ad SDK's template downloader com.anythink.expressad.reward.template.c (not
 * the real SDK; there is no ad server to download from): it answers on the given handler, the
 * template download (listener c.e) with the campaigns when there are any, the resource download
 * (listener c.k) when there is a campaign.
 */
package com.anythink.expressad.reward.template;

import android.os.Handler;

import com.anythink.expressad.foundation.d.b;

import java.util.List;

public class c {
    public interface e {
        void a(String url, String message, String unitId, List<b> campaigns);

        void a(String reason);
    }

    public interface k {
        void a(String url, String message, String unitId);

        void a(String reason);
    }

    private final Handler handler;

    c(Handler handler) {
        this.handler = handler;
    }

    void a(final String unitId, final List<b> campaigns, final e listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (campaigns == null || campaigns.isEmpty()) {
                    listener.a("no campaign for unit " + unitId);
                } else {
                    listener.a(campaigns.get(0).S().d(), "template ready", unitId, campaigns);
                }
            }
        });
    }

    void a(final String unitId, final b campaign, final k listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (campaign == null) {
                    listener.a("no campaign for unit " + unitId);
                } else {
                    listener.a(campaign.S().d(), "resources ready", unitId);
                }
            }
        });
    }
}
