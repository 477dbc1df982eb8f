package com.belmelia.lota;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a domain: its id, its display value and its colour ("#RRGGBB").
 */
public class Data3 {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("valor")
    @Expose
    private String valor;
    @SerializedName("cor")
    @Expose
    private String cor;

    public String getId() {
        return id;
    }

    public String getValor() {
        return valor;
    }

    public String getCor() {
        return cor;
    }

}
