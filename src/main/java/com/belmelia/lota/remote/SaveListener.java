/*
 * Callbacks for postSave; success and failure each carry only a message.
 */
package com.belmelia.lota.remote;

import io.reactivex.disposables.Disposable;

public interface SaveListener<T> {
    void onSuccess(String message);
    void onFaiure(String message);
    void subscribe(Disposable d);
}
