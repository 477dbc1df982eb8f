package com.belmelia.lota.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belmelia.lota.Datum;

import java.util.List;

/**
 * The reply of clientlist: one Datum per suggestion.
 */
public class ClientResponse extends ResObj {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }

}
