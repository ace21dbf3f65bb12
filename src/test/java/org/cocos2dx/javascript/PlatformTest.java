/*
 * Checks under Robolectric how Platform drives the vivo and Umeng stubs: setup at application
 * start, ad-init retries, login prompts, real-name results and the back-key exit. Each test fires
 * the callbacks that the stubs recorded and uses exits to catch System.exit. Stub fields are
 * static and outlive a test, so counts are compared with values read at the start.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    /**
     * setup() runs create, start and resume, so onCreate has already handed the activity to
     * Platform.
     */
    private static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the action and the main looper, and tells whether that asked for System.exit(0). */
    private static boolean exits(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // checkPermission is a no-op so that only exit is blocked; checkExit turns System.exit
        // into an exception carrying the status, so exit(1) gives "exit 1" and therefore false.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Also runs posted tasks, so an exit scheduled on the main thread is caught while the
            // manager is installed.
            shadowOf(getMainLooper()).runToEndOfTasks();
            return false;
        } catch (SecurityException e) {
            return e.getMessage().equals("exit 0");
        } finally {
            System.setSecurityManager(old);
        }
    }

    @Test
    public void startUpInitialisesTheSdksAndRetriesAdInit() {
        assertSame(RuntimeEnvironment.getApplication(), VivoUnionSDK.context);
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertTrue(VivoUnionSDK.config.passPrivacy);

        VivoAdManager ads = VivoAdManager.getInstance();
        assertEquals("YOUR_VIVO_AD_MEDIA_ID", ads.mediaId);
        // A failure does not call init at once but posts it to the main looper. The first three
        // failures replace the callback; the fourth (retry 3) leaves it, so init is retried at
        // most three times.
        for (int retry = 0; retry < 4; retry++) {
            Object last = ads.callback;
            ads.callback.failed(new VivoAdError());
            assertSame(last, ads.callback);
            shadowOf(getMainLooper()).runToEndOfTasks();
            assertEquals(retry < 3, last != ads.callback);
        }

        assertTrue(UMConfigure.isInit);
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
        assertEquals(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
    }

    @Test
    public void loginCancelOrLogoutAsksToLogInOrQuit() {
        // Relative counts, because the stub's login counter is static and other tests increase it.
        int logins = VivoUnionSDK.logins;
        AppActivity activity = start();
        assertEquals(logins + 1, VivoUnionSDK.logins);

        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请登录vivo账号，拒绝将退出游戏", shadowOf(dialog).getMessage());
        assertFalse(shadowOf(dialog).isCancelable());
        // The positive button must not quit, but must call login again.
        assertFalse(exits(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
        assertEquals(logins + 2, VivoUnionSDK.logins);

        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        // A logout shows a new dialog; its negative button finishes the activity and exits with
        // status 0.
        assertTrue(exits(() -> again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void realNameStatusesTwoToFiveEndTheGame() {
        AppActivity activity = start();
        VivoUnionSDK.accountCallback.onVivoAccountLogin("name", "openId", "token");
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持"};

        // Statuses 0 and 1 only show a toast; 2 to 5 show a toast, finish and exit; 6 shows no
        // toast. Finishing is checked as status >= 2 because the activity stays finishing once
        // status 2 has finished it.
        for (int status = 0; status <= 6; status++) {
            int s = status;
            ShadowToast.reset();
            assertEquals(status >= 2 && status <= 5, exits(() -> VivoUnionSDK.realNameCallback.onRealNameStatus(s)));
            assertEquals(status == 6 ? null : toasts[status], ShadowToast.getTextOfLatestToast());
            assertEquals(status >= 2, activity.isFinishing());
        }
    }

    @Test
    public void backKeyAsksBeforeExit() {
        AppActivity activity = start();
        activity.onBackPressed();

        // Cancel leaves the activity running; only confirm finishes it and exits with status 0.
        assertFalse(exits(() -> VivoUnionSDK.exitCallback.onExitCancel()));
        assertFalse(activity.isFinishing());
        assertTrue(exits(() -> VivoUnionSDK.exitCallback.onExitConfirm()));
        assertTrue(activity.isFinishing());
    }
}
