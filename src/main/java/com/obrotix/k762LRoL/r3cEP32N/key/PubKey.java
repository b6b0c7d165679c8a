/*
 * Fetches a key from the server's /sdk/getFK endpoint on the first get_key call and caches it in a
 * singleton. Later calls return the cached value until set_key replaces it.
 */
package com.obrotix.k762LRoL.r3cEP32N.key;

import android.text.TextUtils;

import com.obrotix.k762LRoL.r3cEP32N.helper.ConnectionHelper;
import com.obrotix.k762LRoL.r3cEP32N.helper.DBHelper;

public class PubKey {
    private static volatile PubKey _instance;
    private String _key;

    public String get_key() {
        if (TextUtils.isEmpty(_key)) {
            String url = DBHelper.getServerIp() + "/sdk/getFK";
            _key = ConnectionHelper.httpGet(url, null, null);
            int retry = 0;
            // Retries run while retry is 0 through 20, so at most 22 requests are sent with 500 ms
            // sleeps between them, and the result can still be empty.
            while (TextUtils.isEmpty(_key)) {
                if (retry > 20)
                    break;
                retry += 1;
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                _key = ConnectionHelper.httpGet(url, null, null);
            }
        }
        return _key;
    }

    public void set_key(String _key) {
        this._key = _key;
    }

    public static synchronized PubKey getInstance() {
        if (_instance == null) {
            synchronized (PubKey.class) {
                if (_instance == null) {
                    _instance = new PubKey();
                }
            }
        }
        return _instance;
    }
}
