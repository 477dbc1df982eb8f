/*
 * Callbacks for postDominios; onSuccess also returns, unchanged, the id and iddominios that the
 * caller passed in.
 */
package com.belmelia.lota.remote;

import com.belmelia.lota.Data3;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface DominiosListener<T> {
    void onSuccess(String message, List<Data3> data, String id, String iddominios);
    void onFaiure(String message);
    void subscribe(Disposable d);


}
