/*
 * Static helpers for Android views: tagging and wiring click listeners across a container's
 * children, opening an edit dialog that writes its result back into a row's value TextView,
 * toggling visibility, validating and filling groups of TextViews, and adjusting size, margins and
 * padding. The class holds no state, so every method works only on the views passed in. The one-
 * and two-value margin and padding overloads narrow down to the four-sided setMargins and
 * setPadding. The size shortcuts all go through setLayoutParams.
 */
package com.selviro.klipxtreme.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selviro.klipxtreme.R;
import com.selviro.klipxtreme.util.EditDialogUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图辅助类
 * view相关的帮助类
 */
public class ViewHelper {
    /**
     * Private so the class is used only through its static methods.
     */
    private ViewHelper() {
    }

    /**
     * 批量绑定点击监听事件
     * 将序号设置到视图的Tag上
     * 将点击事件回调到 OnClickListener.onClick(View v) 里的参数 View v
     * 可通过 v.getTag(); 获取点击视图的序号
     *
     * @param container       视图容器
     * @param clickListener   点击回调函数
     * @param clickTagClasses 需要绑定点击事件的视图类型（含子类）
     */
    public static void clickItem(ViewGroup container, View.OnClickListener clickListener, Class... clickTagClasses) {
        // Only direct children are visited, not nested descendants. The tag counts matches, not
        // child positions: with children TextView, ImageView, TextView and TextView.class passed,
        // the two TextViews get tags 0 and 1 and the ImageView gets no tag or listener.
        int count = container.getChildCount();
        int tag = 0;
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            for (Class clickTagClass : clickTagClasses) {
                // A child that matches several of the given classes is tagged once per match.
                // Passing View.class and TextView.class gives a TextView the later tag, and the
                // counter skips a number.
                if (clickTagClass.isAssignableFrom(child.getClass())) {
                    child.setTag(tag++);
                    child.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * 查找输入单元格中首尾两个TextView并读取输入配置
     *
     * @param activity
     * @param container 输入单元格遍历容器
     */
    public static void inputTextAndSetVal(FragmentActivity activity, final View container, final Consumer<String> consumer) {
        // The container must be a ViewGroup whose first TextView child holds the key, used as the
        // dialog title, and whose last TextView child receives the entered value; any other shape
        // throws.
        if (!(container instanceof ViewGroup)) {
            throw new RuntimeException("不符合此方法");
        }
        ViewGroup vg = (ViewGroup) container;


        int count = vg.getChildCount();
        TextView tvKeyDest = null, tvValOrigin = null;

        for (int i = 0; i < count; i++) {
            View child = vg.getChildAt(i);
            if (child instanceof TextView) {
                tvKeyDest = (TextView) child;
                break;
            }
        }
        if (tvKeyDest == null) {
            throw new RuntimeException("不符合此方法");
        }

        for (int i = count; i > 0; i--) {
            View child = vg.getChildAt(i);
            if (child instanceof TextView) {
                tvValOrigin = (TextView) child;
                break;
            }
        }
        // Requiring two different views means the row needs at least two TextView children.
        if (tvValOrigin == null || tvKeyDest == tvValOrigin) {
            throw new RuntimeException("不符合此方法");
        }

        // Optional settings come from view tags under these ids. When a tag is present it must be
        // an Integer or the cast throws, and -1 means not set, so the dialog keeps its defaults.
        Object attachType = container.getTag(R.id.key_tag_input_type);
        int inputType = -1;
        if (attachType != null) {
            inputType = (int) attachType;
        }
        Object attachMaxLength = container.getTag(R.id.key_tag_input_max_length);
        int maxLength = -1;
        if (attachMaxLength != null) {
            maxLength = (int) attachMaxLength;
        }

        String key = tvKeyDest.getText().toString();
        // tvValOrigin is reassigned in the loop and so is not effectively final; this copy is what
        // lets the dialog lambda capture it.
        TextView tvVal = tvValOrigin;
        // Asks for the value under the key's title, then shows it and hands it to the consumer.
        EditDialogUtils dialog = new EditDialogUtils(activity).builder().setTitle(key);
        if (inputType != -1) {
            dialog.setInputType(inputType);
        }
        if (maxLength != -1) {
            dialog.setMaxLength(maxLength);
        }
        dialog.setRightBack((index, text) -> {
            tvVal.setText(text);
            // The value is shown before the consumer runs, and a failing consumer is only logged,
            // so the TextView keeps the new text even when the consumer throws.
            try {
                consumer.accept(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).show();
    }


    /**
     * 简易设置显示隐藏
     *
     * @param show 是否显示
     * @param views 目标视图s
     */
    public static void setVisibility(boolean show, View... views) {
        // GONE also removes the view from layout so siblings close the gap, whereas
        // setVisibility2Invisible keeps the space.
        int v = show ? View.VISIBLE : View.GONE;
        for (View view : views) {
            view.setVisibility(v);
        }
    }

    /**
     * 简易设置显示隐藏
     *
     * @param show  是否显示
     * @param views 目标视图s
     */
    public static void setVisibility2Invisible(boolean show, View... views) {
        // INVISIBLE hides the view but keeps its space in the layout.
        int v = show ? View.VISIBLE : View.INVISIBLE;
        for (View view : views) {
            view.setVisibility(v);
        }
    }

    /**
     * 检查TextView key数组是否有空
     * @param onCheckTextViewListener TextView 监听器
     * @param tv               存储校验的 TextView 集合
     */
    public static void checkTextViewEmpty(OnCheckTextViewListener onCheckTextViewListener, TextView... tv) {
        // Texts are trimmed, so whitespace-only counts as empty. For each empty view the listener
        // decides: true skips it and goes on, false stops at once and onNoEmpty is never called.
        // Skipped views leave no slot, so with texts "a", " ", "b" and a listener returning true,
        // onNoEmpty gets ["a", "b"].
        List<String> objects = new ArrayList<>(tv.length);
        for (TextView t : tv) {
            String s = t.getText().toString().trim();
            if (s.isEmpty()) {
                if (onCheckTextViewListener.onCheckEmpty(t)) {
                    continue;
                } else {
                    return;
                }
            }
            objects.add(s);
        }
        onCheckTextViewListener.onNoEmpty(objects);
    }

    /**
     * 批量设置文本输入框值，排除null
     * @param tvKey   输入框
     * @param tvValue 值
     */
    public static void setTextViewNonVal(TextView[] tvKey, String[] tvValue) {
        // Arrays are paired by index and must be the same length, otherwise it throws before any
        // text is set. Passing each value through StringHelper.requireNonNull is the only
        // difference from setTextViewVal.
        int length = tvKey.length;
        if (length != tvValue.length) {
            throw new RuntimeException("View与数据不对等");
        }
        for (int i = 0; i < length; i++) {
            TextView t = tvKey[i];
            t.setText(StringHelper.requireNonNull(tvValue[i]));
        }
    }

    /**
     * 批量设置文本输入框值，不排除null
     * @param tvKey   输入框
     * @param tvValue 值
     */
    public static void setTextViewVal(TextView[] tvKey, String[] tvValue) {
        int length = tvKey.length;
        if (length != tvValue.length) {
            throw new RuntimeException("View与数据不对等");
        }
        for (int i = 0; i < length; i++) {
            TextView t = tvKey[i];
            // Values go to setText as they are, null included.
            t.setText(tvValue[i]);
        }
    }


    ////
    //
    //  设置显示范围！
    //
    ////

    /**
     * 为视图添加均匀的外边距
     * @param view   视图
     * @param margin 外边距
     */
    public static void setMargins(View view, int margin) {
        setMargins(view, margin, margin);
    }

    /**
     * 为视图添加均匀的外边距
     * @param view    视图
     * @param margin1 外边距1 左/右边
     * @param margin2 外边距2 上/下边
     */
    public static void setMargins(View view, int margin1, int margin2) {
        // margin1 becomes left and right, margin2 top and bottom, so setMargins(v, 8, 4) gives 8,
        // 4, 8, 4.
        setMargins(view, margin1, margin2, margin1, margin2);
    }

    /**
     * 为视图添加均匀的内边距
     * @param view    视图
     * @param padding 内边距
     */
    public static void setPadding(View view, int padding) {
        setPadding(view, padding, padding);
    }

    /**
     * 为视图添加均匀的内边距
     * @param view     视图
     * @param padding1 内边距1 左/右边
     * @param padding2 内边距2 上/下边
     */
    public static void setPadding(View view, int padding1, int padding2) {
        // Same pairing as the two-value setMargins: padding1 for left and right, padding2 for top
        // and bottom.
        setPadding(view, padding1, padding2, padding1, padding2);
    }

    /**
     * 为视图添加内边距
     * @param view    视图
     * @param padding内边距 左 上 右 下
     */
    public static void setPadding(View view, int paddingL, int paddingT, int paddingR, int paddingB) {
        view.setPadding(paddingL, paddingT, paddingR, paddingB);
    }

    /**
     * 为视图添加外边距
     * @param view   视图
     * @param margin 外边距 左 上 右 下
     */
    public static void setMargins(View view, int l, int t, int r, int b) {
        // With no layout params, a wrap-content MarginLayoutParams is created. Params of a type
        // without margins are replaced by MarginLayoutParams that keep only width and height, so
        // extra fields of the old type are dropped. Setting the params back at the end applies the
        // margins.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
                lp = new ViewGroup.MarginLayoutParams(lp.width, lp.height);
            }
        }
        ((ViewGroup.MarginLayoutParams) lp).setMargins(l, t, r, b);
        view.setLayoutParams(lp);
    }

    /**
     * 将目标视图p铺满父容器
     * @param view 目标视图
     */
    public static void setMaxView(View view) {
        setLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 将目标视图设置为最小显示
     * @param view 目标视图
     */
    public static void setMinView(View view) {
        setLayoutParams(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置视图显示范围
     * @param view 目标视图
     * @param w    目标宽
     * @param h    目标高
     */
    public static void setLayoutParams(View view, int w, int h) {
        // Existing params are changed in place so their other fields, such as margins, survive.
        // Calling setLayoutParams afterwards is what makes the view take the new size.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(w, h);
        } else {
            lp.width = w;
            lp.height = h;
        }
        view.setLayoutParams(lp);
    }

    /**
     * 将视图横向显示铺满
     * @param view 目标视图
     */
    public static void setHorizontalView(View view) {
        setLayoutParams(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 将视图竖向显示铺满
     * @param view 目标视图
     */
    public static void setVerticalView(View view) {
        setLayoutParams(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 获取一个测试视图
     * @param context 上下文
     * @return 返回测试视图
     */
    public static TextView getTestView(Context context) {
        // Fills its parent with a red background and black text, so the area it is given is easy
        // to see.
        TextView t = new TextView(context);
        setMaxView(t);
        t.setTextColor(Color.BLACK);

        t.setBackgroundColor(Color.RED);

        return t;
    }


    /**
     * 为文本左上右下添加图案
     * @param tv
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setCompoundDrawables(TextView tv, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // The relative variant treats left and right as start and end, so they swap in
        // right-to-left layouts. The drawables are drawn at their intrinsic size.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(left, top, right, bottom);
    }

    private static void setBounds(Drawable... drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
    }

    /**
     * 编辑框不可以输入状态
     * @param et 目标编辑框
     */
    public static void setNonInput(EditText et) {
        // Removing the key listener stops typed input, and a non-focusable view cannot take the
        // cursor; the text can still be set from code.
        et.setKeyListener(null);
        et.setFocusable(false);
    }


    public static void toSetting(Context context) {
        // Opens the system app-details settings page for this app's own package through a package:
        // URI. FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * 增加内边距
     * @param view        目标视图
     * @param addMoveLeft 移动左移位
     * @param addMoveTop  移动上移位
     */
    public static void addPadding(View view, int addMoveLeft, int addMoveTop, int addMoveRight, int addMoveBottom) {
        // Adds to the current padding instead of replacing it: left padding 8 with addMoveLeft 4
        // becomes 12, and negative values shrink it.
        view.setPadding(
                view.getPaddingLeft() + addMoveLeft,
                view.getPaddingTop() + addMoveTop,
                view.getPaddingRight() + addMoveRight,
                view.getPaddingBottom() + addMoveBottom
                );
    }
}
