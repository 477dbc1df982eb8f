/*
 * Request body for the sugestaoclientesave call, built by ApiManager.postSave. Besides the token
 * and the shared location, time and device fields, it carries idsugestao, previsao, despacho and
 * estado. Gson serializes the private fields by reflection, so renaming a field renames its JSON
 * key.
 */
package com.belmelia.lota.model;

public class AddPointRequestSave {

    private String token;
    private String idsugestao;
    private String previsao;
    private String despacho;
    private String estado;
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
     * Nine leading String parameters sit side by side, so two swapped arguments at a call site
     * still compile but send their values under each other's keys.
     */
    public AddPointRequestSave(String token ,String idsugestao, String previsao, String despacho, String estado,String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid) {

        this.token = token;
        this.idsugestao = idsugestao;
        this.previsao = previsao;
        this.despacho = despacho;
        this.estado = estado;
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
