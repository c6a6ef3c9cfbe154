/*
 * Shows a scaled channel logo on a white window, then launches the game activity and closes
 * itself. The logo is read from assets and scaled to the screen width in portrait or to the screen
 * height in landscape. If the logo loads, the launch waits two seconds; otherwise it happens at
 * once. The scaled bitmap is kept in mBitmap, rebuilt on rotation and recycled on destroy.
 */
package com.lorrovia.utils.payutil;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class ATLaunchSplashActivity extends Activity {


    private final static int PIC_SHOW_WIDTH_PADING = 40;
    private ImageView logoView;
    private static String TAG = "splash";
    private static String CHANNEL_LOGO = "channel_logo.jpg";
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "splash加载开始");

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));

        // logoView exists only when a logo was decoded, so the delayed post on it is reached only
        // on that path.
        boolean hasFindPic = initView();

        if (hasFindPic) {
            Log.d(TAG, "splash加载完成");
            logoView.postDelayed(new Runnable() {
                public void run() {
                    startGame();
                }
            }, 2000);
        } else {
            startGame();
        }
    }


    private void startGame() {
        try {
            Log.d(TAG, "splash拉起游戏");
            // 通过启动类的类名直接启动游戏
            Intent i = new Intent();
            // The target is resolved by class name at run time, so a missing target shows up as an
            // exception from startActivity and triggers the toast below.
            i.setClassName(this,
                    "com.unity3d.player.UnityPlayerNativeActivity");
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "启动游戏失败，检查游戏启动类配置", Toast.LENGTH_LONG).show();
        }
        // This runs in both cases, so the splash does not stay open behind the game or after a
        // failed launch.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }

    private boolean initView() {
        mBitmap = getFitBitmap();
        if (mBitmap != null) {
            logoView = new ImageView(this);
            logoView.setScaleType(ImageView.ScaleType.FIT_XY);
            logoView.setImageBitmap(mBitmap);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            // 最外层的容器view
            FrameLayout main = new FrameLayout(this);
            main.addView(logoView, params);
            setContentView(main);
        }
        return mBitmap != null;
    }

    /**
     * 切换横竖屏之后，需要重新适配logo画面，否则图标会被拉伸
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // logoView is null when onCreate found no logo; in that case the new bitmap is only
        // stored.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        mBitmap = getFitBitmap();
        if (mBitmap != null) {
            if (logoView != null) {
                logoView.setImageBitmap(mBitmap);
            }
        }
    }

    /**
     * Re-reads the asset on each call instead of rescaling mBitmap, and returns null if the asset
     * is missing or undecodable.
     */
    private Bitmap getFitBitmap() {
        Bitmap bitmap = getBitmap(CHANNEL_LOGO);

        if (bitmap != null) {
            double scale = getScale(bitmap);
            bitmap = getScaleBitmap(bitmap, scale);
        }
        return bitmap;
    }

    /**
     * Example: in portrait, a screen 1080 px wide and a 540x300 logo give 2.0 and a 1080x600
     * result; in landscape, a screen 1080 px tall gives 1080/300 = 3.6 and a 1944x1080 result.
     */
    private float getScale(Bitmap bitmap) {
        int height = getScreenHeight(this);
        int screenW = getScreenWidth(this);
        Configuration config = getResources().getConfiguration();
        float scale;
        boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;

        int bitmapH = bitmap.getHeight();
        int width = bitmap.getWidth();

        // 横屏按屏幕高度缩放，其余按屏幕宽度缩放
        if (isLandscape) {
            // The float local makes this a floating-point division; int/int would turn 3.6 into 3.
            float scaleSize = height;
            scale = scaleSize / bitmapH;
        } else {
            float scaleSize = screenW;
            scale = scaleSize / width;
        }
        return scale;
    }


    public static int getScreenWidth(Activity context) {
        return context.getWindowManager().getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Activity context) {
        return context.getWindowManager().getDefaultDisplay().getHeight();
    }

    public Bitmap getScaleBitmap(final Bitmap bitmap, final double scale) {
        // At exactly 1.0 the input is returned as is and not recycled; otherwise a new bitmap
        // replaces it.
        if (scale != 1.0) {
            return getScaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
        } else {
            return bitmap;
        }
    }

    public Bitmap getScaleBitmap(final Bitmap bitmap, final double newWidth, final double newHeight) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final double scaleWidth = newWidth / width;
        final double scaleHeight = newHeight / height;
        // Taking the smaller ratio keeps the aspect ratio; when called from the overload above,
        // both ratios equal the scale.
        final double scale = Math.min(scaleWidth, scaleHeight);
        final Matrix matrix = new Matrix();
        matrix.postScale((float) scale, (float) scale);
        // The input is recycled only after the scaled copy exists, so callers must not touch it
        // afterwards.
        final Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return result;
    }

    private Bitmap getBitmap(String fileName) {
        // The stream is closed on every path; a missing asset gives null, as does data that
        // decodeStream cannot decode.
        try (InputStream in = getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

}
