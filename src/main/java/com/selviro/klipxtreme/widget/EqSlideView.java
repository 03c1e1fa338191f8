/*
 * Shows a ten-band equalizer of vertical seek bars beside eight preset labels, and passes gains to
 * BeeProUtils.saveEQ only while BeeProUtils reports a connection. Each bar holds a gain as
 * progress = gain × 100 + 1200, so progress 1200 means 0.0 and one step is 0.01. refresh writes
 * gains into the bars, and saveEQ or the end of a drag reads them back. A preset click sends the
 * matching entry of BeeProUtils' eqList and sets a flag that lets the next refresh move the preset
 * highlight; a manual save clears that flag. The start of each drag snapshots every gain in
 * oldGains, so a save made while disconnected can put the bars back.
 */
package com.selviro.klipxtreme.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.realsil.sdk.bbpro.equalizer.AudioEq;
import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.util.BeeProUtils;

public class EqSlideView extends LinearLayout {
    private TextView classical;//古典
    private TextView dance;//舞曲
    private TextView flat;//平面
    private TextView folk;//民族
    private TextView heavymetal;//重金属
    private TextView hiphop;//嘻哈
    private TextView jazz;//爵士
    private TextView normal;//正常
    /**
     * Ten bands in layout order; sb1 is written from and read into the first gain entry, sb10 the
     * tenth.
     */
    private VerticalSeekBar sb1;
    private VerticalSeekBar sb2;
    private VerticalSeekBar sb3;
    private VerticalSeekBar sb4;
    private VerticalSeekBar sb5;
    private VerticalSeekBar sb6;
    private VerticalSeekBar sb7;
    private VerticalSeekBar sb8;
    private VerticalSeekBar sb9;
    private VerticalSeekBar sb10;

    /**
     * Only DARK is tested. Any other theme value, not just LIGHT, gets the light colours.
     */
    int DARK=0;
    int LIGHT=1;
    private int mTheme;

    /**
     * Gains of all ten bars, taken when a drag starts; null until the first drag, so a
     * disconnected saveEQ before any drag makes refresh return at once and leaves the bars as they
     * are.
     */
    double[] oldGains;

    public EqSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EqSlideView);

        // The theme is dark when the attribute is absent.
        mTheme = ta.getInt(R.styleable.EqSlideView_eq_theme, DARK);

        ta.recycle();

        // initView must run after mTheme is read, since every tint there depends on it, and before
        // updateLeftType and refresh, which use the views it looks up.
        initView();
        // Restores only the highlight from the memory cache; the default 0 highlights nothing, and
        // mLeftType itself stays 0 until a preset is clicked.
        updateLeftType(CacheMemoryUtils.getInstance().get("leftTypeIndex",0));
        // Sets all ten bars from AudioEq.GAIN_FLAT if it has at least ten entries; a shorter array
        // makes refresh leave the bars untouched.
        refresh(10, AudioEq.GAIN_FLAT);
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below find them.
        View view = View.inflate(getContext(), R.layout.include_eq_index, this);
        sb1 = view.findViewById(R.id.sb1);
        sb2 = view.findViewById(R.id.sb2);
        sb3 = view.findViewById(R.id.sb3);
        sb4 = view.findViewById(R.id.sb4);
        sb5 = view.findViewById(R.id.sb5);
        sb6 = view.findViewById(R.id.sb6);
        sb7 = view.findViewById(R.id.sb7);
        sb8 = view.findViewById(R.id.sb8);
        sb9 = view.findViewById(R.id.sb9);
        sb10 = view.findViewById(R.id.sb10);

        // One shared listener serves every bar, and it reads all ten bars rather than just the one
        // being dragged.
        sb1.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb2.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb3.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb4.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb5.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb6.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb7.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb8.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb9.setOnSeekBarChangeListener(mVerticalSeekBarListener);
        sb10.setOnSeekBarChangeListener(mVerticalSeekBarListener);

        // Unfilled track colour is white for DARK and word2 otherwise; the same choice colours the
        // band labels and the right-hand lines below.
        sb1.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb2.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb3.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb4.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb5.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb6.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb7.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb8.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb9.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));
        sb10.setProgressBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2)));

        normal = view.findViewById(R.id.normal);
        classical = view.findViewById(R.id.classical);
        dance = view.findViewById(R.id.dance);
        flat = view.findViewById(R.id.flat);
        folk = view.findViewById(R.id.folk);
        heavymetal = view.findViewById(R.id.heavymetal);
        hiphop = view.findViewById(R.id.hiphop);
        jazz = view.findViewById(R.id.jazz);

        // All eight labels go through leftTypeClick, which tells them apart by view id.
        normal.setOnClickListener((v) -> leftTypeClick(v));
        classical.setOnClickListener((v) -> leftTypeClick(v));
        dance.setOnClickListener((v) -> leftTypeClick(v));
        flat.setOnClickListener((v) -> leftTypeClick(v));
        folk.setOnClickListener((v) -> leftTypeClick(v));
        heavymetal.setOnClickListener((v) -> leftTypeClick(v));
        hiphop.setOnClickListener((v) -> leftTypeClick(v));
        jazz.setOnClickListener((v) -> leftTypeClick(v));


        ((TextView) view.findViewById(R.id.sb_tv1)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv2)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv3)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv4)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv5)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv6)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv7)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv8)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv9)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        ((TextView) view.findViewById(R.id.sb_tv10)).setTextColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));

        // A colour state list rather than one colour, so the text can change with view state such
        // as the selection set in updateLeftType.
        normal.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        classical.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        dance.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        flat.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        folk.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        heavymetal.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        hiphop.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        jazz.setTextColor(ContextCompat.getColorStateList(getContext(), mTheme == DARK ? R.color.tv_whilte_select_color2:R.color.tv_whilte_select_color));
        
        LinearLayout ll_right = view.findViewById(R.id.ll_right);
        // Each child of ll_right must be a LinearLayout, or the cast throws; only the first view
        // inside each child gets coloured.
        for (int i = 0; i < ll_right.getChildCount(); i++) {
            LinearLayout childAt = (LinearLayout) ll_right.getChildAt(i);
            childAt.getChildAt(0).setBackgroundColor(ContextCompat.getColor(getContext(), mTheme == DARK ? R.color.white: R.color.word2));
        }
    }
    /**
     * Both go through leftTypeClick by performClick, so with no device connected they only show a
     * toast; closing picks type 1 and opening type 2.
     */
    public void closeEQ(){
        normal.performClick();
    }
    public void openEQ(){
        classical.performClick();
    }
    /**
     * Set by a preset click and cleared by any manual save; while true, refresh re-highlights
     * mLeftType.
     */
    boolean mIsClickSwitchLeftType;
    private void leftTypeClick(View view) {
        // Checked first, so a click while disconnected changes neither mLeftType nor the flag.
        if (!BeeProUtils.getInstance().isConnected()) {
            ToastUtils.showShort("Please connect the headphone device.");
            return;
        }
        // Maps the labels to types 1 to 8 in layout order; any other id keeps the previous
        // mLeftType.
        switch (view.getId()) {
            case R.id.normal:
                mLeftType=1;
                break;
            case R.id.classical:
                mLeftType=2;
                break;
            case R.id.dance:
                mLeftType=3;
                break;
            case R.id.flat:
                mLeftType=4;
                break;
            case R.id.folk:
                mLeftType=5;
                break;
            case R.id.heavymetal:
                mLeftType=6;
                break;
            case R.id.hiphop:
                mLeftType=7;
                break;
            case R.id.jazz:
                mLeftType=8;
                break;
        }
        mIsClickSwitchLeftType=true;
        // Type n picks eqList entry n - 1, so jazz (8) sends entry 7. The highlight does not move
        // here; it moves when refresh next runs with the flag set.
        double[] eq = BeeProUtils.getInstance().eqList.get(mLeftType - 1);
        BeeProUtils.getInstance().saveEQ(eq);
    }


    /**
     * Returns false and rolls the bars back to the last drag snapshot when disconnected; otherwise
     * it converts all ten bars, sends them and returns true.
     */
    public boolean saveEQ() {
        if (!BeeProUtils.getInstance().isConnected()){
            ToastUtils.showShort("Please connect the headphone device.");
            refresh(10, oldGains);
            return false;
        }
        // Progress 1580 gives (1580 - 1200) / 100 = 3.8, and progress 0 gives -12.0, so bars that
        // refresh disabled at 0 are sent as -12.0. The maths runs in float and is then widened, so
        // each gain carries float precision.
        double[] datas = {
                (1f * (sb1.getProgress() - 1200f) / 100f),
                (1f * (sb2.getProgress() - 1200f) / 100f),
                (1f * (sb3.getProgress() - 1200f) / 100f),
                (1f * (sb4.getProgress() - 1200f) / 100f),
                (1f * (sb5.getProgress() - 1200f) / 100f),
                (1f * (sb6.getProgress() - 1200f) / 100f),
                (1f * (sb7.getProgress() - 1200f) / 100f),
                (1f * (sb8.getProgress() - 1200f) / 100f),
                (1f * (sb9.getProgress() - 1200f) / 100f),
                (1f * (sb10.getProgress() - 1200f) / 100f)
        };
        // Clearing the flag stops a later refresh from moving the highlight back to the last
        // clicked preset after bars were set by hand.
        mIsClickSwitchLeftType=false;
        BeeProUtils.getInstance().saveEQ(datas);
        return true;
    }


    /**
     * 更新左侧选中项和滑块
     */
    public void refresh(int eqmode, double[] eqList) {
        // eqmode is the number of bands to fill; a null array, or one shorter than eqmode, returns
        // before anything changes, the highlight included.
        if (eqList==null||eqList.length<eqmode) {
            return;
        }
        if (mIsClickSwitchLeftType) {
            updateLeftType(mLeftType);
        }
        // i indexes eqList and advances only for a filled bar, so bands take entries 0, 1, 2 in
        // order. With eqmode 3, sb1 to sb3 get entries 0 to 2 and sb4 to sb10 are set to 0 and
        // disabled. With eqmode 0 or less every bar is disabled, and above 10 only the first ten
        // entries are used.
        int i = 0;
        if (eqmode > 0) {
            // Rounded to the nearest step, so gain 3.8 (379.99... * 100) gives 380 + 1200 = 1580.
            sb1.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb1.setEnabled(true);
            i++;
        } else {
            sb1.setProgress(0);
            sb1.setEnabled(false);
        }

        if (eqmode > 1) {
            sb2.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb2.setEnabled(true);
            i++;
        } else {
            sb2.setProgress(0);
            sb2.setEnabled(false);
        }

        if (eqmode > 2) {
            sb3.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb3.setEnabled(true);
            i++;
        } else {
            sb3.setProgress(0);
            sb3.setEnabled(false);
        }

        if (eqmode > 3) {
            sb4.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb4.setEnabled(true);
            i++;
        } else {
            sb4.setProgress(0);
            sb4.setEnabled(false);
        }

        if (eqmode > 4) {
            sb5.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb5.setEnabled(true);
            i++;
        } else {
            sb5.setProgress(0);
            sb5.setEnabled(false);
        }

        if (eqmode > 5) {
            sb6.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb6.setEnabled(true);
            i++;
        } else {
            sb6.setProgress(0);
            sb6.setEnabled(false);
        }

        if (eqmode > 6) {
            sb7.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb7.setEnabled(true);
            i++;
        } else {
            sb7.setProgress(0);
            sb7.setEnabled(false);
        }

        if (eqmode > 7) {
            sb8.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb8.setEnabled(true);
            i++;
        } else {
            sb8.setProgress(0);
            sb8.setEnabled(false);
        }

        if (eqmode > 8) {
            sb9.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb9.setEnabled(true);
            i++;
        } else {
            sb9.setProgress(0);
            sb9.setEnabled(false);
        }

        if (eqmode > 9) {
            sb10.setProgress((int) Math.round(eqList[i] * 100) + 1200);
            sb10.setEnabled(true);
        } else {
            sb10.setProgress(0);
            sb10.setEnabled(false);
        }
    }

    private SeekBar.OnSeekBarChangeListener mVerticalSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // Nothing happens while the thumb moves; gains go out only when a drag ends.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Taken before the drag changes anything, so onStopTrackingTouch and saveEQ can roll
            // back to it when disconnected.
            double _sb1 = 1f * (sb1.getProgress() - 1200f) / 100f;
            double _sb2 = 1f * (sb2.getProgress() - 1200f) / 100f;
            double _sb3 = 1f * (sb3.getProgress() - 1200f) / 100f;
            double _sb4 = 1f * (sb4.getProgress() - 1200f) / 100f;
            double _sb5 = 1f * (sb5.getProgress() - 1200f) / 100f;
            double _sb6 = 1f * (sb6.getProgress() - 1200f) / 100f;
            double _sb7 = 1f * (sb7.getProgress() - 1200f) / 100f;
            double _sb8 = 1f * (sb8.getProgress() - 1200f) / 100f;
            double _sb9 = 1f * (sb9.getProgress() - 1200f) / 100f;
            double _sb10 = 1f * (sb10.getProgress() - 1200f) / 100f;
            oldGains =new double[]{_sb1,_sb2,_sb3,_sb4,_sb5,_sb6,_sb7,_sb8,_sb9,_sb10};
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // When disconnected, the bars return to the snapshot from onStartTrackingTouch and
            // nothing is sent.
            if (!BeeProUtils.getInstance().isConnected()){
                ToastUtils.showShort("Please connect the headphone device.");
                refresh(10, oldGains);
                return;
            }
            // Same conversion as saveEQ; the whole ten-band set is sent even when only one bar
            // moved.
            double _sb1 = 1f * (sb1.getProgress() - 1200f) / 100f;
            double _sb2 = 1f * (sb2.getProgress() - 1200f) / 100f;
            double _sb3 = 1f * (sb3.getProgress() - 1200f) / 100f;
            double _sb4 = 1f * (sb4.getProgress() - 1200f) / 100f;
            double _sb5 = 1f * (sb5.getProgress() - 1200f) / 100f;
            double _sb6 = 1f * (sb6.getProgress() - 1200f) / 100f;
            double _sb7 = 1f * (sb7.getProgress() - 1200f) / 100f;
            double _sb8 = 1f * (sb8.getProgress() - 1200f) / 100f;
            double _sb9 = 1f * (sb9.getProgress() - 1200f) / 100f;
            double _sb10 = 1f * (sb10.getProgress() - 1200f) / 100f;
            double[] datas = new double[]{_sb1, _sb2, _sb3, _sb4, _sb5, _sb6, _sb7, _sb8, _sb9, _sb10};
            mIsClickSwitchLeftType=false;
            BeeProUtils.getInstance().saveEQ(datas);
        }
    };

    /**
     * Passes the state to every bar, so setEnabled(true) re-enables bars that refresh had disabled
     * until refresh runs again; the preset labels are not affected.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        sb1.setEnabled(enabled);
        sb2.setEnabled(enabled);
        sb3.setEnabled(enabled);
        sb4.setEnabled(enabled);
        sb5.setEnabled(enabled);
        sb6.setEnabled(enabled);
        sb7.setEnabled(enabled);
        sb8.setEnabled(enabled);
        sb9.setEnabled(enabled);
        sb10.setEnabled(enabled);
    }

    /**
     * 0 until a preset is clicked, then 1 to 8; leftTypeClick indexes eqList with it minus one.
     */
    int mLeftType=0;
    private void updateLeftType(int type) {
        // Every label is cleared first, so at most one stays selected; a type outside 1 to 8
        // leaves none selected but is still cached.
        normal.setSelected(false);
        classical.setSelected(false);
        dance.setSelected(false);
        flat.setSelected(false);
        folk.setSelected(false);
        heavymetal.setSelected(false);
        hiphop.setSelected(false);
        jazz.setSelected(false);
        switch (type) {
            case 1:
                normal.setSelected(true);
                break;
            case 2:
                classical.setSelected(true);
                break;
            case 3:
                dance.setSelected(true);
                break;
            case 4:
                flat.setSelected(true);
                break;
            case 5:
                folk.setSelected(true);
                break;
            case 6:
                heavymetal.setSelected(true);
                break;
            case 7:
                hiphop.setSelected(true);
                break;
            case 8:
                jazz.setSelected(true);
                break;
        }
        // Cached under leftTypeIndex so that the constructor of a later instance restores the same
        // highlight.
        CacheMemoryUtils.getInstance().put("leftTypeIndex",type);
    }
}
