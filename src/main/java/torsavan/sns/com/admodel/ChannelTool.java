/*
 * Loads assets/ad_chain.json once into a static JSONObject. Its keys are page ids, and each value
 * is an array of ads, each with a channel and an id. The getters index into a page's array. The ad
 * activities walk this array by their LOCATION extra and read the channel at the next index to
 * choose the next screen.
 */
package torsavan.sns.com.admodel;

import com.obrotix.k762LRoL.r3cEP32N.CoreContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The ad chain of each page, from assets/ad_chain.json. Channel 14 is a splash ad, 43 a native ad,
 * any other code the game. A page or index that is not there gives 0 and "".
 */
public class ChannelTool {
    private static JSONObject chains; // read once, as the asset can't change

    private static JSONArray getChain(String page) {
        // A failed read leaves chains null, so every later call reads the asset again.
        if (chains == null)
            try (InputStream in = CoreContext.getInstance().getContext().getAssets().open("ad_chain.json")) {
                chains = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                // A missing or malformed asset reaches the caller as an IllegalStateException, not
                // as an empty chain.
                throw new IllegalStateException("ad_chain.json can't be read", e);
            }
        JSONArray chain = chains.optJSONArray(page);
        // An unknown page gives an empty array, so getAdsLength is 0 and every index misses.
        return chain != null ? chain : new JSONArray();
    }

    public static int getAdsLength(String page) {
        return getChain(page).length();
    }

    public static int getChannelName(String page, int index) {
        JSONObject ad = getChain(page).optJSONObject(index);
        // An index past the end, or a negative one, gives null and so 0, which names no ad. Page
        // 103 has two entries, so index 2 gives 0.
        return ad == null ? 0 : ad.optInt("channel");
    }

    public static String getADID(String page, int index) {
        JSONObject ad = getChain(page).optJSONObject(index);
        return ad == null ? "" : ad.optString("id");
    }
}
