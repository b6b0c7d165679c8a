/*
 * Stand-in for the ad SDK's splash ad: it loads as MMAdTemplate does, in blue, and calls
 * onAdDismissed splashAdTimeOut milliseconds after showing.
 */
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

public class MMAdSplash extends MMAdTemplate {
    public MMAdSplash(Context context, String positionId) {
        super(context, positionId);
        color = 0xFF1565C0;
    }

    @Override
    protected void onShown(MMAdConfig config, TemplateAdInteractionListener listener) {
        handler.postDelayed(((SplashAdInteractionListener) listener)::onAdDismissed, config.splashAdTimeOut);
    }

    public interface SplashAdInteractionListener extends TemplateAdInteractionListener {
        void onAdSkip();

        void onAdDismissed();
    }
}
