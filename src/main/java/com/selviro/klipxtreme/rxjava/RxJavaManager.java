package com.selviro.klipxtreme.rxjava;

import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.dto.BaseDTO;
import com.selviro.klipxtreme.net.NetConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests for one screen: off the main thread, answered on it, ended with the screen, with
 * the error and finally handlers set here. A server answer whose code is not the success code goes
 * to the screen's onErrorCode instead of onNext.
 */
public class RxJavaManager {

    private final BaseActivity activity;
    private Consumer<Throwable> errorHandler = throwable -> {
    };
    private Consumer<Throwable> onError = throwable -> {
    };
    private Action onFinally = () -> {
    };

    public RxJavaManager(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors show their message on the screen.
     */
    public RxJavaManager defError() {
        errorHandler = throwable -> activity.showError(throwable.getMessage());
        return this;
    }

    public RxJavaManager doOnError(Consumer<Throwable> onError) {
        this.onError = onError;
        return this;
    }

    public RxJavaManager doFinally(Action onFinally) {
        this.onFinally = onFinally;
        return this;
    }

    public <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<T>bindToLifecycle())
                .doOnError(onError)
                .doFinally(onFinally)
                .subscribe(t -> {
                    if (t instanceof BaseDTO && !NetConfig.Code.SUCCESS.equals(((BaseDTO) t).getCode())) {
                        activity.onErrorCode((BaseDTO) t);
                    } else {
                        onNext.accept(t);
                    }
                }, errorHandler);
    }
}
