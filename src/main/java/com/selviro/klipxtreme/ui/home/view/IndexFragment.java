/*
 * Home screen of a music player paired with a Bluetooth audio device. It loads a StarrySky play
 * list, either the songs saved for the selected user's file or all songs on the phone, and handles
 * play/pause, previous/next, repeat mode and seeking. It keeps a volume seek bar in step with the
 * system music stream and writes each change to the device through XintongNotifyOrWriteUtil.
 * Connection, battery and EQ state come from BeeProUtils at start and from EventBus BeeProEvents
 * afterwards. The EventBus registration, the player listener tagged "2", the volume receiver and
 * the progress timer are set up in initData and released in onDestroy.
 */
package com.selviro.klipxtreme.ui.home.view;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.realsil.sdk.bbpro.equalizer.EqIndex;
import com.selviro.blue.utils.LogBlueUtils;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.base.BaseFragment;
import com.selviro.klipxtreme.base.view.TitleBar;
import com.selviro.klipxtreme.event.BeeProEvent;
import com.selviro.klipxtreme.event.MusicEvent;
import com.selviro.klipxtreme.helper.AudioHelper;
import com.selviro.klipxtreme.liteOrm.entity.FileInfoEntity;
import com.selviro.klipxtreme.liteOrm.entity.UserInfoEntity;
import com.selviro.klipxtreme.liteOrm.util.FileInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.SongInfoEntityServiceImp;
import com.selviro.klipxtreme.liteOrm.util.UserInfoEntityServiceImp;
import com.selviro.klipxtreme.spp.util.DataUtil;
import com.selviro.klipxtreme.spp.util.XintongIssuedData;
import com.selviro.klipxtreme.spp.util.XintongNotifyOrWriteUtil;
import com.selviro.klipxtreme.ui.home.contract.IIndexContract;
import com.selviro.klipxtreme.ui.home.presenter.IndexPresenter;
import com.selviro.klipxtreme.util.AudioUtils;
import com.selviro.klipxtreme.util.BeeProUtils;
import com.selviro.klipxtreme.util.DateUtils;
import com.selviro.klipxtreme.util.StringUtil;
import com.selviro.klipxtreme.widget.EqSlideView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function：主页面
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements IIndexContract.View, OnPlayerEventListener {


    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.eqView)
    EqSlideView eqView;
    @BindView(R.id.music_progress)
    AppCompatSeekBar musicProgress;
    @BindView(R.id.voice_seekbar)
    AppCompatSeekBar voiceSeekbar;
    @BindView(R.id.pop_hidebar)
    ImageView popHidebar;
    @BindView(R.id.pop_total)
    LinearLayout popTotal;
    @BindView(R.id.include_eq)
    LinearLayout include_eq;
    @BindView(R.id.music_name)
    TextView musicName;
    @BindView(R.id.music_artist)
    TextView music_artist;
    @BindView(R.id.tv_music_progess)
    TextView tv_music_progess;
    @BindView(R.id.tv_music_surplus)
    TextView tv_music_surplus;
    @BindView(R.id.tv_battery)
    TextView tv_battery;
    @BindView(R.id.iv_battery)
    ImageView iv_battery;
    @BindView(R.id.ll_battery)
    LinearLayout ll_battery;
    @BindView(R.id.iv_play_type)
    ImageView iv_play_type;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.voice_on)
    ImageView voiceOn;

    /**
     * Tracks whether the EQ panel has been slid up: 0 before the show animation has run or after
     * pop_hidebar dismisses it, and 1 once judgeHideOrShow has shown it.
     */
    private int popCount=0;
    /**
     * Both animations use fill-after, so the panel stays where each animation ends instead of
     * jumping back to its layout position.
     */
    private Animation hideDownAnimation;
    private Animation showUpAnimation;

    /**
     * Local copy of the playback state. The play button sets it at once, and the PLAYING and PAUSE
     * stage callbacks set it again. It drives the selected state of iv_play.
     */
    private boolean isPlay;//是否在播放
    /**
     * Runs updateTime periodically while a song plays. It is created in initMusic, so onDestroy
     * and stopDevice depend on initData having run.
     */
    private TimerTaskManager mTimerTaskManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter(this);
    }

    /**
     * setVolume runs before initClick attaches the volume seek bar listener, so the first sync
     * from the system volume is not written back to the device. initMusic creates the timer that
     * onDestroy later stops.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        title.setTitleColor(0, "", R.color.white, R.color.transparent);
        title.setCallback(new TitleBar.Callback() {
            @Override
            public void buttonClick(View v) {
                // The title bar's button opens the device search screen.
                showActivity(SearchDeviceActivity.class, 1);
            }
        });
        hideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_view_down_dismiss);
        hideDownAnimation.setFillAfter(true);
        showUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_view_up_show);
        showUpAnimation.setFillAfter(true);

        setVolume();
        setBattery(BeeProUtils.getInstance().mBattery);
        initClick();
        initMusic();
        initConnect();
        initVolume();
        initEq();
    }

    /**
     * Draws the EQ curve from the cached EqIndex if one has already been read. If none has, the
     * curve waits for a BeeProEvent of type 5.
     */
    private void initEq() {
        if (BeeProUtils.getInstance().mEqIndex!=null){
            eqView.refresh(BeeProUtils.getInstance().mEqIndex.audioEq.getStageNum(),BeeProUtils.getInstance().mEqIndex.audioEq.getGains());
        }
    }

    /**
     * A type 1 MusicEvent carries a FileInfoEntity whose songs replace the play list. The song
     * text is left alone because the PLAYING and SWITCH callbacks refresh it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicEvent event) {
        if (event.eventType == 1) {
            addSong((FileInfoEntity) event.value, false);
        }
    }

    /**
     * Type 1 only refreshes the title's connection state. Type 2 also hides the battery row, since
     * setBattery hides it for any negative value. Type 5 redraws the EQ from the delivered
     * EqIndex, and type 6 shows a new battery level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BeeProEvent event) {
        switch (event.eventType) {
            case 1:
                initConnect();
                break;
            case 2:
                setBattery(-1);
                initConnect();
                break;
            case 5:
                if (event.value != null) {
                    EqIndex index = (EqIndex) event.value;
                    eqView.refresh(index.audioEq.getStageNum(), index.audioEq.getGains());
                }
                break;
            case 6:
                // event.value must be an Integer here, because the unboxing cast throws on null.
                setBattery((int)event.value);
                break;
        }
    }

    /**
     * The Handler is built on the thread running initData, so volume-change messages reach
     * setVolume there. Because setProgress fires the seek bar listener even when the change does
     * not come from the user, a system volume change that moves the bar is also written to the
     * device.
     */
    private void initVolume() {
        int max = AudioHelper.getInstance().getMAXVolume(AudioManager.STREAM_MUSIC);
        voiceSeekbar.setMax(max);
        AudioHelper.getInstance().registerVolumeChangeReceiver(mContext, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setVolume();
            }
        });

    }

    private void initConnect() {
        if (BeeProUtils.getInstance().isConnected()){
            title.setLeftImage(R.drawable.logo_solo_main);
            title.setTitle(BeeProUtils.getInstance().getDeviceName());
        }else {
            title.setLeftImage(R.drawable.logo_solo_white);
            title.setTitle(getString(R.string.unconnected));
        }
    }

    /**
     * Removes the player listener under the same tag "2" used in initMusic, then stops the
     * progress timer and unregisters the volume receiver and EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        StarrySky.with().removePlayerEventListener("2");
        mTimerTaskManager.stopToUpdateProgress();
        AudioHelper.getInstance().unRegisterVolumeChangeReceiver(mContext);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Repeat mode 100 is paired with icon level 3, the same pairing playType uses, so the icon
     * matches the mode. The timer exists before prepare, so playback callbacks can start it.
     */
    private void initMusic() {
        StarrySky.with().addPlayerEventListener(this, "2");
        StarrySky.with().setRepeatMode(100, true);
        iv_play_type.setImageLevel(3);
        mTimerTaskManager=new TimerTaskManager();
        mTimerTaskManager.setUpdateProgressTask(()->updateTime());
        initPlay();
        StarrySky.with().prepare();
    }

    /**
     * Falls back to every song on the phone when there is no selected user or the user has no
     * selected file.
     */
    private void initPlay() {
        UserInfoEntity userInfoEntity= UserInfoEntityServiceImp.getInstance().getSelect();
        if (userInfoEntity==null){
            addSong(null);
        }else {
            FileInfoEntity fileInfoEntity=FileInfoEntityServiceImp.getInstance().findForEntityToUserToSelect(userInfoEntity.getId());
            if (fileInfoEntity==null){
                addSong(null);
            }else {
                addSong(fileInfoEntity);
            }
        }
    }

    /**
     * Same as the two-argument form, but also shows the first song's name, artist and length.
     */
    public void addSong(FileInfoEntity fileInfoEntity) {
        addSong(fileInfoEntity,true);
    }

    /**
     * A null entity loads all songs on the phone, and otherwise the songs saved for that file's
     * id. A null or empty result leaves the current play list untouched. A non-empty one clears
     * the list and replaces it, so songs from earlier calls do not pile up.
     */
    public void addSong(FileInfoEntity fileInfoEntity,boolean isInitViewInfo) {
        List<SongInfo> list=null;
        if (fileInfoEntity==null){
            list= AudioUtils.getAllSongs(mContext);
        }else {
            list= SongInfoEntityServiceImp.getInstance().findForSongInfoToFile(fileInfoEntity.getId());
        }
        if (list!=null&&list.size()>0){
            StarrySky.with().clearPlayList();
            StarrySky.with().addPlayList(list);
            if (isInitViewInfo) {
                setMusicInfo(list.get(0));
            }
        }

    }

    /**
     * The progress bar's max is the song duration cast to int, in the same unit as the positions
     * from getPlayingPosition that updateTime feeds into it.
     */
    private void setMusicInfo(SongInfo songInfo) {
        musicName.setText(songInfo.getSongName());
        music_artist.setText(StringUtil.nullToEmpty(songInfo.getArtist()));
        musicProgress.setMax((int) songInfo.getDuration());
    }

    private void setPlayStatus(){
        iv_play.setSelected(isPlay);
    }

    /**
     * Duration of the song now playing, set by initPlayInfo. updateTime reads it to work out the
     * remaining time.
     */
    long duration=0;
    /**
     * Run by the timer task. With duration 200000 and position 65000, the remaining value passed
     * to DateUtils is 135000, and the bar moves to 65000.
     */
    private void updateTime(){
        long currentPosition = StarrySky.with().getPlayingPosition();
        tv_music_progess.setText(DateUtils.getDate(currentPosition,"mm:ss"));
        tv_music_surplus.setText(DateUtils.getDate(duration-currentPosition,"mm:ss"));
        musicProgress.setProgress((int)currentPosition);
    }

    /**
     * A negative value hides the whole battery row. For example, -1 sets the text to "-1%" but
     * leaves it hidden. Values up to 20 turn the text red, so 15 shows a red "15%" and 21 a white
     * one. The same number sets the icon level.
     */
    private void setBattery(int batteryValue) {
        ll_battery.setVisibility(batteryValue>=0?View.VISIBLE:View.GONE);
        tv_battery.setText(batteryValue + "%");
        if (batteryValue<=20){
            tv_battery.setTextColor(getResources().getColor(R.color.red));
        }else {
            tv_battery.setTextColor(getResources().getColor(R.color.white));
        }
        iv_battery.setImageLevel(batteryValue);
    }

    /**
     * DataUtil.volume is a static value shared with other code, and this keeps it equal to the
     * system music volume.
     */
    private void setVolume() {
        DataUtil.volume = AudioHelper.getInstance().getCurrentVolume(AudioManager.STREAM_MUSIC);
        voiceSeekbar.setProgress(DataUtil.volume);
    }


    private void initClick() {

        //音量调节
        voiceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so drags, setVolume and the voice buttons all set the
                // stream volume and send a volumeSetting write to the device.
                DataUtil.volume = progress;
                AudioHelper.getInstance().setVolume(AudioManager.STREAM_MUSIC, DataUtil.volume);
                XintongNotifyOrWriteUtil.writeData(XintongIssuedData.volumeSetting(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        musicProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtils.e("Music::::::" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.e("Music::::::onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.e("Music::::::onStopTrackingTouch");
                // Seeks only when the drag ends, using the bar value as the position. The second
                // argument is true unless playback is paused.
                StarrySky.with().seekTo(seekBar.getProgress(),!StarrySky.with().isPaused());
            }
        });
    }


    @OnClick({R.id.iv_previous, R.id.iv_next, R.id.iv_play, R.id.iv_play_type, R.id.iv_music_list})
    void clickMusic(View v) {
        switch (v.getId()) {
            case R.id.iv_previous:
                // In repeat mode 200, previous and next step through the play list by index and
                // wrap around. With 5 songs, previous at index 0 plays index 4 and next at index 4
                // plays index 0. Other modes leave stepping to the library.
                if (StarrySky.with().getRepeatMode().getRepeatMode() == 200) {
                    int index = StarrySky.with().getNowPlayingIndex();
                    if (index == 0) {
                        StarrySky.with().playMusic(StarrySky.with().getPlayList(), StarrySky.with().getPlayList().size() - 1);
                    } else {
                        index = index - 1;
                        StarrySky.with().playMusic(StarrySky.with().getPlayList(), index);
                    }
                } else {
                    StarrySky.with().skipToPrevious();
                }
                break;
            case R.id.iv_next:
                if (StarrySky.with().getRepeatMode().getRepeatMode() == 200) {
                    int index = StarrySky.with().getNowPlayingIndex();
                    if (index == StarrySky.with().getPlayList().size() - 1) {
                        StarrySky.with().playMusic(StarrySky.with().getPlayList(), 0);
                    } else {
                        index = index + 1;
                        StarrySky.with().playMusic(StarrySky.with().getPlayList(), index);
                    }
                } else {
                    StarrySky.with().skipToNext();
                }
                break;
            case R.id.iv_play:
                // isPlay is flipped and the button updated right away rather than waiting for a
                // stage callback.
                if (isPlay) {
                    StarrySky.with().pauseMusic();
                    isPlay=false;
                } else {
                    // In the idle state there is nothing to resume, so playback starts from the
                    // first song in the play list; with no songs, nothing starts.
                    if (StarrySky.with().isIdle()) {
                        if (StarrySky.with().getPlayList().isEmpty()) {
                            break;
                        }
                        StarrySky.with().playMusicByInfo(StarrySky.with().getPlayList().get(0));
                    } else {
                        StarrySky.with().restoreMusic();
                    }
                    isPlay=true;
                }
                setPlayStatus();
                break;
            case R.id.iv_play_type:
                playType();
                break;
            case R.id.iv_music_list:
                mContext.showActivity(PlayListActivity.class);
                break;
        }
    }


    @OnClick({R.id.voice_off, R.id.voice_on, R.id.pop_total, R.id.pop_hidebar, R.id.eq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.voice_off://音量减一
                // Clamped at 0: progress 1 gives 0, and 0 stays 0 because -1 is not above 0.
                DataUtil.volume = voiceSeekbar.getProgress() - 1 > 0 ? voiceSeekbar.getProgress() - 1 : 0;
                voiceSeekbar.setProgress(DataUtil.volume);
                AudioHelper.getInstance().setVolume(AudioManager.STREAM_MUSIC, DataUtil.volume);
                XintongNotifyOrWriteUtil.writeData(XintongIssuedData.volumeSetting(DataUtil.volume));
                break;
            case R.id.voice_on://音量加一
                // The upper bound is voiceSeekbar's max, the stream maximum from initVolume. For
                // example, with max 15, progress 14 gives 15, and 15 stays 15.
                DataUtil.volume = voiceSeekbar.getProgress() + 1 < voiceSeekbar.getMax() ? voiceSeekbar.getProgress() + 1 : voiceSeekbar.getMax();
                voiceSeekbar.setProgress(DataUtil.volume);
                AudioHelper.getInstance().setVolume(AudioManager.STREAM_MUSIC, DataUtil.volume);

                XintongNotifyOrWriteUtil.writeData(XintongIssuedData.volumeSetting(DataUtil.volume));
                break;
            case R.id.pop_total:
                break;
            // Only the animation moves the panel away, and its visibility stays VISIBLE. Resetting
            // popCount lets the next EQ click show it again.
            case R.id.pop_hidebar:
                popTotal.startAnimation(hideDownAnimation);
                popCount=0;
                break;
            case R.id.eq://EQ
                changeEQ();
                break;
        }
    }

    /**
     * A mode other than 100, 200 or 300 leaves both the icon and the type unchanged, so
     * setRepeatMode re-applies the current mode.
     */
    private void playType() {
        int type = StarrySky.with().getRepeatMode().getRepeatMode();
        LogUtils.e("播放模式：" + type);
        // cycle 100 -> 300 -> 200 -> 100, updating the mode icon
        switch (type) {
            case 100:
                iv_play_type.setImageLevel(2);
                type=300;
                break;
            case 200:
                iv_play_type.setImageLevel(3);
                type=100;
                break;
            case 300:
                iv_play_type.setImageLevel(1);
                type=200;
                break;
        }
        LogUtils.e("播放模式：" + type);
        StarrySky.with().setRepeatMode(type, true);
    }

    /**
     * The show animation runs only while the panel is hidden, so repeated EQ clicks do not replay
     * it.
     */
    private void judgeHideOrShow(){
        if (popCount==0){
            popTotal.startAnimation(showUpAnimation);
            popCount=1;
        }
    }

    /**
     * The panel and the EQ section are made visible before the show animation, so it has something
     * to animate.
     */
    private void changeEQ() {
        popTotal.setVisibility(View.VISIBLE);
        include_eq.setVisibility(View.VISIBLE);
        judgeHideOrShow();
    }

    /**
     * After the base class handles the request, only code 23 is acted on here, and it re-reads the
     * system volume into the seek bar.
     */
    @Override
    public void requestCall(byte request, byte[] data) {
        super.requestCall(request, data);
        switch (request) {
            case 23://音量请求
                setVolume();
                break;
        }
    }

    /**
     * For code 11, data[0] & 0xff reads the first byte as unsigned (0 to 255), so a byte of 0x14
     * shows a red "20%". Unlike setBattery, this does not change the battery row's visibility.
     * data must hold at least one byte.
     */
    @Override
    public void notify(byte notify, byte[] data) {
        super.notify(notify, data);
        switch (notify) {
            case 17://音量回调
                setVolume();
                break;
            case 11://电池回调
                tv_battery.setText((data[0] & 0xff) + "%");
                if ((data[0] & 0xff)<=20){
                    tv_battery.setTextColor(getResources().getColor(R.color.red));
                }else {
                    tv_battery.setTextColor(getResources().getColor(R.color.white));
                }
                iv_battery.setImageLevel(data[0] & 0xff);
                break;
        }
    }


    /**
     * Called for the PAUSE stage. It stops the position updates and shows the play button as not
     * playing.
     */
    private void stopDevice(){
        Log.e("onPlayerPause", "onPlayerPause");
        mTimerTaskManager.stopToUpdateProgress();
        isPlay = false;
        setPlayStatus();
    }



    /**
     * PLAYING starts the progress timer with 1000 passed as its delay, marks the state as playing,
     * and refreshes the song info. SWITCH posts initPlayInfo through runOnUiThread, while PLAYING
     * and PAUSE update views directly inside the callback. IDLE, BUFFERING and ERROR are only
     * logged.
     */
    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        switch (stage.getStage()) {
            case "IDLE":
                LogBlueUtils.e("播放状态更新：PlaybackStage.IDEA" + (Looper.myLooper() == Looper.getMainLooper()));
                break;
            case "BUFFERING":
                LogBlueUtils.e("播放状态更新：PlaybackStage.BUFFERING" + (Looper.myLooper() == Looper.getMainLooper()));
                break;
            case "PLAYING":
                LogBlueUtils.e("播放状态更新：PlaybackStage.PLAYING" + (Looper.myLooper() == Looper.getMainLooper()));
                mTimerTaskManager.startToUpdateProgress(/* delayed= */1000);
                isPlay=true;
                setPlayStatus();
                initPlayInfo();
                break;
            case "PAUSE":
                LogBlueUtils.e("播放状态更新：PlaybackStage.PAUSE" + (Looper.myLooper() == Looper.getMainLooper()));
                LogUtils.e("Music:onPlayerStop");
                stopDevice();
                break;
            case "SWITCH":
                LogBlueUtils.e("播放状态更新：PlaybackStage.SWITCH" + (Looper.myLooper() == Looper.getMainLooper()));
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initPlayInfo();
                    }
                });
                break;
            case "ERROR":
                LogBlueUtils.e("播放状态更新：PlaybackStage.ERROR" + (Looper.myLooper() == Looper.getMainLooper()));
                LogUtils.e("Music:onError" + stage.getErrorMsg());
                break;
        }
    }

    /**
     * Does nothing when no song is loaded. Otherwise it stores the duration for updateTime, shows
     * the song details, and resets the labels to zero elapsed and the full duration remaining
     * until the first timer tick.
     */
    private void initPlayInfo() {
        if (StarrySky.with().getNowPlayingSongInfo()!=null){
            duration=StarrySky.with().getNowPlayingSongInfo().getDuration();
            setMusicInfo(StarrySky.with().getNowPlayingSongInfo());
            tv_music_progess.setText(DateUtils.getDate(0,"mm:ss"));
            tv_music_surplus.setText(DateUtils.getDate(StarrySky.with().getNowPlayingSongInfo().getDuration(),"mm:ss"));
        }
    }

}
