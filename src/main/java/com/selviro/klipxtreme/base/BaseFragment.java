/*
 * Fragment counterpart of BaseActivity. On attach it casts the host to BaseActivity, so it must be
 * hosted by one. onCreateView inflates the view once, then binds views, creates the presenter and
 * calls initToolbar and initData. It caches the view and returns the same one on later calls. Each
 * view creation registers the fragment with DataUtil, and onDestroyView unregisters it. onDestroy
 * drops the cached view and detaches the presenter. Navigation goes through the host activity, and
 * the UI hooks here are empty for subclasses.
 */
package com.selviro.klipxtreme.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.selviro.klipxtreme.base.dto.BaseDTO;
import com.selviro.klipxtreme.base.dto.BaseDataDTO;
import com.selviro.klipxtreme.spp.listener.XintongDataListener;
import com.selviro.klipxtreme.spp.util.DataUtil;

import java.io.Serializable;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseContract.BaseView, XintongDataListener {
    protected P mPresenter;

    public View view;

    public BaseActivity mContext;

    @Override
    public void onAttach(Activity mContext) {
        super.onAttach(mContext);
        // Throws ClassCastException if the host is not a BaseActivity. Both onAttach overloads set
        // the same field.
        this.mContext = (BaseActivity) mContext;
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = (BaseActivity) mContext;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, view);
            // The presenter is created only on first inflation, so a reused view keeps the same
            // presenter.
            mPresenter = createPresenter();
            initToolbar(savedInstanceState);
            initData();

        } else {
            // Reused view: detach it from its previous parent before returning it again
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }

        // Runs on every onCreateView, reused view or not, and pairs with the removal in
        // onDestroyView.
        DataUtil.addListener(this);

        return view;
    }


    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initToolbar(Bundle savedInstanceState) {

    }

    protected abstract P createPresenter();

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onErrorCode(BaseDTO<BaseDataDTO> dto) {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the cache makes the next onCreateView on a new instance inflate and initialize
        // again.
        view = null;
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DataUtil.removeListener(this);
    }

    public void showActivity(Class<?> cls) {
        mContext.showActivity(cls);
    }

    public void showActivity(Class<?> cls, Serializable serializable) {
        mContext.showActivity(cls, serializable);
    }

    public void showActivityForResult(Class<?> cls,int requestCode){
        Intent intent = new Intent(mContext, cls);
        // The result is delivered to this fragment's onActivityResult, not only to the host.
        startActivityForResult(intent, requestCode);
    }

    public void showActivitySetResult(Class<?> cls, int requestCode, Serializable serializable){
        Intent intent = new Intent(mContext, cls);
        if (serializable != null) {
            // Uses the same "value" key as BaseActivity.showActivity, so target screens read
            // extras the same way.
            intent.putExtra("value", serializable);
        }
        startActivityForResult(intent, requestCode);

    }

    /**
     * Empty, so showError shows nothing unless a subclass overrides this method.
     */
    public void showToast(String msg) {
    }

    public void showLongToast(String msg) {
    }

    public void showLoadingDialog() {
    }

    @Override
    public void notify(byte id, byte[] data) {

    }

    @Override
    public void requestCall(byte id, byte[] data) {

    }
}
