/*
 * Holds one history entry as Gson fills it from the keys data, estado, despacho and utilizador;
 * all four stay strings, so data is date-time text rather than a parsed date, and a missing key
 * gives null.
 */
package com.belmelia.lota;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One history entry of a suggestion.
 */
public class Historico {

    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("estado")
    @Expose
    private String estado;
    @SerializedName("despacho")
    @Expose
    private String despacho;
    @SerializedName("utilizador")
    @Expose
    private String utilizador;

    public String getData() {
        return data;
    }

    public String getEstado() {
        return estado;
    }

    public String getDespacho() {
        return despacho;
    }

    public String getUtilizador() {
        return utilizador;
    }

}
