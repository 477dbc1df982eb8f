/*
 * Gson maps the reply's data object to Data, which carries the login token; error and message come
 * from ResObj.
 */
package com.belmelia.lota.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belmelia.lota.Data;

/**
 * The reply of login.
 */
public class LoginResponse extends ResObj {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}
