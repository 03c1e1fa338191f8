/*
 * Adapts Retrofit calls for service methods declared to return RxJavaHelper<T>. The get method
 * matches that raw type and takes T as the response type. Each Call is then wrapped in a
 * CallExecuteObservable, then a BodyObservable, and finally passed to RxJavaHelper.with.
 */
package com.selviro.klipxtreme.net.adapter;

import com.selviro.klipxtreme.rxjava.RxJavaHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class RxJavaHelper2CallAdapterFactory extends CallAdapter.Factory {
    /**
     * The constructor is private, so instances come only from create().
     */
    private RxJavaHelper2CallAdapterFactory() {

    }

    public static RxJavaHelper2CallAdapterFactory create() {
        return new RxJavaHelper2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        // Returning null tells Retrofit that this factory does not handle the return type, so
        // Retrofit tries the next registered factory.
        if (rawType == RxJavaHelper.class) {
            // The return type must carry a type argument for this cast; for RxJavaHelper<User>,
            // the response type becomes User.
            Type parameterType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new RxJavaHelper2CallAdapter<>(parameterType);
        } else {
            return null;
        }
    }

    private static class RxJavaHelper2CallAdapter<R> implements CallAdapter<R, Object> {
        private Type mResponseType;

        RxJavaHelper2CallAdapter(Type responseType) {
            mResponseType = responseType;
        }

        @Override
        public Type responseType() {
            return mResponseType;
        }

        @Override
        public Object adapt(Call<R> call) {
            return RxJavaHelper.with(new BodyObservable<>(new CallExecuteObservable<>(call)));
        }
    }
}
