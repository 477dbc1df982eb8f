/*
 * Callbacks for postclientlist: first the Disposable, then either a message with the returned
 * Datum list or a failure message.
 */
package com.belmelia.lota.remote;

import com.belmelia.lota.Datum;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface ClientListener<T> {
    void onSuccess(String message, List<Datum> data);
    void onFaiure(String message);
    void subscribe(Disposable d);


}
