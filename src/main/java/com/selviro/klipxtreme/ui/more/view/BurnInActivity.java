/*
 * Screen with a toggle image, a status text, a time-period row and a confirm button, titled with a
 * fixed string in init. BurnInActivity_ViewBinding routes taps on the image, the row and the
 * button to onViewClicked. onViewClicked's switch has a case for each of those three ids.
 * createPresenter ties a BurnInPresenter to this activity.
 */
package com.selviro.klipxtreme.ui.more.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.ui.more.contract.IBurnInContract;
import com.selviro.klipxtreme.ui.more.presenter.BurnInPresenter;

public class BurnInActivity extends BaseActivity<BurnInPresenter> implements IBurnInContract.View {


    /**
     * Filled by BurnInActivity_ViewBinding; these fields are null before binding and after unbind.
     */
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.switch_burninn)
    ImageView switchBurninn;
    @BindView(R.id.burnin_text)
    TextView burninText;
    @BindView(R.id.timeperiod)
    LinearLayout timeperiod;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected BurnInPresenter createPresenter() {
        return new BurnInPresenter(this);
    }

    @Override
    protected void init() {
        title.setTitle("Burn-in");
    }


    /**
     * The three ids share this handler, and the switch selects among them by getId().
     */
    @OnClick({R.id.switch_burninn, R.id.timeperiod, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_burninn:
                break;
            case R.id.timeperiod:
                break;
            case R.id.confirm:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_burnin;
    }
}
