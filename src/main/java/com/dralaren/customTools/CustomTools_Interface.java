/*
 * Static helpers that take an Activity for device and UI tasks: vibration, toasts, clipboard copy,
 * boot-time queries, a blocking connectivity probe, storage permission requests, sharing through
 * the system chooser, a hidden WebView panel, status bar height and a signing-certificate digest
 * check. Sharing runs from onShareImage or onShareScreenshots through getFileUri to onShare, and
 * screenshots are first written by saveToLocal. Static fields carry state between calls. picFile
 * holds the last saved screenshot, and newWebView must create the panel before openWebView can
 * show it. getSignMd5Str fills the md5 fields that isKey compares.
 */
package com.dralaren.customTools;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomTools_Interface {
    /**
     * 震动
     */
    public static void vibration(final Activity activity, final int time) {
        // The vibration is posted to the UI thread. time is in milliseconds and widened to long
        // for Vibrator.vibrate.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(time);
            }
        });
    }

    /**
     * 弹窗小Toast
     *
     * @param message String 弹窗的消息
     */
    public static void ToastTip(Activity activity, final String message) {
        // Unlike vibration, this is not posted to the UI thread, so it runs on the caller's
        // thread.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    // 拷贝文本到剪贴板
    public static void onCopy(final Activity activity, String copyStr) {
        Log.e("拷贝", copyStr);
        // 获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast is shown from the change listener, so it appears only after the system reports
        // a clip change. The listener removes itself then, so each copy toasts once.
        cm.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
            @Override
            public void onPrimaryClipChanged() {
                cm.removePrimaryClipChangedListener(this);
                Toast.makeText(activity, "已保存到剪贴板", Toast.LENGTH_SHORT).show();
            }
        });
        // The clip label is null, so only the text is stored.
        ClipData mClipData = ClipData.newPlainText(null, copyStr);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 获取系统开机时间对于秒
     */
    public static String getBootTime() {
        // elapsedRealtime is in milliseconds, and multiplying by 0.001 gives seconds as a double
        // string, for example 2000 ms becomes "2.0".
        return SystemClock.elapsedRealtime() * 0.001 + "";
    }

    /**
     * 系统启动时间戳
     */
    public static String getStartBootTime() {
        // elapsedRealtimeNanos exists only from API 17, so older devices get "0".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            return "0";
        // The boot time in wall-clock milliseconds is now minus uptime. For example, now =
        // 1,000,000 ms with 200,000,000,000 ns of uptime gives 1,000,000 − 200,000 = 800,000.
        long time = System.currentTimeMillis() - SystemClock.elapsedRealtimeNanos() / 1000000;
        return time + "";
    }

    /**
     * Both storage permissions are requested together by verifyStoragePermissions.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The permission result comes back to the activity's onRequestPermissionsResult tagged with
     * this request code.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private static String md5Prefix = "";
    private static String md5Suffix = "";
    private static String md5Combined = "";

    /**
     * 获取当前签名信息
     */
    private static String getSignMd5Str(Activity activity) {
        try {
            // Only the first signing certificate, signatures[0], is digested.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            // Sets the prefix as a side effect. encryptionMD5 sets the suffix and joins them into
            // md5Combined.
            md5Prefix = "f6f3";
            return encryptionMD5(cert);
        } catch (PackageManager.NameNotFoundException e) {
            // On this path the method returns "" and the md5 fields keep their previous values.
            e.printStackTrace();
        }
        return "";
    }

    private static String encryptionMD5(byte[] byteStr) {
        MessageDigest messageDigest = null;
        StringBuffer md5StrBuff = new StringBuffer();
        try {

            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            md5Suffix = "da96c7ce610b5e1e5d805d64ac8";
            messageDigest.update(byteStr);
            byte[] byteArray = messageDigest.digest();
            for (int i = 0; i < byteArray.length; i++) {
                // Single-digit hex values get a leading zero so each byte gives two characters,
                // for example 0x0a becomes "0a". The 16-byte digest gives 32 characters.
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                } else {
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
                }
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // md5Combined uses the prefix that getSignMd5Str set just before calling this method.
        md5Combined = md5Prefix + md5Suffix;
        return md5StrBuff.toString();
    }

    /**
     * 判断网络连接是否断开
     */
    public static boolean isOnline(String urlString) {
        // This opens a real connection, so it blocks, and closes it again. Any malformed URL or IO
        // error counts as offline.
        try {
            URL url= new URL(urlString);
            url.openStream().close();
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 检查是否有写入权限，如果用户没允许，要求用户打开该权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        // 检查是否有写权限
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The request is made only when write access is missing. The user's answer arrives
        // asynchronously, so the permission may still be denied when this method returns.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 如果用户没有允许该权限，去获取这个权限
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 分享文本内容
     *
     * @param shareTitle 分享的标题
     * @param shareContent 文字内容
     */
    public static void onShareText(Activity activity, final String shareTitle, final String shareContent) {
        // A null Uri with usePic false takes the text/plain path in onShare.
        onShare(activity, shareTitle, shareContent, null, false);
    }

    /**
     * 获取该游戏分享数据文件夹的目录
     *
     * @return 返回的文件夹路径 如：/storage/sdcard/Android/data/com.company.gameName/files/shareData
     */
    public static String getSharePath(Activity activity) {
        return activity.getExternalFilesDir(null) + "/shareData";
    }

    /**
     * 分享单张图片
     *
     * @param shareTitle 分享的标题
     * @param path  图片的路径
     */
    public static void onShareImage(Activity activity, final String shareTitle, final String shareContent, final String path) {
        /*  * 分享图片,这张图片要自己存在,或先把要分享的图片先保存到本地才能调用这个方法
         */

        File file = new File(path);
        // A missing file gives a null Uri, which onShare still attaches as the stream.
        Uri imageUri = getFileUri(activity, file);
        onShare(activity, shareTitle, shareContent, imageUri, true);
    }

    /**
     * 分享游戏截图，如果保存目录有图片，会在分享前删除之前的
     *
     * @param shareTitle 分享的标题。
     */

    private static File picFile = null;

    public static void onShareScreenshots(Activity activity, final String shareTitle, final String shareContent) {
        // The previous screenshot is deleted and rescanned before a new one is taken, so only the
        // latest stays on disk.
        if (picFile != null) {
            picFile.delete();
            noticePhoto(activity,picFile);
        }
        View view = activity.getWindow().getDecorView();
        // The decor view's drawing cache captures the whole window. It is copied before
        // destroyDrawingCache so the bitmap stays usable after the cache is freed.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888,false);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        File file = saveToLocal(activity, bitmap);
        Uri imageUri = getFileUri(activity, file);
        onShare(activity, shareTitle, shareContent, imageUri, true);
    }

    private static void onShare(Activity activity, final String shareTitle, final String shareContent, Uri shareUri, Boolean usePic) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (usePic) {
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            intent.setType("image/*");
            intent.putExtra("sms_body", shareContent);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareContent);
        intent.putExtra(Intent.EXTRA_TITLE, shareTitle);
        activity.startActivity(Intent.createChooser(intent, shareTitle));
        Log.e("分享内容:", shareTitle + " " + shareContent);
    }

    private static Uri getFileUri(Activity activity, File targetFile) {
        if (targetFile != null) {
            if (targetFile.exists()) {
                // The authority is the package name plus ".fileprovider", so a FileProvider with
                // that authority whose paths cover the file must be declared for this to resolve.
                return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", targetFile);
            }
        }
        return null;
    }


    public static File saveToLocal(Activity activity, Bitmap bitmap) {
        File path = new File(getSharePath(activity));
        if (!path.exists()){
            path.mkdirs();
        }
        // Names have one-second resolution, so two saves within the same second write to the same
        // file.
        String sf = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String screenShotImgName = sf + ".jpg";
        File file = new File(path,screenShotImgName);
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            // The image is saved as a JPEG at quality 100, the highest.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();

            // The media scanner is told about the new file, and picFile is updated only after a
            // successful write.
            noticePhoto(activity,file);
            picFile = file;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A null return makes getFileUri return null, so the share goes out with a null
            // stream.
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally on both the success and failure paths.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
    private static void noticePhoto(Activity activity,File photo) {
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photo));
        activity.sendBroadcast(i);
    }

    private static LinearLayout linearLayout;
    private static WebView webView = null;
    private static Button button;

    public static void openWebView(final String url) {

        // Does nothing until newWebView has built the panel.
        if (webView != null) {
            linearLayout.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    public static void newWebView(final Activity activity) {
        if (activity == null) {
            return;
        }

        // The screen height sets the WebView to 80% of it, for example 2000 px gives 1600 px.
        Display disp = activity.getWindowManager().getDefaultDisplay();
        Point sizePoint = new Point();
        disp.getSize(sizePoint);

        linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The panel starts hidden. openWebView shows it and the close button hides it again
        // without clearing the page.
        linearLayout.setVisibility(View.GONE);

        webView = new WebView(activity);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        linearLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (sizePoint.y * 0.8)));

        button = new Button(activity);
        button.setText("关闭");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearLayout.setVisibility(View.GONE);
            }
        });
        linearLayout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        linearLayout.setGravity(Gravity.CENTER);
        // The panel is layered over the existing content. Each call adds another panel and
        // repoints the static fields at the newest one.
        activity.addContentView(linearLayout, param);
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // If the system dimen is not found, the id is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * The receiver getSignMd5Str runs before its argument is read, so md5Combined has already been
     * refreshed when equals compares it.
     */
    public static boolean isKey(Activity activity) {

        return getSignMd5Str(activity).equals(md5Combined);
    }
}
