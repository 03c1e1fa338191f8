/*
 * Lets the user pick the active profile from all stored profiles. initAdapter loads every record
 * into a vertical list. Tapping a row marks that profile through setSelect and reloads the whole
 * list, and each onResume reloads it again so edits and deletions made on other screens appear.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.adapter.BaseRecylerAdapter;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.ui.account.contract.IProfileListContract;
import com.selviro.klipxtreme.ui.account.presenter.ProfileListPresenter;

public class ProfileListActivity extends BaseActivity<ProfileListPresenter> implements IProfileListContract.View {

    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.rlv_list)
    RecyclerView rlv_list;

    @Override
    protected ProfileListPresenter createPresenter() {
        return new ProfileListPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_profile_list;
    }

    @Override
    protected void init() {
        title.setTitle(R.string.choose_profile);

        initAdapter();
    }

    private void initAdapter() {

        // The adapter starts with the full list, and update later replaces it with a fresh query.
        mAdapter = new ProfileAdapter(this, UserInfoEntityServiceImp.getInstance().findAll());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv_list.setLayoutManager(manager);
        rlv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                UserInfoEntity entity = (UserInfoEntity) item;

                // The selection is written to storage rather than kept in the adapter, so
                // rereading with findAll is what makes the rows show the new isSelect state.
                UserInfoEntityServiceImp.getInstance().setSelect(entity);

                update();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume so records changed on other screens are shown.
        update();
    }

    ProfileAdapter mAdapter;

    /**
     * Depends on mAdapter existing, which initAdapter sets up.
     */
    private void update() {

        mAdapter.setList(UserInfoEntityServiceImp.getInstance().findAll());
    }


}
