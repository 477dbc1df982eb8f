/*
 * Request body for the clientlist call. ApiManager.postclientlist fills it from its arguments, and
 * Retrofit's Gson converter writes each private field under its own name as a JSON key, since the
 * class has no getters.
 */
package com.belmelia.lota.model;

public class AddPointRequestClientlist {

    private String token;
    private String lat;
    private String lon;
    private String time;
    private String instance;
    private String device;
    private String module;
    private String androidVersion;
    private int appVersion;
    private String idioma;
    private String onesignalid;


    /**
     * Stores every argument as given, with no checks or defaults. Gson by default leaves null
     * fields out of the JSON, so a null argument means a missing key.
     */
    public AddPointRequestClientlist(String token , String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid) {

        this.token = token;

        this.lat = lat;
        this.lon = lon;
        this.time = time;
        this.instance = instance;
        this.device = device;
        this.module = module;
        this.androidVersion = androidVersion;
        this.appVersion = appVersion;
        this.idioma = idioma;
        this.onesignalid = onesignalid;

    }
}
