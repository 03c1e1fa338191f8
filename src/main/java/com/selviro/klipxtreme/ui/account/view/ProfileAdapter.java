/*
 * Shows profiles as list rows built from item_profile_list. Each row has an avatar, the full name
 * and a selected state taken from the profile's isSelect flag.
 */
package com.selviro.klipxtreme.ui.account.view;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.adapter.BaseRecylerAdapter;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.util.BitmapUtil;
import com.selviro.klipxtreme.widget.OvalImageView;

import java.io.File;
import java.util.List;

public class ProfileAdapter extends BaseRecylerAdapter<UserInfoEntity> {

    /**
     * Sets the inherited mList directly; the other constructor leaves the list to a later setList
     * call.
     */
    public ProfileAdapter(BaseActivity activity, List<UserInfoEntity> mList) {
        super(activity);
        this.mList = mList;
    }

    public ProfileAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(createView(parent, R.layout.item_profile_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Base class handling runs before this row's fields are filled.
        super.onBindViewHolder(viewHolder, position);
        ViewHolder holder = (ViewHolder) viewHolder;
        UserInfoEntity model = (UserInfoEntity) getList().get(position);
        // The photo is set only when the local check passes, so a row without a usable image keeps
        // whatever the view already shows.
        if (BitmapUtil.getBitmapUriLocal(model.getHeadUrl()) != null) {
            holder.headphoto.setImageURI(Uri.fromFile(new File(model.getHeadUrl())));
        }
        // First and last name are joined by one space, so first "A" and last "B" shows "A B".
        holder.name.setText(model.getFirstName() + " " + model.getLastName());
        // Marks the text view selected when isSelect is true; ProfileListActivity changes that
        // flag through setSelect.
        holder.name.setSelected(model.isSelect());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headphoto)
        OvalImageView headphoto;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
