/*
 * Turns name/value pairs into a GET request to the address from DBHelper.getServerIp plus a path.
 * Both upLog and AdModel.upLogAD go through send.
 */
package torsavan.sns.com.admodel.upLogUtil;

import android.util.Log;

import com.obrotix.k762LRoL.r3cEP32N.helper.ConnectionHelper;
import com.obrotix.k762LRoL.r3cEP32N.helper.DBHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads to the module's server off the main thread; a failed upload is logged and dropped.
 */
public class UpLogTool {
    public static void upLog(String tag, String message) {
        send("/sdk/upLog", "tag", tag, "message", message);
    }

    /** GETs path, with these names and values, from the module's server. */
    public static void send(String path, String... namesAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        // Pairs are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException on
        // the caller's thread before anything is sent. A repeated name keeps its first position
        // but takes the last value.
        for (int i = 0; i < namesAndValues.length; i += 2)
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        // One new thread per upload keeps the database read and the network call off the caller,
        // so uploads may arrive in any order.
        new Thread(() -> {
            if (ConnectionHelper.httpGet(DBHelper.getServerIp() + path, params, null) == null)
                Log.e("UpLogTool", "upload dropped: " + path + " " + params);
        }).start();
    }
}
