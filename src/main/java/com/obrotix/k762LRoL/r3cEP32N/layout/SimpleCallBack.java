/*
 * A two-outcome callback for success or failure; both methods are abstract, so every subclass
 * handles both.
 */
package com.obrotix.k762LRoL.r3cEP32N.layout;

import java.io.Serializable;

/**
 * 简单回调
 */
public abstract class SimpleCallBack implements Serializable {
    /**
     * Subclasses inherit Serializable, so any state they hold must also be serializable.
     */
    public abstract void onSuccess();

    public abstract void onFailed();
}
