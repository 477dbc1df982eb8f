/*
 * Gson maps the reply's data object to Data2; the error flag and the message come from ResObj.
 */
package com.belmelia.lota.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belmelia.lota.Data2;

/**
 * The reply of sugestaocliente.
 */
public class SugestaoResponse extends ResObj {

    @SerializedName("data")
    @Expose
    private Data2 data;

    public Data2 getData() {
        return data;
    }

}
