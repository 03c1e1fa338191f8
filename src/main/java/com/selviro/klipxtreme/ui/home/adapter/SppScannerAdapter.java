/*
 * Shows a list of BlueDevice entries, one item_blue_device row per entry. Each bind stripes the
 * row background by position and shows the device name. It marks the row connected only when
 * BeeProUtils reports a live link to a device with the same address, and connected rows get green
 * text. The ViewHolder gets its views through ButterKnife.
 */
package com.selviro.klipxtreme.ui.home.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selviro.blue.bean.BlueDevice;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseActivity;
import com.selviro.klipxtreme.base.adapter.BaseRecylerAdapter;
import com.selviro.klipxtreme.util.BeeProUtils;

import java.util.List;

public class SppScannerAdapter extends BaseRecylerAdapter<BlueDevice> {
    BaseActivity mBaseActivity;
    BluetoothDevice bondDevice;
    int bondStatus = BluetoothDevice.BOND_NONE;

    public SppScannerAdapter(BaseActivity activity, List<BlueDevice> mList) {
        super(activity);
        // The adapter keeps the caller's list itself, not a copy, so later edits to that list show
        // up once the adapter is told to refresh.
        this.mList = mList;
        mBaseActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(createView(parent, R.layout.item_blue_device));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ViewHolder mHolder = (ViewHolder) holder;
        final BlueDevice blueDevice = mList.get(position);

        // Rows alternate colours: even positions such as 0 and 2 are white, and odd ones such as 3
        // are gray_select.
        mHolder.rl_item.setBackgroundColor(mContext.getResources().getColor(
                position % 2 == 0 ? R.color.white : R.color.gray_select));
        mHolder.tv_device_name.setText(blueDevice.getDevice().getName());
        // Only the row of the device the headset link is on shows connected.
        BluetoothDevice curDevice = BeeProUtils.getInstance().getCurDevice();
        // The null check on curDevice avoids a crash when no device is current, and the match
        // compares addresses, not names.
        boolean isConnect = BeeProUtils.getInstance().isConnected() && curDevice != null
                && curDevice.getAddress().equals(blueDevice.getDevice().getAddress());
        mHolder.tv_right_state.setText(isConnect
                ? R.string.connected
                : R.string.unconnected);
        // A connected row shows both the name and the state in main_green; otherwise the name uses
        // word1 and the state uses word2.
        mHolder.tv_device_name.setTextColor(mContext.getResources().getColor(
                isConnect ? R.color.main_green : R.color.word1
        ));
        mHolder.tv_right_state.setTextColor(mContext.getResources().getColor(
                isConnect ? R.color.main_green : R.color.word2
        ));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        @BindView(R.id.tv_device_name)
        TextView tv_device_name;
        @BindView(R.id.tv_right_state)
        TextView tv_right_state;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
