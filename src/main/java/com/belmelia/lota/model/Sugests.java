/*
 * Holds one suggestion row: a String id, a description, a state, an image path and coordinates.
 * The constructor sets every field once, and only the state can change later, through setEstado.
 * SugestAdapter reads the id, description, state and image.
 */
package com.belmelia.lota.model;

public class Sugests {
    private String id, Descricao, estado, image;
    private double lat, lon;




    public Sugests(String id, String descricao, String estado, String image, double lat, double lon) {
        this.id = id;
        Descricao = descricao;
        this.estado = estado;
        this.image = image;
        this.lat = lat;
        this.lon = lon;

    }


    public String getId() {
        return id;
    }

    public String getDesc() {
        return Descricao;
    }

    public String getEstado() {
        return estado;
    }
    public String getImage() {
        return image;
    }
    public double getLat() {
        return lat;
    }

    public void setEstado(String estado) { this.estado = estado; }

    public double getLon() {
        return lon;
    }

}
