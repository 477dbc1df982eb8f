/*
 * Response of the dominio call. ResObj supplies the error flag and message that ApiManager checks,
 * and this class adds the list Gson reads from the "data" key.
 */
package com.belmelia.lota.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belmelia.lota.Data3;

import java.util.List;

public class DominiosResponse extends ResObj {

    @SerializedName("data")
    @Expose
    private List<Data3> data = null;

    public List<Data3> getData() {
        return data;
    }

    public void setData(List<Data3> data) {
        this.data = data;
    }

    /**
     * Same as setData, but it returns this so it can be chained.
     */
    public DominiosResponse withData(List<Data3> data) {
        this.data = data;
        return this;
    }



}
