/*
 * Request body for the sugestaocliente call, built by ApiManager.postSugestaoclient. It holds the
 * token, the idsugestao to look up and the shared location, time and device fields, which Gson
 * writes out by field name.
 */
package com.belmelia.lota.model;

public class AddPointRequestSugestaocliente {

    private String token;
    private String idsugestao;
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


    public AddPointRequestSugestaocliente(String token, String idsugestao, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid) {

        this.token = token;

        this.idsugestao = idsugestao;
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
