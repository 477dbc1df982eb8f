/*
 * Declares the five POST endpoints that apiAdapter turns into a Retrofit service. Each method
 * sends its request object as the JSON body, and each path is resolved against the base URL, so
 * the base must end with a slash. Each method returns an Observable that makes the request when
 * subscribed and emits the single parsed response.
 */
package com.belmelia.lota.remote;

import com.belmelia.lota.model.AddPointRequestClientlist;
import com.belmelia.lota.model.AddPointRequestDominios;
import com.belmelia.lota.model.AddPointRequestSave;
import com.belmelia.lota.model.AddPointRequestSugestaocliente;
import com.belmelia.lota.model.AddPointRequestlogin;
import com.belmelia.lota.model.ClientResponse;
import com.belmelia.lota.model.DominiosResponse;
import com.belmelia.lota.model.LoginResponse;
import com.belmelia.lota.model.SaveResponse;
import com.belmelia.lota.model.SugestaoResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserServiceLogin {

    @POST("login")
    Observable<LoginResponse> login(@Body AddPointRequestlogin addPointRequestlogin);

    @POST("sugestaocliente")
    Observable<SugestaoResponse> sugestaocliente(@Body AddPointRequestSugestaocliente addPointRequestSugestaocliente);

    @POST("sugestaoclientesave")
    Observable<SaveResponse> sugestaoclientesave(@Body AddPointRequestSave addPointRequestSave);

    @POST("clientlist")
    Observable<ClientResponse> clientlist(@Body AddPointRequestClientlist clientlist);

    /**
     * The body parameter is named clientlist here, but its type, not its name, decides the JSON
     * that is sent.
     */
    @POST("dominio")
    Observable<DominiosResponse> dominio(@Body AddPointRequestDominios clientlist);

}
