/*
 * Keeps one process-wide Context in an eagerly built singleton; getContext() gives null until
 * setContext runs, so every reader depends on AdApplication.onCreate running first.
 */
package com.obrotix.k762LRoL.r3cEP32N;

import android.content.Context;

/**
 * Holds the app's Context, which AdApplication hands in at start.
 */
public class CoreContext {
    private static final CoreContext _instance = new CoreContext();
    private Context _context;

    public Context getContext() {
        return _context;
    }

    public void setContext(Context context) {
        this._context = context;
    }

    public static CoreContext getInstance() {
        return _instance;
    }
}
