/*
 * Shows the headphone's noise-control screen (connection title, battery level and which of three
 * modes is on) and sends mode commands to the shared BeeProUtils instance. initData fills the
 * views from the current connection and battery values, then either asks the device for its mode
 * or shows the off state at once. Later updates arrive as BeeProEvent messages on the main thread
 * and are routed by event type to initConnect, setBattery or selectAnc. Taps go through click,
 * which only sends commands; the mode views change only through selectAnc, which onMessageEvent
 * calls for type 4 events.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseFragment;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.event.BeeProEvent;
import com.selviro.klipxtreme.ui.home.contract.IMoreContract;
import com.selviro.klipxtreme.ui.home.presenter.MorePresenter;
import com.selviro.klipxtreme.util.BeeProUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AncFragment extends BaseFragment<MorePresenter> implements IMoreContract.View {

    /**
     * The three mode labels; selectAnc marks at most one of them selected, and the same views also
     * take taps for click.
     */
    @BindView(R.id.tv_height_level)
    TextView tv_height_level;
    @BindView(R.id.tv_monitor)
    TextView tv_monitor;
    @BindView(R.id.tv_low)
    TextView tv_low;
    /**
     * Its selected state stands for the mode being on; click reads it to choose between closing
     * and opening, and to ignore mode taps while off.
     */
    @BindView(R.id.switch_onoff)
    ImageView switchOnoff;
    /**
     * Its image level 1 to 3 follows the chosen mode; for 0 or below it is made invisible, which
     * keeps its space in the layout.
     */
    @BindView(R.id.img_onetwothree)
    ImageView imgOnetwothree;

    @Override
    protected MorePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anc;
    }


    @BindView(R.id.title)
    TitleBar                         title;
    @BindView(R.id.iv_top)
    ImageView iv_top;

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy; EventBus throws if the same object registers
        // twice, so running this again before onDestroy would fail.
        EventBus.getDefault().register(this);

        title.setTitleColor(0, "", R.color.white, R.color.transparent);
        title.setCallback(new TitleBar.Callback() {
            @Override
            public void buttonClick(View view) {
                showActivity(SearchDeviceActivity.class, 1);
            }
        });

        // Uses the last battery value kept by BeeProUtils so the row is filled before any battery
        // event arrives; a negative value hides the row.
        setBattery(BeeProUtils.getInstance().mBattery);

        initConnect();
        initAnc();
    }

    /**
     * MAIN delivery lets the handlers touch views directly. The casts unbox value, so a type 6 or
     * 4 event whose value is null or not an Integer throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BeeProEvent beeProEvent) {

        switch (beeProEvent.eventType) {
            case 1:
                initConnect();
                break;
            case 6:
                setBattery((Integer) beeProEvent.value);
                break;
            case 4:
                selectAnc((Integer) beeProEvent.value);
                break;
            case 2:
                // disconnected: hide battery and reset the ANC state
                setBattery(-1);
                initConnect();
                selectAnc(0);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.iv_battery)
    ImageView iv_battery;
    @BindView(R.id.ll_battery)
    LinearLayout ll_battery;
    @BindView(R.id.tv_battery)
    TextView tv_battery;

    /**
     * Any value of 0 or more shows the row. For 15 the text reads 15% in red and the drawable gets
     * level 15; for 20 it is still red, for 21 white. The -1 sent on disconnect still writes -1%
     * in red, but the row is gone.
     */
    private void setBattery(int battery) {
        ll_battery.setVisibility(battery >= 0 ? View.VISIBLE : View.GONE);

        tv_battery.setText(battery + "%");

        if (battery <= 20) {
            tv_battery.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_battery.setTextColor(getResources().getColor(R.color.white));
        }

        iv_battery.setImageLevel(battery);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the fragment and keeps delivering events to it
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs at start and on type 1 and 2 events, so the logo and title always follow the current
     * connection state.
     */
    private void initConnect() {
        if (BeeProUtils.getInstance().isConnected()) {
            title.setLeftImage(R.drawable.logo_solo_main);
            title.setTitle(BeeProUtils.getInstance().getDeviceName());
        } else {
            title.setLeftImage(R.drawable.logo_solo_white);
            title.setTitle(getString(R.string.unconnected));
        }

    }

    /**
     * When connected the mode views are left as they are here; they change once a type 4 event
     * reaches selectAnc.
     */
    private void initAnc() {
        if (BeeProUtils.getInstance().isConnected()) {
            BeeProUtils.getInstance().queryANC();
        } else {
            selectAnc(0);
        }
    }

    /**
     * Resets all three labels and turns the switch on, then the case picks one label and image
     * level; 2 selects the high label with level 2. A value outside 0 to 3 leaves the switch on
     * with no label selected, and above 3 the image stays visible at its previous level.
     */
    private void selectAnc(int anc) {
        tv_height_level.setSelected(false);
        tv_monitor.setSelected(false);
        tv_low.setSelected(false);
        switchOnoff.setSelected(true);

        switch (anc) {
            case 1:
                tv_low.setSelected(true);
                switchOnoff.setSelected(true);
                imgOnetwothree.setImageLevel(1);
                break;
            case 2:
                tv_height_level.setSelected(true);
                switchOnoff.setSelected(true);
                imgOnetwothree.setImageLevel(2);
                break;
            case 3:
                tv_monitor.setSelected(true);
                switchOnoff.setSelected(true);
                imgOnetwothree.setImageLevel(3);
                break;
            case 0:
                switchOnoff.setSelected(false);
                break;
            default:
                break;
        }

        imgOnetwothree.setVisibility(anc > 0 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Every tap passes the connection check and then the ANC-support check, so a disconnected
     * device only shows the headphone alert.
     */
    @OnClick({R.id.switch_onoff, R.id.view_height_level, R.id.view_low, R.id.view_monitor, R.id.tv_height_level, R.id.tv_low, R.id.tv_monitor})
    void click(View view) {

        if (!BeeProUtils.getInstance().isConnected()) {
            mContext.showAlert(getString(R.string.headphone_device));
            return;
        }

        if (!BeeProUtils.getInstance().isAncSupported()) {
            mContext.showAlert(getString(R.string.anc_not_supported));
            return;
        }

        switch (view.getId()) {
            case R.id.switch_onoff:
                // Toggles from the switch's current selected state; the switch view itself is not
                // changed here.
                if (switchOnoff.isSelected()) {
                    BeeProUtils.getInstance().closeANC();
                } else {
                    BeeProUtils.getInstance().openANC();
                }
                break;
            case R.id.tv_low:
            case R.id.view_low:
                // Mode taps do nothing while the switch is off.
                if (!switchOnoff.isSelected()) {
                    return;
                }

                BeeProUtils.getInstance().setANC(0);
                break;
            case R.id.tv_height_level:
            case R.id.view_height_level:
                if (!switchOnoff.isSelected()) {
                    return;
                }

                BeeProUtils.getInstance().setANC(1);
                break;
            case R.id.tv_monitor:
            case R.id.view_monitor:
                if (!switchOnoff.isSelected()) {
                    return;
                }

                // The monitor mode also needs APT support, which is checked only after the switch
                // test.
                if (!BeeProUtils.getInstance().isAptSupported()) {
                    mContext.showAlert(getString(R.string.apt_not_supported));
                    return;
                }

                BeeProUtils.getInstance().setANC(2);
                break;
        }
    }
}
