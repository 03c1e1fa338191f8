/*
 * Shows the headset equalizer and lets the user switch it on or off. init registers for EventBus
 * events, copies the enabled flag from BeeProUtils into the checkbox, and draws the curve from
 * BeeProUtils' cached EqIndex when there is one. Later BeeProEvent posts repeat the same sync. A
 * tap on the row asks eqView to open or close the EQ, and onDestroy unregisters the subscriber.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.realsil.sdk.bbpro.equalizer.EqIndex;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.event.BeeProEvent;
import com.selviro.klipxtreme.ui.more.contract.IEQContract;
import com.selviro.klipxtreme.ui.more.presenter.EQPresenter;
import com.selviro.klipxtreme.util.BeeProUtils;
import com.selviro.klipxtreme.widget.EqSlideView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EQActivity extends BaseActivity<EQPresenter> implements IEQContract.View {
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.eqView)
    EqSlideView eqView;
    @BindView(R.id.cb_eq_status)
    CheckBox cb_eq_status;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_eq;
    }

    @Override
    protected EQPresenter createPresenter() {
        return new EQPresenter(this);
    }

    /**
     * Delivered on the main thread, so views can be touched directly. Type 2 only re-syncs the
     * checkbox. Type 5 also redraws the curve from the EqIndex it carries, and is skipped when
     * that value is null. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BeeProEvent beeProEvent) {
        switch (beeProEvent.eventType) {
            case 2:
                initEq();
                break;
            case 5:
                if (null != beeProEvent.value) {
                    initEq();
                    EqIndex eqIndex = (EqIndex) beeProEvent.value;
                    eqView.refresh(eqIndex.audioEq.getStageNum(), eqIndex.audioEq.getGains());
                }
                break;
        }
    }

    @Override
    protected void init() {
        // Registered before the first sync, so events posted from here on reach this screen.
        // onDestroy must unregister it.
        EventBus.getDefault().register(this);
        title.setTitle(R.string.eq_text);
        initEq();
        if (BeeProUtils.getInstance().mEqIndex != null) {
            eqView.refresh(BeeProUtils.getInstance().mEqIndex.audioEq.getStageNum(), BeeProUtils.getInstance().mEqIndex.audioEq.getGains());
        }
    }

    @OnClick(R.id.ll_cb_eq_status)
    public void eqCheck() {
        if (!BeeProUtils.getInstance().isConnected()) {
            showAlert(getString(R.string.headphone_device));
            return;
        }
        // The checkbox is not toggled here; initEq re-reads it from BeeProUtils. A checked box
        // means EQ is on, so the tap closes it.
        if (cb_eq_status.isChecked()) {
            eqView.closeEQ();
        } else {
            eqView.openEQ();
        }
    }

    private void initEq() {
        cb_eq_status.setChecked(BeeProUtils.getInstance().isEqEnable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
