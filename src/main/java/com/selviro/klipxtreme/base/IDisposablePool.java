/*
 * Contract for holding RxJava Disposable subscriptions and clearing the pool.
 */
package com.selviro.klipxtreme.base;

import io.reactivex.disposables.Disposable;

public interface IDisposablePool {

    void addDisposable(Disposable disposable);

    void clearPool();
}
