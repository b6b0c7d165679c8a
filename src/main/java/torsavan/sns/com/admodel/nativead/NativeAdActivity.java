/*
 * Shows one template ad for the page and index given by the ID and LOCATION extras, using the ad
 * id from ChannelTool. It logs show, click, close and failure events through AdModel.upLogAD. Both
 * the close button and a load failure call toNextActivity. That method opens the next ad in the
 * page's chain. If the ad was shown or the chain has ended, it opens the game or just finishes.
 */
package torsavan.sns.com.admodel.nativead;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import torsavan.sns.com.admodel.AdModel;
import torsavan.sns.com.admodel.ChannelTool;
import torsavan.sns.com.admodel.R;
import torsavan.sns.com.admodel.SplashActivity;
import torsavan.sns.com.admodel.upLogUtil.UpLogTool;

/**
 * The native-ad counterpart of SplashActivity: its close button, or a failure, hands on.
 */
public class NativeAdActivity extends Activity {
    private static final String columnId = "0";
    private String POSITION_ID;
    private String pageId;
    private int location;
    /**
     * Once true, the chain stops and only the game intent can follow.
     */
    private boolean over = false; // 广告已展示

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_video_template);
        pageId = getIntent().getStringExtra("ID");
        // Defaults to 0, the chain's first entry, when the extra is absent.
        location = getIntent().getIntExtra("LOCATION", 0);
        POSITION_ID = ChannelTool.getADID(pageId, location);
        // The close button also works before the ad has shown; then over is still false, so
        // closing moves on to the next ad.
        findViewById(R.id.native_close).setOnClickListener(v -> {
            AdModel.upLogAD(POSITION_ID, pageId, columnId, "2");
            toNextActivity();
        });
        MMAdTemplate templateAd = new MMAdTemplate(this, POSITION_ID);
        // onCreate runs before load, and the ad renders into native_video_view.
        templateAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.setTemplateContainer(findViewById(R.id.native_video_view));
        templateAd.load(adConfig, new MMAdTemplate.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdModel.upLogAD(POSITION_ID, pageId, columnId, "0");
                over = true;
            }

            @Override
            public void onAdClicked() {
                AdModel.upLogAD(POSITION_ID, pageId, columnId, "1");
            }

            @Override
            public void onError(MMAdError error) {
                AdModel.upLogAD(POSITION_ID, pageId, columnId, "3");
                // Also uploads the error code under the tag gameAdLog, after the type 3 event.
                UpLogTool.upLog("gameAdLog", "XM原生广告加载失败，错误信息是:" + error.errorCode);
                // Moves on at once with over still false, so the next ad in the chain gets its
                // turn.
                toNextActivity();
            }
        });
    }

    /** As in SplashActivity: after a shown ad the game, else the next ad while one is left. */
    private void toNextActivity() {
        // An implicit intent limited to this package has no component, which is how the check
        // below tells it apart from an ad screen.
        Intent next = new Intent(AdModel.GameActivityName).setPackage(getPackageName());
        // Past the end of the chain this is 0, which leaves the game intent in place.
        int next_type = ChannelTool.getChannelName(pageId, location + 1);
        // For example, page 103 at index 0 with a failed ad finds 43 at index 1 and opens
        // NativeAdActivity there. Had the ad shown, over would keep the game intent instead.
        if (!over && (next_type == 43 || next_type == 14))
            next = new Intent(this, next_type == 43 ? NativeAdActivity.class : SplashActivity.class)
                    .putExtra("ID", pageId).putExtra("LOCATION", location + 1);
        // Ad screens always start. The game starts only for page 103 while AdModel.init() has not
        // run; otherwise the activity just finishes.
        if (next.getComponent() != null || (!AdModel.isInit() && "103".equals(pageId)))
            startActivity(next);
        // Runs in every case, so this screen never stays behind the one it opens.
        finish();
    }
}
