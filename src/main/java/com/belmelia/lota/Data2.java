/*
 * Carries one suggestion as read from JSON by Gson. Each field maps to the key named in its
 * @SerializedName, and @Expose marks every field for inclusion when Gson is set to honour that
 * annotation. Each field has a getter, a setter and a with-method that assigns the same field and
 * returns this, so several values can be chained onto one instance.
 */
package com.belmelia.lota;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Data2 {

    @SerializedName("id_sugestao")
    @Expose
    private String idSugestao;
    @SerializedName("descricao")
    @Expose
    private String descricao;
    @SerializedName("previsaotemporal")
    @Expose
    private String previsaotemporal;
    @SerializedName("estadocliente")
    @Expose
    private String estadocliente;
    /**
     * Stays empty unless it is set or the JSON carries the key.
     */
    @SerializedName("fotos")
    @Expose
    private List<String> fotos = new ArrayList<>();
    /**
     * Left null when the JSON has no historico key, unlike fotos, so callers must check what
     * getHistorico returns for null.
     */
    @SerializedName("historico")
    @Expose
    private List<Historico> historico = null;

    public String getIdSugestao() {
        return idSugestao;
    }

    public void setIdSugestao(String idSugestao) {
        this.idSugestao = idSugestao;
    }

    /**
     * Changes this instance rather than copying it, so the returned object is the same one the
     * call was made on.
     */
    public Data2 withIdSugestao(String idSugestao) {
        this.idSugestao = idSugestao;
        return this;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Data2 withDescricao(String descricao) {
        this.descricao = descricao;
        return this;
    }

    public String getPrevisaotemporal() {
        return previsaotemporal;
    }

    public void setPrevisaotemporal(String previsaotemporal) {
        this.previsaotemporal = previsaotemporal;
    }

    public Data2 withPrevisaotemporal(String previsaotemporal) {
        this.previsaotemporal = previsaotemporal;
        return this;
    }

    public String getEstadocliente() {
        return estadocliente;
    }

    public void setEstadocliente(String estadocliente) {
        this.estadocliente = estadocliente;
    }

    public Data2 withEstadocliente(String estadocliente) {
        this.estadocliente = estadocliente;
        return this;
    }

    public List<String> getFotos() {
        return fotos;
    }

    /**
     * EditSugestao loops over this list with no null check, so passing null here makes that screen
     * throw.
     */
    public void setFotos(List<String> fotos) {
        this.fotos = fotos;
    }

    public Data2 withFotos(List<String> fotos) {
        this.fotos = fotos;
        return this;
    }

    public List<Historico> getHistorico() {
        return historico;
    }

    public void setHistorico(List<Historico> historico) {
        this.historico = historico;
    }

    public Data2 withHistorico(List<Historico> historico) {
        this.historico = historico;
        return this;
    }

}
