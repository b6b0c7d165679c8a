/*
 * Shows one Xiaomi mediation splash ad and then moves through the ad chain. The ad id comes from
 * ChannelTool for the static pageId and location. Each listener callback reports an event code
 * through AdModel.upLogAD. toNextActivity then opens the next ad, a native or splash screen chosen
 * by channel type, or opens the game. mCanJump links the ad callbacks to the activity lifecycle,
 * so navigation waits until the activity is in the foreground.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

import torsavan.sns.com.admodel.nativead.NativeAdActivity;
import torsavan.sns.com.admodel.upLogUtil.UpLogTool;

/**
 * Shows one splash ad from the ad chain of pageId at index location, then opens the next ad in
 * that chain or the game.
 */
public class SplashActivity extends Activity {
    /**
     * Static, and written by getAdId before each load, so the listener callbacks log the id of the
     * ad this instance loaded.
     */
    private static String POSITION_ID = ""; // 开屏广告位id
    private static final String TAG = "Admodel SplashActivity";
    private Activity _activity;
    private ViewGroup mContainer;
    /**
     * A toNextActivity call made while this is false only sets it to true and waits. onPause
     * clears it and onResume advances when it is set, so a call made while paused runs on the next
     * resume.
     */
    private boolean mCanJump = false;
    /**
     * location and pageId are static, so every new instance overwrites them; pageId keeps its last
     * non-empty value when no ID extra is passed.
     */
    private static int location; // 当前广告的序号
    private static String pageId = "103"; // 当前广告的页面
    private static final String columnId = "0"; // 当前广告的column_id
    /**
     * Once an ad has been shown, toNextActivity skips the rest of the chain and goes straight to
     * the game branch.
     */
    private boolean over = false; // 广告已展示
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashad);
        _activity = this;
        String id_now = getIntent().getStringExtra("ID");
        if (!TextUtils.isEmpty(id_now))
            pageId = id_now;
        // A missing LOCATION extra starts at index 0 of the chain.
        location = getIntent().getIntExtra("LOCATION", 0);
        // mContainer是开屏广告容器
        mContainer = this.findViewById(R.id.splash_ad_container);
        // Must run after location and pageId are set and before the ad object is built, since it
        // fills POSITION_ID.
        getAdId();
        MMAdSplash splashAd = new MMAdSplash(_activity, POSITION_ID);
        splashAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // 根据横竖屏设置广告尺寸
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            adConfig.imageHeight = 1920;
            adConfig.imageWidth = 1080;
            adConfig.viewHeight = 1920;
            adConfig.viewWidth = 1080;
        } else {
            adConfig.imageHeight = 1080;
            adConfig.imageWidth = 1920;
            adConfig.viewHeight = 1080;
            adConfig.viewWidth = 1920;
        }
        adConfig.splashAdTimeOut = 1000; // 一定时间后强制跳过--毫秒
        adConfig.setSplashActivity(_activity);
        adConfig.setSplashContainer(mContainer);
        adConfig.sloganColor = Color.WHITE;
        // Event codes sent to upLogAD: "0" shown, "1" clicked, "2" skipped or dismissed, "3"
        // failed.
        splashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdDismissed");
                AdModel.upLogAD(POSITION_ID , pageId , columnId, "2");
                toNextActivity();
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "onAdDismissed");
                AdModel.upLogAD(POSITION_ID , pageId , columnId, "2");
                toNextActivity();
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClick");
                AdModel.upLogAD(POSITION_ID , pageId , columnId, "1");
                // If the click opened another screen and onPause has already cleared mCanJump,
                // this call only sets the flag, and navigation happens when the user returns.
                toNextActivity();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdPresent");
                AdModel.upLogAD(POSITION_ID , pageId , columnId, "0");
                over = true;
            }

            @Override
            public void onError(MMAdError error) {
                Log.e(TAG, "ad fail message : " + error.errorCode);
                AdModel.upLogAD(POSITION_ID, pageId , columnId, "3");
                UpLogTool.upLog("gameAdLog", "XM开屏广告加载失败，错误信息是:" + error.errorCode);
                // Sets the flag before the call so that an error leads straight to navigation
                // instead of waiting for a resume.
                mCanJump = true;
                toNextActivity();
            }
        });
    }
    private void toNextActivity() {
        if (mCanJump) {
            // Example: with 3 ads for the page, location 0 and no ad shown, location becomes 1 and
            // the channel type at index 1 picks the next screen; with location 2 or over set, the
            // else branch runs.
            int ad_count = ChannelTool.getAdsLength(pageId);
            if (location + 1 < ad_count && !over) {
                // 继续展示下一个广告
                location ++;
                int next_type = ChannelTool.getChannelName(pageId, location);
                switch (next_type) {
                    // 43 opens the native ad screen and 14 opens another splash screen. Both pass
                    // the same page and the new location, so the chain continues there.
                    case 43:
                        // 原生广告
                        Intent nativeAdActivity = new Intent(this, NativeAdActivity.class);
                        nativeAdActivity.putExtra("ID", pageId);
                        nativeAdActivity.putExtra("LOCATION", location);
                        _activity.startActivity(nativeAdActivity);
                        _activity.finish();
                        break;
                    case 14:
                        // 开屏广告
                        Intent splashActivity = new Intent(this, SplashActivity.class);
                        splashActivity.putExtra("ID", pageId);
                        splashActivity.putExtra("LOCATION", location);
                        _activity.startActivity(splashActivity);
                        _activity.finish();
                        break;
                    default:
                        // 跳转游戏
                        Intent intent = new Intent(AdModel.GameActivityName);
                        intent.setPackage(this.getPackageName());
                        // The game is started only when AdModel.isInit() is false and the page is
                        // "103". In every other case this screen just finishes.
                        if (!AdModel.isInit()) {
                            if (pageId.equals("103")) {
                                _activity.startActivity(intent);
                            }
                        }
                        _activity.finish();
                        break;
                }
            } else {
                // 去游戏
                Intent intent = new Intent(AdModel.GameActivityName);
                intent.setPackage(this.getPackageName());
                if (!AdModel.isInit()) {
                    if (pageId.equals("103")) {
                        _activity.startActivity(intent);
                    }
                }
                _activity.finish();
            }
        } else {
            // This first call only arms the flag, so a second call, such as one from onResume, is
            // needed to navigate.
            mCanJump = true;
        }
    }
    public void getAdId() {
        POSITION_ID = ChannelTool.getADID(pageId, location);
        Log.d(TAG, "获取到的广告id" + POSITION_ID);
        UpLogTool.upLog("gameAdLog", "XM开始展示开屏广告，广告参数为:" + POSITION_ID);
    }
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        }catch (Exception e) {
            // 忽略销毁时的异常
        }
    }
    @Override
    public void onResume() {
        // On the first resume mCanJump is still false, so nothing navigates, and setting it
        // afterwards lets later ad callbacks navigate at once.
        super.onResume();
        if (mCanJump) {
            toNextActivity();
        }
        mCanJump = true;
    }
    @Override
    public void onPause() {
        super.onPause();
        mCanJump = false;
    }
    /**
     * 屏蔽返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
