/*
 * A single shared instance lays a full-screen start image over an activity and plays the
 * logo_appear animation on it. When the animation ends, it hides the image and tells the
 * JavaScript side through JsbCaller.splashCallBack. isDone records that the splash finished, so
 * checkSplash can send that notice again later. fadeIn sets the image and starts everything.
 */
package com.velsatec.animation;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.velsatec.jsc.JsbCaller;
import com.velsatec.mohe.R;

public class SplashLogoAnimation implements Animation.AnimationListener {

    private ImageView image;

    private boolean isDone = false;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Guards against a second end event: image is cleared below, so one fadeIn yields one
        // callback.
        if (image == null) {
            return;
        }
        image.setVisibility(View.GONE);
        image = null;
        splashDone();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void checkSplash() {

        if (isDone) {
            splashCallBack();
        }

    }



    private static SplashLogoAnimation instance;

    public static SplashLogoAnimation getInstance() {
        if (instance == null) {
            instance = new SplashLogoAnimation();
        }
        return instance;
    }

    /**
     * 创建Animation
     */
    private void createAnimation(Activity activity, int id, Animation.AnimationListener listener) {
        // 初始化渐变动画
        Animation animation = AnimationUtils.loadAnimation(activity, id);
        // 设置动画结束后保留结束状态
        animation.setFillEnabled(true);
        // Keeps the image at the animation's final frame instead of snapping back to its start
        // state.
        animation.setFillAfter(true);
        // image must already be set, which fadeIn does before calling this.
        image.startAnimation(animation);

        // 设置渐变动画监听
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
    }

    public void fadeIn(Activity activity) {
        // 开屏显示
        image = new ImageView(activity);
        image.setImageResource(R.drawable.start);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        activity.addContentView(image, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
        createAnimation(activity, R.anim.logo_appear, this);

    }

    public void splashDone() {
        splashCallBack();
        isDone = true;
    }

    private void splashCallBack() {
        JsbCaller.splashCallBack();
    }
}
