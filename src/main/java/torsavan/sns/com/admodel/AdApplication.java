/*
 * Hands the application Context to CoreContext as the process starts, before any database or asset
 * read needs it.
 */
package torsavan.sns.com.admodel;

import android.app.Application;

import com.obrotix.k762LRoL.r3cEP32N.CoreContext;

public class AdApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        CoreContext.getInstance().setContext(this);
    }
}
