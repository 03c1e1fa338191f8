/*
 * Executes a cloned Retrofit call synchronously on the subscribing thread. The Disposable maps
 * dispose to cancel and isDisposed to isCanceled. Each signal is checked against it, so nothing
 * reaches an observer that has disposed.
 */
package com.selviro.klipxtreme.net.adapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a copy of the Retrofit call on subscribe and emits its Response; disposing cancels it.
 */
final class CallExecuteObservable<T> extends Observable<Response<T>> {

    private final Call<T> originalCall;

    CallExecuteObservable(Call<T> originalCall) {
        this.originalCall = originalCall;
    }

    @Override
    protected void subscribeActual(Observer<? super Response<T>> observer) {
        // A Retrofit Call can run only once, so each subscription runs a fresh clone.
        Call<T> call = originalCall.clone();
        Disposable disposable = new Disposable() {
            @Override
            public void dispose() {
                call.cancel();
            }

            @Override
            public boolean isDisposed() {
                return call.isCanceled();
            }
        };
        observer.onSubscribe(disposable);
        // The observer may dispose inside onSubscribe, and then the call never runs.
        if (disposable.isDisposed()) {
            return;
        }
        Response<T> response;
        try {
            response = call.execute();
        } catch (Throwable t) {
            // Fatal errors such as VirtualMachineError are rethrown instead of being delivered.
            Exceptions.throwIfFatal(t);
            // An error raised after dispose, as a cancel during execute can cause, is dropped.
            if (!disposable.isDisposed()) {
                observer.onError(t);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onNext(response);
        }
        // Checked again because the observer may dispose inside onNext.
        if (!disposable.isDisposed()) {
            observer.onComplete();
        }
    }
}
