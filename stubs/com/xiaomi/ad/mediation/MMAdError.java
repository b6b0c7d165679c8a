/*
 * Stand-in for the ad SDK (see MMAdTemplate).
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode; // 1 no position id, 2 no network

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
