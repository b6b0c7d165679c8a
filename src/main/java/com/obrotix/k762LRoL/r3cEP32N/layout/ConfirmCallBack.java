/*
 * An abstract callback with four outcomes, all of which a subclass must implement; being
 * Serializable, an instance can go into an Intent extra.
 */
package com.obrotix.k762LRoL.r3cEP32N.layout;

import java.io.Serializable;

/**
 * Subclasses inherit Serializable, so any state they hold must also be serializable.
 */
public abstract class ConfirmCallBack implements Serializable {
    public abstract void onConfirm();

    public abstract void onSuccess();

    public abstract void onCanceled();

    public abstract void onFailed();
}
