/*
 * Turns a stream of Retrofit Responses into a stream of bodies. A successful response forwards its
 * body. A failed one disposes the upstream and reports an HttpException. A terminated flag then
 * drops any later upstream error or completion, so the observer gets one terminal event.
 */
package com.selviro.klipxtreme.net.adapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Emits the body of each successful Response; an HTTP error status ends the stream with an
 * HttpException.
 */
final class BodyObservable<T> extends Observable<T> {

    private final Observable<Response<T>> upstream;

    BodyObservable(Observable<Response<T>> upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        upstream.subscribe(new Observer<Response<T>>() {
            // Kept so that a failed response can stop the upstream.
            private Disposable disposable;
            // Set before onError, so terminal events arriving later from the upstream are dropped.
            private boolean terminated;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Response<T> response) {
                if (response.isSuccessful()) {
                    observer.onNext(response.body());
                } else {
                    terminated = true;
                    // Dispose before signalling, so the upstream sends nothing more to this
                    // observer.
                    disposable.dispose();
                    observer.onError(new HttpException(response));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (!terminated) {
                    observer.onError(t);
                }
            }

            @Override
            public void onComplete() {
                if (!terminated) {
                    observer.onComplete();
                }
            }
        });
    }
}
