/*
 * Checks two key holders under Robolectric. PriKey must produce "sns" plus 13 hex digits and keep
 * that key until its stored time passes or the key is cleared. PubKey must fetch its key from the
 * server's /sdk/getFK and keep it after the server goes away.
 */
package com.obrotix.k762LRoL.r3cEP32N.key;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.SdkServer;
import torsavan.sns.com.admodel.StartApp;

@RunWith(RobolectricTestRunner.class)
public class KeyTest {
    @Test
    public void priKeyLastsUntilItsTimeHasPassed() {
        PriKey priKey = PriKey.getInstance();
        // null clears any key left by an earlier test, so the next get_key must make a fresh one.
        priKey.set_key(null);
        String key = priKey.get_key();
        assertTrue(key, key.matches("sns[0-9a-f]{13}"));
        assertEquals(key, priKey.get_key());

        // A _time in the past must make the next get_key renew, and the renewed key must then
        // hold.
        ReflectionHelpers.setField(priKey, "_time", "2000-01-01 00:00:00");
        String renewed = priKey.get_key();
        assertNotEquals(key, renewed);
        assertEquals(renewed, priKey.get_key());

        // An empty key must count as no key too.
        priKey.set_key("");
        assertNotEquals(renewed, priKey.get_key());
    }

    @Test
    public void pubKeyIsFetchedFromServerThenCached() throws Exception {
        SdkServer server = StartApp.serve();
        PubKey pubKey = PubKey.getInstance();
        // Clearing forces a fetch from this server, whose address serve() has just stored.
        pubKey.set_key("");
        assertEquals(server.key, pubKey.get_key());
        server.stop();
        // With the server stopped, the cached key must still come back, so get_key must not fetch
        // again.
        assertEquals(server.key, pubKey.get_key());

        // A new server has a new random key, which a cleared PubKey must fetch.
        server = StartApp.serve();
        pubKey.set_key("");
        assertEquals(server.key, pubKey.get_key());
        server.stop();
    }
}
