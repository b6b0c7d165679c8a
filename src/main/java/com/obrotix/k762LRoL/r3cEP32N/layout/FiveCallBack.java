/*
 * Callback interface with one no-argument method, fiveCallback.
 */
package com.obrotix.k762LRoL.r3cEP32N.layout;

public interface FiveCallBack {
    void fiveCallback();
}
