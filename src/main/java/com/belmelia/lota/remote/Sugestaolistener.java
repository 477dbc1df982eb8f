/*
 * Callbacks for postSugestaoclient; onSuccess gets the data, its idSugestao and a count that
 * postSugestaoclient sets to -1.
 */
package com.belmelia.lota.remote;

import com.belmelia.lota.Data2;

import io.reactivex.disposables.Disposable;

public interface Sugestaolistener<T> {
    void onSuccess(String message, Data2 data, String idSugestao, int count);
    void onFaiure(String message);
    void subscribe(Disposable d);
}
