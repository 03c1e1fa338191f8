/*
 * Edits one stored profile. The record arrives as the "value" extra, and its names and avatar path
 * fill the form. onResume then swaps in the stored copy with the same id. The avatar row opens a
 * single-image gallery picker with a square crop, and the cropped path comes back through
 * onActivityResult into headUrl and the preview. Nothing reaches storage until save writes both
 * names and headUrl onto entity and updates it. Delete asks for confirmation, removes the record
 * by id and opens the profile list, and the password row hands entity to the password screen.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.dialog.ConfigDialogUtils;
import com.selviro.klipxtreme.helper.ToastHelper;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.account.contract.IEditProfileContract;
import com.selviro.klipxtreme.ui.account.presenter.EditProfilePresenter;
import com.selviro.klipxtreme.ui.more.view.AccountPasswordActivity;
import com.selviro.klipxtreme.util.BitmapUtil;
import com.selviro.klipxtreme.util.StringUtil;
import com.selviro.klipxtreme.widget.OvalImageView;

import java.io.File;
import java.util.List;

public class EditProfileActivity extends BaseActivity<EditProfilePresenter> implements IEditProfileContract.View {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.iv_head)
    OvalImageView iv_head;
    @BindView(R.id.et_first_name)
    EditText et_first_name;
    @BindView(R.id.et_last_name)
    EditText et_last_name;

    @Override
    protected EditProfilePresenter createPresenter() {
        return new EditProfilePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void init() {
        title.setTitle(R.string.edit_profile_text);
        // A missing extra leaves entity null, and initShow then fills nothing.
        entity = (UserInfoEntity) getIntent().getSerializableExtra("value");

        initShow();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read the profile by id each time the screen comes back, for example from the password
        // screen. Later edits then build on the stored record rather than on the extra; a deleted
        // record leaves entity as it was.
        UserInfoEntity stored = UserInfoEntityServiceImp.getInstance().findForId(entity.getId());
        if (stored != null) {
            entity = stored;
        }
    }

    private void initShow() {
        if (entity != null) {
            // Missing names become empty text rather than the word null.
            et_first_name.setText(StringUtil.nullToEmpty(entity.getFirstName()));
            et_last_name.setText(StringUtil.nullToEmpty(entity.getLastName()));
            // Seeding headUrl here means that saving without picking a new image writes the old
            // path back unchanged.
            headUrl = entity.getHeadUrl();
            // The avatar is set only when BitmapUtil.getBitmapUriLocal returns non-null for the
            // path; otherwise the layout's default image stays.
            if (BitmapUtil.getBitmapUriLocal(headUrl) != null) {
                iv_head.setImageURI(Uri.fromFile(new File(headUrl)));
            }
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_delete_profile, R.id.rl_head, R.id.rl_alter_pswd})
    void click(View view) {

        // Handles the four views bound in the binding class. The password row passes entity, which
        // onResume may already have replaced with the stored record.
        switch (view.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_delete_profile:
                delete();
                break;
            case R.id.rl_head:
                showSelectImage();
                break;
            case R.id.rl_alter_pswd:
                showActivity(AccountPasswordActivity.class, entity);
                break;
            default:
                break;
        }

    }

    /**
     * The profile being edited. Save, delete and the password row all use it, and save and delete
     * rely on its id matching a stored row.
     */
    UserInfoEntity entity;

    private void save() {
        // Both names are trimmed and must be non-empty, and first name is checked first. So a name
        // of only spaces counts as empty, only the first missing field gets a toast, and nothing
        // is written until both pass.
        final String firstName = et_first_name.getText().toString().trim();
        if (TextUtils.isEmpty(firstName)) {
            ToastHelper.show(R.string.please_first_name_text);
            return;
        }
        final String lastName = et_last_name.getText().toString().trim();
        if (TextUtils.isEmpty(lastName)) {
            ToastHelper.show(R.string.please_last_name_text);
            return;
        }

        // All three fields are set before the single update call. The screen then closes, so a
        // previous screen that reloads in onResume, such as ProfileInfoActivity, shows the new
        // values.
        entity.setLastName(lastName);
        entity.setFirstName(firstName);
        entity.setHeadUrl(headUrl);
        UserInfoEntityServiceImp.getInstance().update(entity);
        finish();
    }

    private void delete() {
        // Only the left (yes) button gets a callback, which deletes by entity's id and starts the
        // profile list; the right (no) button is given no callback here.
        new ConfigDialogUtils(this).builder()
                .setTitle(R.string.delete_profile)
                .setContent(R.string.delete_profile_hint)
                .setLeft(R.string.yes)
                .setLeftBack(new ConfigDialogUtils.LeftCallBack() {
                    @Override
                    public void leftBtn(int index) {

                        UserInfoEntityServiceImp.getInstance().deleteForId(entity.getId());
                        showActivity(ProfileListActivity.class);
                    }
                }).setRight(R.string.no)
                .show();
    }

    protected void showSelectImage() {

        // 进入相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1, 1)//裁剪比例
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选or单选
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Avatar path to save. It starts as the stored path from initShow, is replaced by each crop
     * result, and reaches storage only in save.
     */
    String headUrl;//头像

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving headUrl unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 取第一张图片裁剪后的路径
                    if (selectList.size() > 0) {
                        // With maxSelectNum(1) the list holds at most one item, and an empty list
                        // changes nothing.
                        String cutString = selectList.get(0).getCutPath();
                        LogUtils.e("cutString:" + cutString);
                        uploadImage(cutString);
                    }
            }
        }
    }

    private void uploadImage(String cutString) {
        // Only updates headUrl and the preview, with no storage write, so leaving the screen
        // without save discards the pick.
        headUrl = cutString;
        //判断本地图片显示
        if (BitmapUtil.getBitmapUriLocal(cutString) != null) {
            iv_head.setImageURI(Uri.fromFile(new File(headUrl)));
        }
    }

}
