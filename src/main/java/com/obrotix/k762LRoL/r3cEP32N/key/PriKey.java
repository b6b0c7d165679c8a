/*
 * Issues a short random key that is cached in a process-wide singleton and replaced by get_key
 * when it is empty or when TimeHelper reports its stored deadline as passed. Each replacement
 * stores a new deadline from TimeHelper.getNewTimeout(10, 1).
 */
package com.obrotix.k762LRoL.r3cEP32N.key;

import android.text.TextUtils;
import android.util.Log;

import com.obrotix.k762LRoL.r3cEP32N.CoreContext;
import com.obrotix.k762LRoL.r3cEP32N.helper.TimeHelper;

import java.util.UUID;

public class PriKey {
    private static volatile PriKey _instance;
    private String _key;
    private String _time;

    public String get_key() {
        TimeHelper.getCurrTime();
        if (TextUtils.isEmpty(_key)) {
            Log.e("key", "new1");
            _key = CreatePriKey(CoreContext.getInstance().getContext());
            _time = TimeHelper.getNewTimeout(10, 1);
        } else if (!TextUtils.isEmpty(_time) && TimeHelper.compareTime(TimeHelper.getCurrTime(), _time) == 1) {
            Log.e("key", "new2");
            _key = CreatePriKey(CoreContext.getInstance().getContext());
            _time = TimeHelper.getNewTimeout(10, 1);
        }
        return _key;
    }

    public void set_key(String _key) {
        this._key = _key;
    }

    public static synchronized PriKey getInstance() {
        if (_instance == null) {
            synchronized (PriKey.class) {
                if (_instance == null) {
                    _instance = new PriKey();
                }
            }
        }
        return _instance;
    }

    public static String CreatePriKey(Object context) {
        String uuid = UUID.randomUUID().toString();
        // The hyphen-free UUID has 32 hex characters, substring(1, 14) keeps the 13 at indices 1
        // to 13, and the "sns" prefix makes the key 16 characters long.
        String key = "sns" + uuid.replace("-", "").substring(1, 14);
        return key;
    }
}
