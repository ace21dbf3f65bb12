/*
 * Connects the game to the vivo union and ad SDKs and the Umeng analytics SDK through static entry
 * points. init_game_core, init_game_ad and init_um start those SDKs on the application object.
 * onInit then initializes the union SDK again, registers an account callback and starts login. A
 * login runs the real-name check, while a logout or a cancelled login shows a blocking dialog that
 * retries login or quits. A lazily created singleton gives access to the instance methods, and a
 * static main-looper Handler runs delayed ad-init retries and delayed exits.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jfxd.jydbp.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    private static Platform instance = null;
    /**
     * Bound to the main looper, so retries and exits posted here run on the UI thread whichever
     * thread posted them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every ad-init failure and never reset, even after a success. It is read before the
     * increment, so failures that see 0, 1 and 2 repost, and the fourth failure sees 3 and stops,
     * for at most four init attempts in all.
     */
    private static int adInitRetries = 0;

    public static void init_game_core() {
        VivoConfigInfo initConfig = new VivoConfigInfo();
        initConfig.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false, initConfig);        // 初始化SDK
    }

    public static void init_game_ad() {
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                // On failure, ad initialization is requested again after 5 seconds, at most 3 times.
                if (adInitRetries++ < 3) {
                    handler.postDelayed(Platform::init_game_ad, 5000);
                }
            }
        });
        VOpenLog.setEnableLog(true);
    }

    public static void init_um(){
        // Pre-init, the consent report and the full init run in this order, so consent is reported
        // as granted before init is called.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo");
        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Login starts at once, and its outcome arrives later through the callback that
     * setLoginListener registers.
     */
    public static void onInit(Activity activity) {
        getInstance().init_vivo(activity);
        getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity) {
        getInstance().confirmExit(activity);
    }

    public static void moreGame(Activity activity) {

    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    /**
     * 初始化 vivo
     *
     * @param activity 应用的主线程 上下文
     */
    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID", false);
    }

    /**
     * 设置登录回调监听
     */
    private void setLoginListener(final Activity mainActivity) {
        // Registered before the login call at the end of this method, so the outcome of that
        // login, and of later retries from showLoginTips, reaches these handlers.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String s, String s1, String s2) {
                // Each successful login runs the real-name check, which may close the game.
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: "+s+s1+s2);
            }

            @Override
            public void onVivoAccountLogout(int i) {
                // A logout and a cancelled login both fall back to the blocking login prompt.
                Log.d("test", "onVivoAccountLogout: "+i);
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    /**
     * 提示用户登录，拒绝则退出游戏
     */
    private void showLoginTips(final Activity mainActivity) {
        // Not cancelable, so the back key or a tap outside cannot close it and the player must
        // pick a button. Confirming calls login again, and its outcome returns to the account
        // callbacks. The prompt can therefore repeat until login succeeds or the player refuses.
        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        // The process ends right after the activity finishes, with no delay,
                        // unlike the real-name failure cases.
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }


    /**
     * vivo 实名制
     *
     * @param acti 当前界面
     */
    public void fillRealName(final Activity acti) {

        // Only statuses 0 and 1 let the game continue. Statuses 2 to 5 show a toast, then close
        // the activity and end the process once the toast has shown. Any other value is ignored.
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {

                switch (status) {
                    case 0:
                        //用户已实名制
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        //实名制成功

                        break;
                    // Cases 2 to 5 run the same steps and differ only in the message shown.
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        handler.postDelayed(() -> System.exit(0), 2000);
                        break;
                    case 3:
                        //实名状态未知
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        acti.finish();
                        handler.postDelayed(() -> System.exit(0), 2000);
                        break;
                    case 4:
                        Toast.makeText(acti,"apk版本不支持，请去应用商店更新vivo服务安全插件",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        handler.postDelayed(() -> System.exit(0), 2000);
                        break;
                    case 5:
                        Toast.makeText(acti,"非vivo手机不支持",Toast.LENGTH_SHORT).show();
                        acti.finish();
                        handler.postDelayed(() -> System.exit(0), 2000);
                        break;
                }
            }
        });

    }

    /**
     * 退出游戏确认
     *
     * @param acti 当前界面
     */
    public void confirmExit(final Activity acti) {
        // The SDK shows its own exit confirmation. Only onExitConfirm ends the game, and
        // onExitCancel does nothing, so the game keeps running.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                acti.finish();
                System.exit(0);
            }

            @Override
            public void onExitCancel() {

            }
        });
    }

}
