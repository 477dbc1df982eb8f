/*
 * Sends the app's five POST requests and reports each outcome through a listener interface. Each
 * post method packs its arguments into the matching request body, calls the Retrofit service from
 * apiAdapter and subscribes an Observer. That Observer hands the Disposable to the listener and
 * sends a parsed response to onSuccess or onFaiure according to its isError flag. Transport errors
 * also go to onFaiure. The request runs on a new thread, and every callback after onSubscribe
 * arrives on the Android main thread.
 */
package com.belmelia.lota.remote;

import android.content.Context;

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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApiManager {

    private Context mContext;
    private static ApiManager sInstance;

    public ApiManager() {
    }

    /**
     * Creates the shared instance on first use and returns that same object afterwards. The
     * constructor is public as well, so other instances can still be made directly.
     */
    public static ApiManager getsInstance() {
        if (sInstance == null) {
            sInstance = new ApiManager();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        mContext = context;
    }

    /**
     * Posts the login body and returns at once. On success the listener later gets the server
     * message, the login passed in here and the token read from the response data.
     */
    public void postAddPoint(String login, String password, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid, final LoginListener<Void> apiListener) {
        AddPointRequestlogin addPointRequest = new AddPointRequestlogin(login, password, lat, lon, time, instance, device, module, androidVersion, appVersion, idioma, onesignalid);
        // subscribeOn moves the subscription, and so the HTTP call, onto a fresh thread whatever
        // its place in the chain. observeOn delivers onNext, onError and onComplete on the main
        // thread.
        apiAdapter.getsInstance().getUserService().login(addPointRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs synchronously on the caller's thread before the request starts. The
                        // listener can keep this Disposable and dispose it to cancel the call, for
                        // example when its screen closes.
                        apiListener.subscribe(d);
                    }

                    @Override
                    public void onNext(LoginResponse responseBody) {
                        // A parsed body with its error flag set goes to onFaiure with the server's
                        // message; only a body without the flag reaches onSuccess.
                        if (responseBody.isError()) {
                           apiListener.onFaiure(responseBody.getMessage());
                        } else {
                            // login is read from inside the anonymous observer, so it must stay
                            // effectively final in this method.
                            apiListener.onSuccess(responseBody.getMessage(), login, responseBody.getData().getToken());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures, non-2xx HTTP statuses and JSON parse errors arrive
                        // here. The listener gets the exception message, which can be null.
                        apiListener.onFaiure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the client list request; on success the listener gets the server message and the
     * returned list of Datum.
     */
    public void postclientlist(String token, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid,  final ClientListener<Void> apiListener) {
        AddPointRequestClientlist addPointRequest = new AddPointRequestClientlist(token, lat, lon, time, instance, device, module, androidVersion, appVersion, idioma, onesignalid);
        apiAdapter.getsInstance().getUserService().clientlist(addPointRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())

                .subscribe(new Observer<ClientResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        apiListener.subscribe(d);
                    }

                    @Override
                    public void onNext(ClientResponse clientResponseBody) {
                        if (clientResponseBody.isError()) {
                            apiListener.onFaiure(clientResponseBody.getMessage());
                        } else {
                            apiListener.onSuccess(clientResponseBody.getMessage(), clientResponseBody.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        apiListener.onFaiure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }




    /**
     * Posts the suggestion lookup. On success the listener gets the data object, the idSugestao
     * read from it, and a count argument that this method always sets to -1.
     */
    public void postSugestaoclient(String token, String idsugestao, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid, final Sugestaolistener<Void> apiListener) {
        AddPointRequestSugestaocliente addPointRequest = new AddPointRequestSugestaocliente(token, idsugestao, lat, lon, time, instance, device, module, androidVersion, appVersion, idioma, onesignalid);

        apiAdapter.getsInstance().getUserService().sugestaocliente(addPointRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<SugestaoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        apiListener.subscribe(d);
                    }

                    @Override
                    public void onNext(SugestaoResponse sugestaoResponseBody) {
                        if (sugestaoResponseBody.isError()) {
                            apiListener.onFaiure(sugestaoResponseBody.getMessage());
                        } else {
                            apiListener.onSuccess(sugestaoResponseBody.getMessage(), sugestaoResponseBody.getData(), sugestaoResponseBody.getData().getIdSugestao(), -1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        apiListener.onFaiure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The id argument never goes into the request body. It is only handed back in onSuccess
     * together with iddominios, so the caller can match the reply to the item that started the
     * request.
     */
    public void postDominios(String id, String token, String iddominios, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid, final DominiosListener<Void> apiListener) {
        AddPointRequestDominios addPointRequest = new AddPointRequestDominios(token, iddominios, lat, lon, time, instance, device, module, androidVersion, appVersion, idioma, onesignalid);

        apiAdapter.getsInstance().getUserService().dominio(addPointRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<DominiosResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        apiListener.subscribe(d);
                    }

                    @Override
                    public void onNext(DominiosResponse dominiosResponseBody) {
                        if (dominiosResponseBody.isError()) {
                            apiListener.onFaiure(dominiosResponseBody.getMessage());
                        } else {
                            apiListener.onSuccess(dominiosResponseBody.getMessage(), dominiosResponseBody.getData(), id, iddominios);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        apiListener.onFaiure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the save request; on success the listener receives only the server message, with no
     * data.
     */
    public void postSave(String token, String idsugestao, String previsao, String despacho, String estado, String lat, String lon, String time, String instance, String device, String module, String androidVersion, int appVersion, String idioma, String onesignalid, final SaveListener<Void> apiListener) {
        AddPointRequestSave addPointRequest = new AddPointRequestSave(token, idsugestao, previsao, despacho, estado, lat, lon, time, instance, device, module, androidVersion, appVersion, idioma, onesignalid);
        apiAdapter.getsInstance().getUserService().sugestaoclientesave(addPointRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<SaveResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        apiListener.subscribe(d);
                    }

                    @Override
                    public void onNext(SaveResponse saveResponseBody) {
                        if (saveResponseBody.isError()) {
                            apiListener.onFaiure(saveResponseBody.getMessage());
                        } else {
                            apiListener.onSuccess(saveResponseBody.getMessage());
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        apiListener.onFaiure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



}
