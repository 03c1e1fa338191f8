/*
 * Builds a RecyclerView over the caller's list and gives it to MusicListAdapter with one listener
 * for row, delete and edit taps. It then shows the list in an AlertDialog whose positive button
 * calls OnAddListListener. dialog is assigned only after the listener is set, so the tap handlers
 * rely on show() having returned before any tap. The list is the caller's own object, so deletions
 * here shrink it too.
 */
package com.selviro.klipxtreme.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.event.MusicEvent;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.recycler_adapter.MusicListAdapter;
import com.selviro.klipxtreme.ui.home.view.MusicListDetailActivity;
import com.selviro.klipxtreme.ui.home.view.PlayListActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the profile's playlists. A tap selects one, posts it as MusicEvent 1 for the index tab,
 * shows it on the play list screen and closes; delete and edit work as on MusicPlayListActivity.
 */
public class MusicListDialog {

    private final Activity activity;
    private final List<FileInfoEntity> list;
    private OnAddListListener onAddListListener;
    private AlertDialog dialog;

    public MusicListDialog(Activity activity, List<FileInfoEntity> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setOnAddListListener(OnAddListListener onAddListListener) {
        this.onAddListListener = onAddListListener;
    }

    public void showDialog() {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        MusicListAdapter adapter = new MusicListAdapter(activity, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnWholeItemClickListener(new MusicListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View v, int position, FileInfoEntity item) {
                // Marks the item selected through the service before the event is posted.
                FileInfoEntityServiceImp.getInstance().setSelect(item);
                EventBus.getDefault().post(new MusicEvent(1, item));
                // Only a PlayListActivity host gets the song added directly; other hosts rely on
                // the event.
                if (activity instanceof PlayListActivity) {
                    ((PlayListActivity) activity).addSong(item);
                }
                dialog.dismiss();
            }

            @Override
            public void OnDeleteClick(View v, int position, FileInfoEntity item) {
                // Removed from the shared list and the whole view refreshed, then deleted from the
                // database by id.
                list.remove(position);
                adapter.notifyDataSetChanged();
                FileInfoEntityServiceImp.getInstance().deleteForId(item.getId());
                // When the deleted playlist was the selected one, setNotSelect is called as well.
                if (item.isSelect()) {
                    FileInfoEntityServiceImp.getInstance().setNotSelect();
                }
            }

            @Override
            public void OnEditClick(View v, int position, FileInfoEntity item) {
                Intent intent = new Intent(activity, MusicListDetailActivity.class);
                intent.putExtra("value", item.getId());
                // Request code 100, so the result returns to the host's onActivityResult; the
                // playlist id travels as the extra value.
                activity.startActivityForResult(intent, 100);
                dialog.dismiss();
            }
        });
        // show() builds and displays the dialog; its result is kept so the tap handlers can
        // dismiss it.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.playlist)
                .setView(recyclerView)
                .setPositiveButton(R.string.addto, (d, which) -> {
                    if (onAddListListener != null) {
                        onAddListListener.OnAddClick();
                    }
                })
                .show();
    }

    public interface OnAddListListener {
        void OnAddClick();
    }
}
