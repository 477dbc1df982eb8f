/*
 * Request body for the dominio call, built by ApiManager.postDominios. It carries the token,
 * iddominio and the shared location, time and device fields. The separate id argument to
 * postDominios is not part of it. Gson writes each private field under its own name.
 */
package com.belmelia.lota.model;

public class AddPointRequestDominios {
    private String token;
    private String iddominio;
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
     * Stores each argument unchecked; a null string is omitted from the JSON under the default
     * Gson settings used here.
     */
    public AddPointRequestDominios(String token ,String iddominio, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid) {

        this.token = token;
        this.iddominio = iddominio;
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
