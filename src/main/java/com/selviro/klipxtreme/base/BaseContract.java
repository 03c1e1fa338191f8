/*
 * Contract between presenters and views. Presenters attach to and detach from a view, and views
 * report loading, errors and error codes.
 */
package com.selviro.klipxtreme.base;

import com.selviro.klipxtreme.base.dto.BaseDTO;
import com.selviro.klipxtreme.base.dto.BaseDataDTO;

public interface BaseContract {

    interface BasePresenter<T> {

        void attachView(T view);

        void detachView();
    }

    interface BaseView {

        void showLoading();

        void hideLoading();

        void onErrorCode(BaseDTO<BaseDataDTO> dto);

        void showError(String msg);
    }

}
