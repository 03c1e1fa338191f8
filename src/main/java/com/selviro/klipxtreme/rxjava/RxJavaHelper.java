package com.selviro.klipxtreme.rxjava;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * An Observable that a Retrofit service returns through RxJavaHelper2CallAdapterFactory; run it
 * with an RxJavaManager, or subscribe to it as to any Observable.
 */
public class RxJavaHelper<T> extends Observable<T> {

    private final Observable<T> source;

    private RxJavaHelper(Observable<T> source) {
        this.source = source;
    }

    public static <T> RxJavaHelper<T> with(Observable<T> source) {
        return new RxJavaHelper<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
