/*
 * Starts the app from its launch intent and then follows each screen it opens, printing the
 * screens, until no screen opens or the game intent appears. serve() is shared with the other
 * tests to point the app at a fresh local server.
 */
package torsavan.sns.com.admodel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.obrotix.k762LRoL.r3cEP32N.helper.Constant;
import com.obrotix.k762LRoL.r3cEP32N.helper.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import server.SdkServer;

/**
 * The start example (see README; its name keeps it out of the test run): it launches the app and
 * each activity that the app asks for, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Starts the stand-in server, the one the app then uses. */
    public static SdkServer serve() throws Exception {
        // Port 0 lets the system pick a free port, so parallel or repeated runs do not collide.
        SdkServer server = new SdkServer(0);
        try (SQLiteDatabase db = new DBHelper().getWritableDatabase()) {
            // INSERT OR REPLACE overwrites any address left by an earlier serve(), so
            // DBHelper.getServerIp returns this server's URL from now on.
            db.execSQL("INSERT OR REPLACE INTO deviceinfo VALUES (?, ?)", new Object[] {Constant.DEVICEINFOKEY_SERVERIP, server.url()});
        }
        return server;
    }

    @Test
    public void start() throws Exception {
        SdkServer server = serve();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only explicit intents name a class to build. A null intent means nothing was started,
        // and one without a component is the game intent.
        while (intent != null && intent.getComponent() != null) {
            System.out.println("opens " + intent.getComponent().getClassName() + " " + intent.getExtras());
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Two seconds of main-looper time lets posted and delayed callbacks, such as ad
            // answers and timers, run before the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Prints the final outcome: nothing opened, or the game intent with its action and
        // package.
        System.out.println(intent == null ? "no screen opens" : "opens the game: " + intent);
        server.stop();
    }
}
