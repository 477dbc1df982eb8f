/*
 * Holds one clientlist row as Gson fills it: each field keeps its JSON string as sent, and a key
 * missing from the reply leaves that field, and so its getter, null.
 */
package com.belmelia.lota;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the clientlist reply. estado is the raw estado id.
 */
public class Datum {

    @SerializedName("id_sugestao")
    @Expose
    private String idSugestao;
    @SerializedName("descricao")
    @Expose
    private String descricao;
    @SerializedName("estado")
    @Expose
    private String estado;
    @SerializedName("foto")
    @Expose
    private String foto;
    /**
     * lat and lon stay strings here; anything that needs coordinates must parse them first.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lon")
    @Expose
    private String lon;

    public String getIdSugestao() {
        return idSugestao;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getEstado() {
        return estado;
    }

    public String getFoto() {
        return foto;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

}
