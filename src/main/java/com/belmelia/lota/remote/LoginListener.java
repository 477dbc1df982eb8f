/*
 * Callbacks for postAddPoint; onSuccess carries the message, the login used and the token.
 */
package com.belmelia.lota.remote;

import io.reactivex.disposables.Disposable;

public interface LoginListener<T> {
    void onSuccess(String message, String login, String token);
    void onFaiure(String message);
    void subscribe(Disposable d);
}
