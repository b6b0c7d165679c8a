/*
 * Gives the game two hooks. init() records that the game has started, which NativeAdActivity reads
 * when choosing whether to open the game. upLogAD sends an ad event in the background through
 * UpLogTool.
 */
package torsavan.sns.com.admodel;

import torsavan.sns.com.admodel.upLogUtil.UpLogTool;

/**
 * The module's calls for the game, which is the host app.
 */
public class AdModel {
    /** The intent action that the game's activity answers. */
    public static final String GameActivityName = "torsavan.sns.com.admodel.GAME";
    /**
     * Static, so it lasts for the process; the main code only ever sets it to true.
     */
    private static boolean init = false; // 游戏已初始化

    /** Called by the game once it runs. */
    public static void init() {
        init = true;
    }

    public static boolean isInit() {
        return init;
    }

    /** Sends an ad event: type "0" shown, "1" clicked, "2" closed, "3" failed. */
    public static void upLogAD(String positionId, String pageId, String columnId, String type) {
        // The pairs go out as query parameters in this order, e.g.
        // positionId=splash-103-0&pageId=103&columnId=0&type=2 for a closed ad.
        UpLogTool.send("/sdk/upLogAD", "positionId", positionId, "pageId", pageId, "columnId", columnId, "type", type);
    }
}
