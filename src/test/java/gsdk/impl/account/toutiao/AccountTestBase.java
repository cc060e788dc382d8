package gsdk.impl.account.toutiao;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bytedance.sdk.account.platform.base.SignInActivity;
import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.SdkConfig;
import com.bytedance.ttgame.rocketapi.account.IAccountCallback;
import com.bytedance.ttgame.sdk.module.account.Proxy__TTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.ITTAccountService;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.stub.account.AccountServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the account server stand-in and the SDK with its account host pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {
    protected AccountServer server;
    protected ITTAccountService account;
    /** The game's activity. */
    protected Activity game;

    @Before
    public void startSdk() throws Exception {
        server = new AccountServer().start();
        start("{}");
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The SDK start as a game makes it, with the account host at the server and accountBlock over the file's. */
    protected void start(String accountBlock) {
        if (account != null) {
            EventBus.getDefault().unregister(((Proxy__TTAccountService) account).getProxy());
        }
        SdkConfig.override("{\"hosts\":{\"account_host\":\"" + server.url() + "\"},\"account\":" + accountBlock + "}");
        ModuleManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        account = ModuleManager.INSTANCE.getService(ITTAccountService.class);
    }

    @After
    public void stopSdk() {
        server.stop();
        SdkConfig.override(null);
        EventBus.getDefault().unregister(((Proxy__TTAccountService) account).getProxy());
        TTUserInfoManager.getInstance().setTtUserInfo(null);
    }

    /** Logs a guest in through createVisitor (LoginActivity without UI). */
    protected TTUserInfoResult loginGuest() throws Exception {
        Answer<TTUserInfoResult> answer = new Answer<>();
        account.createVisitor(game, answer);
        Activity login = launchStarted(game);
        answer.get();
        assertTrue(login.isFinishing());
        return answer.success;
    }

    /** Runs the main looper until done holds (network answers are posted there). */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates the activity that `from` started last (null when none). */
    protected static Activity launchStarted(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in as `as` on the sign-in screen that `from` started, and hands the screen's answer back to `from`. */
    protected static void signIn(Activity from, String as) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(SignInActivity.class, new Intent(request)).setup().get();
        ((EditText) screen.findViewById(android.R.id.edit)).setText(as);
        screen.findViewById(android.R.id.button1).performClick();
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A callback that keeps its answer. */
    protected static class Answer<T> implements ICallback<T> {
        public volatile T success;
        public volatile T failed;
        public volatile int count;

        @Override
        public void onSuccess(T data) {
            success = data;
            count++;
        }

        @Override
        public void onFailed(T data) {
            failed = data;
            count++;
        }

        /** Waits for the answer. */
        public Answer<T> get() {
            await(() -> count > 0);
            return this;
        }
    }

    /** An Answer for the jobs that take an IAccountCallback. */
    protected static class AccountAnswer<T> extends Answer<T> implements IAccountCallback<T> {
    }
}
