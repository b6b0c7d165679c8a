/*
 * Stand-in for the ad SDK's template (native) ad, as the SDK and its network can't be had here. It
 * answers later on the main thread: an empty position id or no network gives onError; otherwise a
 * placeholder, AD on one solid colour, goes into the container and onAdShow is called. A click on
 * it calls onAdClicked.
 */
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdTemplate {
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected int color = 0xFF2E7D32;
    private final Context context;
    private final String positionId;

    public MMAdTemplate(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, TemplateAdInteractionListener listener) {
        handler.post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (TextUtils.isEmpty(positionId) || network == null || !network.isConnected()) {
                listener.onError(new MMAdError(TextUtils.isEmpty(positionId) ? 1 : 2));
                return;
            }
            TextView ad = new TextView(context);
            ad.setText("AD");
            ad.setTextColor(Color.WHITE);
            ad.setBackgroundColor(color);
            ad.setOnClickListener(v -> listener.onAdClicked());
            config.container.addView(ad, -1, -1);
            listener.onAdShow();
            onShown(config, listener);
        });
    }

    protected void onShown(MMAdConfig config, TemplateAdInteractionListener listener) {
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onError(MMAdError error);
    }
}
