/*
 * Shows one profile's name and avatar and leads to the music menu or the edit screen. init stores
 * the "value" extra as entity. Every onResume reloads the record by that id, so changes saved on
 * EditProfileActivity appear on return.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.account.contract.IProfileInfoContract;
import com.selviro.klipxtreme.ui.account.presenter.ProfileInfoPresenter;
import com.selviro.klipxtreme.util.BitmapUtil;
import com.selviro.klipxtreme.util.StringUtil;
import com.selviro.klipxtreme.widget.OvalImageView;

import java.io.File;

public class ProfileInfoActivity extends BaseActivity<ProfileInfoPresenter> implements IProfileInfoContract.View {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.headphoto)
    OvalImageView iv_head;
    @BindView(R.id.username)
    TextView username;

    @Override
    protected ProfileInfoPresenter createPresenter() {
        return new ProfileInfoPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_profile_info;
    }


    @Override
    protected void init() {
        title.setTitleColor(0, getString(R.string.profile), R.color.white, R.color.transparent);
        title.setLeftImage(R.drawable.logo_solo_white);

        // After the first successful reload only this extra's id still matters, because entity is
        // replaced by the stored record.
        entity = (UserInfoEntity) getIntent().getSerializableExtra("value");


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running in onResume rather than in init refreshes the views after each return from
        // another screen.
        initShow();

    }

    private void initShow() {
        UserInfoEntity stored = UserInfoEntityServiceImp.getInstance().findForId(entity.getId());
        // When the lookup finds nothing, entity and the views keep their previous contents.
        if (stored != null) {
            entity = stored;
            // First and last name are joined with no space, so "A" and "B" shows "AB"; null names
            // become empty text.
            username.setText(StringUtil.nullToEmpty(entity.getFirstName()) + StringUtil.nullToEmpty(entity.getLastName()));
            String headUrl = entity.getHeadUrl();
            // The avatar changes only when the local check passes, so a profile without a usable
            // image keeps the earlier picture.
            if (BitmapUtil.getBitmapUriLocal(headUrl) != null) {
                iv_head.setImageURI(Uri.fromFile(new File(headUrl)));
            }
        }
    }

    /**
     * The profile shown here. After a resume that finds the record it is the stored copy, and it
     * is the object handed to the edit screen.
     */
    UserInfoEntity entity;

    @OnClick({R.id.btn_my_music, R.id.btn_edit_profile})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_my_music:
                showActivity(ProfileFunctionActivity.class);
                break;
            case R.id.btn_edit_profile:
                // Hands the current entity to the edit screen.
                showActivity(EditProfileActivity.class, entity);
                break;
        }
    }


}
