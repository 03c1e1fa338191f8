/*
 * A title bar whose right button opens the add dialog sits above a RecyclerView of profiles. Every
 * list change reloads all profiles from UserInfoEntityServiceImp and replaces the adapter's list.
 * Tapping a row makes that profile the selected one before its info screen opens. The list also
 * reloads in onResume, so edits made on other screens show on return.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.helper.OnCheckTextViewListener;
import com.selviro.klipxtreme.helper.ViewHelper;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.account.contract.IAccountManageContract;
import com.selviro.klipxtreme.ui.account.presenter.AccountManagePresenter;

import java.util.List;

/**
 * The profile hub: lists the profiles, opens one in ProfileInfoActivity, and adds new ones from a
 * first and a last name; a new profile becomes the selected one.
 */
public class AccountManageActivity extends BaseActivity<AccountManagePresenter> implements IAccountManageContract.View {

    /**
     * Created in init; onResume and addProfile replace its whole list each time.
     */
    private ProfileAdapter mAdapter;

    @Override
    protected AccountManagePresenter createPresenter() {
        return new AccountManagePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void init() {
        TitleBar title = findViewById(R.id.title);
        title.setTitle(R.string.profile);
        title.setRightBtnText(R.string.addto);
        title.setRightCallback(v -> showAddDialog());

        RecyclerView rlvList = findViewById(R.id.rlv_list);
        mAdapter = new ProfileAdapter(this);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, item, position) -> {
            // The clicked item is cast, so the adapter's rows must be UserInfoEntity.
            UserInfoEntity entity = (UserInfoEntity) item;
            // Selected first, so the profile is already current when ProfileInfoActivity opens.
            UserInfoEntityServiceImp.getInstance().setSelect(entity);
            showActivity(ProfileInfoActivity.class, entity);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from ProfileInfoActivity, so changes made there show in the list.
        mAdapter.setList(UserInfoEntityServiceImp.getInstance().findAll());
    }

    private void showAddDialog() {
        EditText etFirstName = new EditText(this);
        etFirstName.setHint(R.string.please_first_name_text);
        EditText etLastName = new EditText(this);
        etLastName.setHint(R.string.please_last_name_text);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(etFirstName);
        layout.addView(etLastName);
        // Confirm runs the empty check on both fields; cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.profile)
                .setView(layout)
                .setNegativeButton(R.string.cancel_text, null)
                .setPositiveButton(R.string.confirm1, (dialog, which) -> ViewHelper.checkTextViewEmpty(new OnCheckTextViewListener() {
                    @Override
                    public boolean onCheckEmpty(TextView tv) {
                        // The field is identified by comparing it with the two EditTexts.
                        // Returning false stops the check, so only the first empty field is
                        // reported and no profile is saved.
                        toast(tv == etFirstName ? R.string.please_first_name_text : R.string.please_last_name_text);
                        return false;
                    }

                    @Override
                    public void onNoEmpty(List<String> values) {
                        // Index 0 is read as the first name and index 1 as the last, the order in
                        // which the fields are passed below.
                        addProfile(values.get(0), values.get(1));
                    }
                }, etFirstName, etLastName))
                .show();
    }

    private void addProfile(String firstName, String lastName) {
        UserInfoEntity entity = new UserInfoEntity();
        entity.setFirstName(firstName);
        entity.setLastName(lastName);
        // Saved first, then selected, then the list reloaded, so the new row and its selection
        // both show at once.
        UserInfoEntityServiceImp.getInstance().save(entity);
        UserInfoEntityServiceImp.getInstance().setSelect(entity);
        mAdapter.setList(UserInfoEntityServiceImp.getInstance().findAll());
    }
}
