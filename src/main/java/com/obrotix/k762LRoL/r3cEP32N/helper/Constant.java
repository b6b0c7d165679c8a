/*
 * Holds the database key for the stored server address and the built-in list whose first entry
 * DBHelper.getServerIp falls back to.
 */
package com.obrotix.k762LRoL.r3cEP32N.helper;

public class Constant {
    public static final String DEVICEINFOKEY_SERVERIP = "serverIp";
    /** The module's server; a placeholder, as the real one is not known. */
    public static final String[] URL_SDK = {"http://sdk.example.com"};
}
