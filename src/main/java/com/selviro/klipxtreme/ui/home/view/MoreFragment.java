/*
 * Shows the settings screen: the selected user's name and photo, the on/off state of ANC and EQ,
 * the app version, and rows that open other screens. initData registers the fragment on the
 * EventBus and fills in the ANC, EQ and version texts. ANC and EQ are refreshed when their events
 * arrive, and the user block is refreshed on every resume. onDestroy unregisters from the bus,
 * pairing with the registration in initData.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseFragment;
import com.selviro.klipxtreme.event.BeeProEvent;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.account.view.AccountManageActivity;
import com.selviro.klipxtreme.ui.home.contract.IMoreContract;
import com.selviro.klipxtreme.ui.home.presenter.MorePresenter;
import com.selviro.klipxtreme.ui.login.view.LoginActivity;
import com.selviro.klipxtreme.ui.more.view.ANCActivity;
import com.selviro.klipxtreme.ui.more.view.AboutUsActivity;
import com.selviro.klipxtreme.ui.more.view.BurnInActivity;
import com.selviro.klipxtreme.ui.more.view.EQActivity;
import com.selviro.klipxtreme.ui.more.view.FeedbackActivity;
import com.selviro.klipxtreme.ui.more.view.GuideForUseActivity;
import com.selviro.klipxtreme.ui.more.view.KlipxtremeActivity;
import com.selviro.klipxtreme.ui.more.view.UpdateActivity;
import com.selviro.klipxtreme.util.BeeProUtils;
import com.selviro.klipxtreme.util.BitmapUtil;
import com.selviro.klipxtreme.util.StringUtil;
import com.selviro.klipxtreme.widget.OvalImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment<MorePresenter> implements IMoreContract.View {

    @BindView(R.id.headphoto)
    OvalImageView headphoto;
    @BindView(R.id.more_bg)
    ImageView moreBg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.eq_text)
    TextView eqText;
    @BindView(R.id.anc_text)
    TextView ancText;
    @BindView(R.id.burnin)
    RelativeLayout burnin;
    @BindView(R.id.burnin_text)
    TextView burninText;

    @Override
    protected MorePresenter createPresenter() {
        return new MorePresenter(this);
    }

    @Override
    protected void initData() {
        //注册event
        EventBus.getDefault().register(this);
        initEq();
        initAnc();
        tv_version.setText(AppUtils.getAppVersionName());
    }

    /**
     * Runs on the main thread, so the text views can be updated directly. Event types other than 4
     * and 5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BeeProEvent event) {

        // 4: ANC state changed, 5: EQ state changed
        switch (event.eventType) {
            case 4:
                initAnc();
                break;
            case 5:
                initEq();
                break;
        }
    }

    /**
     * Reloading here means changes to the selected user made while another screen was in front
     * appear on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        initShow();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With no selected user, shows a dash placeholder and the default image. Otherwise the first
     * and last names are joined with a space, with a missing part becoming empty, so a user with
     * only a first name gets a trailing space.
     */
    private void initShow() {
        final UserInfoEntity selectUser = UserInfoEntityServiceImp.getInstance().getSelect();
        if (selectUser != null) {
            username.setText(StringUtil.nullToEmpty(selectUser.getFirstName()) + " " + StringUtil.nullToEmpty(selectUser.getLastName()));
            final String headUrl = selectUser.getHeadUrl();
            // The photo is loaded from headUrl, used as a file path, only when BitmapUtil returns
            // a URI for it. A null result falls back to the default image.
            Uri bitmapUriLocal = BitmapUtil.getBitmapUriLocal(headUrl);
            if (bitmapUriLocal != null) {
                headphoto.setImageURI(Uri.fromFile(new File(headUrl)));
            } else {
                headphoto.setImageResource(R.drawable.bg_aboutus);
            }
        } else {
            username.setText("- -");
            headphoto.setImageResource(R.drawable.bg_aboutus);
        }
    }

    /**
     * Reads the ANC flag from BeeProUtils on each call, so the label reflects its value at that
     * moment.
     */
    private void initAnc() {
        ancText.setText(getString(BeeProUtils.getInstance().isAncEnable() ? R.string.on : R.string.off));
    }

    private void initEq() {
        eqText.setText(getString(BeeProUtils.getInstance().isEqEnable() ? R.string.on : R.string.off));
    }

    /**
     * Each listed id routes here, and the switch picks the screen to open by id. Listed ids with
     * no case, such as the background, photo and name, do nothing.
     */
    @OnClick({R.id.more_bg, R.id.headphoto, R.id.username, R.id.burnin, R.id.eq, R.id.account_manage, R.id.anc, R.id.guide,
            R.id.update, R.id.feedback, R.id.aboutus, R.id.website, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.burnin:
                mContext.showActivity(BurnInActivity.class);
                break;
            case R.id.burnin_text:
                mContext.showActivity(BurnInActivity.class);
                break;
            case R.id.eq:
                mContext.showActivity(EQActivity.class);
                break;
            case R.id.anc:
                mContext.showActivity(ANCActivity.class);
                break;
            case R.id.account_manage:
                showActivity(AccountManageActivity.class);
                break;
            case R.id.update:
                mContext.showActivity(UpdateActivity.class);
                break;
            case R.id.guide:
                mContext.showActivity(GuideForUseActivity.class);
                break;
            case R.id.aboutus:
                mContext.showActivity(AboutUsActivity.class);
                break;
            case R.id.website:
                mContext.showActivity(KlipxtremeActivity.class);
                break;
            case R.id.feedback:
                mContext.showActivity(FeedbackActivity.class);
                break;
            case R.id.logout:
                mContext.showActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    /**
     * Used by initData to show the app version name from AppUtils.
     */
    @BindView(R.id.tv_version)
    TextView tv_version;
}
