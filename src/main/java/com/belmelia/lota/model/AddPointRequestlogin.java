/*
 * Request body for the login call, built by ApiManager.postAddPoint; it is the only request body
 * here that sends login and password instead of a token. Only login has an explicit JSON name, and
 * that name equals the field name, so every key matches its field.
 */
package com.belmelia.lota.model;

import com.google.gson.annotations.SerializedName;

public class AddPointRequestlogin {

        @SerializedName("login")
        private String login;
        private String password;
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


        public AddPointRequestlogin(String login, String password, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid) {
            this.login = login;
            this.password = password;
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
