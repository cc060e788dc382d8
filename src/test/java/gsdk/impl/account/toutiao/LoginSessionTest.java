/*
 * Drives the account module end to end against the test server and local database that
 * AccountTestBase provides. Each test calls an account method with an Answer, uses launchStarted
 * to run any activity the call started, and then checks the Answer's success or failed side. It
 * also checks the account's current user, the stored history rows and the server's own records.
 * Where a call should start no activity, the tests assert that launchStarted gives null. Many
 * tests first put a stored user in place with loginGuest, so the later calls have a guest to act
 * on.
 */
package gsdk.impl.account.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ILoginStatusListener;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.rocketapi.account.VisitorStatusResult;
import com.bytedance.ttgame.sdk.module.account.api.LoginStatusEvent;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * account, game, server and the helpers launchStarted, loginGuest and await are not declared here
 * and come from AccountTestBase.
 */
public class LoginSessionTest extends AccountTestBase {

    /**
     * Only fits types that start no activity, since it never calls launchStarted; it returns just
     * the success side, so a failed login gives a null that the caller's next dereference turns
     * into a test failure.
     */
    private TTUserInfoResult loginWithoutUI(int type) {
        Answer<TTUserInfoResult> answer = new Answer<>();
        account.loginWithoutUI(game, type, answer);
        return answer.get().success;
    }

    @Test
    public void createVisitorAndLoginWithoutUiLogTheDeviceGuestIn() throws Exception {
        // Collects every result the registered listener hears, so the test can count logins: one
        // entry after loginGuest, two after the second type-1 login.
        List<TTUserInfoResult> heard = new ArrayList<>();
        ILoginStatusListener listener = (activity, result) -> heard.add(result);
        account.registerLoginCallback(listener);

        // The asserts below check that one user id and token agree across isLogin, getUserInfo,
        // getUserInfoData, the first history row and the listener.
        TTUserInfoResult guest = loginGuest();
        assertEquals(1, guest.data.getUserType());
        assertTrue(account.isLogin());
        assertEquals(guest.data.getUserId(), account.getUserInfo().getUserId());
        assertEquals(guest.data.getToken(), account.getUserInfoData().token);
        assertEquals(guest.data.getUserId(), AccountLoginHelper.dao().getHistoryAccountByThread().get(0).userId);
        assertTrue(account.isAutoLogin());
        // assertSame rather than assertEquals: the listener gets the very object the login
        // answered with.
        assertSame(guest, heard.get(0));

        // Type 1 without UI goes through LoginActivity too: the same device, the same guest.
        Answer<TTUserInfoResult> again = new Answer<>();
        // launchStarted runs the activity this call starts; the answer then carries the first
        // guest's user id, and the listener has heard a second result.
        account.loginWithoutUI(game, 1, again);
        launchStarted(game);
        assertEquals(guest.data.getUserId(), again.get().success.data.getUserId());
        assertEquals(2, heard.size());
        // createVisitor makes a new visitor of the device.
        assertNotEquals(guest.data.getUserId(), loginGuest().data.getUserId());
    }

    @Test
    public void loginWithoutUiTypes21And22GoStraightToTheServerAndATypeWithoutPlatformIsNotInstalled() throws Exception {
        // Type 21 starts no activity, since launchStarted gives null, yet it answers with error
        // code 0 and the new user becomes current.
        TTUserInfoResult result = loginWithoutUI(21);
        assertNull(launchStarted(game));
        assertEquals(21, result.data.getUserType());
        assertEquals(0, result.gsdkError.getCode());
        assertEquals(result.data.getUserId(), account.getUserInfo().getUserId());

        // Type 15 does start an activity, but it answers failed with AUTH_NOT_STARTED and the
        // plugin-not-installed string from resources.
        Answer<TTUserInfoResult> tiktok = new Answer<>();
        account.loginWithoutUI(game, 15, tiktok);
        launchStarted(game);
        GSDKError error = tiktok.get().failed.gsdkError;
        assertEquals(ThirdAuthorizeManager.AUTH_NOT_STARTED, error.getCode());
        assertEquals(game.getString(R.string.gsdk_account_platform_plugin_not_installed), error.getMessage());
    }

    @Test
    public void openLoginPanelAnswersTheGuestClickAndIgnoresASecondOpenWhileLoggingIn() throws Exception {
        loginGuest(); // auto login on: the panel guards against a second open
        // The two Answers are for panels opened back to back: the second open starts no activity,
        // and its Answer is never called, so second.count stays 0.
        Answer<TTUserInfoResult> first = new Answer<>();
        Answer<TTUserInfoResult> second = new Answer<>();
        account.openLoginPanel(game, first);
        Activity panel = launchStarted(game);
        account.openLoginPanel(game, second);
        assertNull(launchStarted(game));

        // The guest click answers first with code 0 and finishes the panel; first.count of 1 shows
        // it answered exactly once.
        panel.findViewById(R.id.gsdk_login_guest).performClick();
        assertEquals(0, first.get().success.gsdkError.getCode());
        assertTrue(panel.isFinishing());
        assertEquals(0, second.count);
        assertEquals(1, first.count);

        // Back answers a cancel, and the panel opens again.
        account.openLoginPanel(game, second);
        // Reuses second for a panel that does open, since the guest login has finished; back
        // answers it AUTH_CANCELLED, and the open after that starts an activity again, so a cancel
        // leaves no open pending.
        launchStarted(game).onBackPressed();
        assertEquals(ThirdAuthorizeManager.AUTH_CANCELLED, second.get().failed.gsdkError.getCode());
        account.openLoginPanel(game, new Answer<>());
        assertNotNull(launchStarted(game));
    }

    @Test
    public void switchPanelAndConnectAccountAnswerTheirEvents() throws Exception {
        // The switch panel has a button with the same guest id; clicking it answers a type-1 user.
        Answer<TTUserInfoResult> switched = new Answer<>();
        account.openSwitchAccountPanel(game, switched);
        launchStarted(game).findViewById(R.id.gsdk_login_guest).performClick();
        assertEquals(1, switched.get().success.data.getUserType());

        Answer<TTUserInfoResult> connected = new Answer<>();
        // connectAccount with type 22 both answers a type-22 user and makes that user current.
        account.connectAccount(game, 22, connected);
        launchStarted(game);
        assertEquals(22, connected.get().success.data.getUserType());
        assertEquals(22, account.getUserInfo().getUserType());
    }

    @Test
    public void autoLoginAndLastAccountLoginLogTheStoredUserInAgain() throws Exception {
        // setTtUserInfo(null) clears the in-memory user only, so autoLoginWithoutUI has to restore
        // the same id from what was stored.
        long id = loginGuest().data.getUserId();
        TTUserInfoManager.getInstance().setTtUserInfo(null);

        Answer<TTUserInfoResult> auto = new Answer<>();
        account.autoLoginWithoutUI(auto);
        assertEquals(id, auto.get().success.data.getUserId());

        // Cleared again so lastAccountLogin cannot reuse the user that auto login just restored.
        TTUserInfoManager.getInstance().setTtUserInfo(null);
        Answer<TTUserInfoResult> last = new Answer<>();
        account.lastAccountLogin(last);
        assertEquals(id, last.get().success.data.getUserId());
        assertTrue(account.isLogin());
    }

    @Test
    public void autoLoginWithPoorNetworkKeepsTheStoredUserWhenTheServerIsDown() throws Exception {
        long id = loginGuest().data.getUserId();
        // With the server stopped, the strict auto login fails with -103000, while the
        // poor-network variant still answers the stored id.
        server.stop();

        Answer<TTUserInfoResult> strict = new Answer<>();
        account.autoLoginWithoutUI(strict);
        assertEquals(-103000, strict.get().failed.gsdkError.getCode());

        Answer<TTUserInfoResult> poor = new Answer<>();
        account.autoLoginWithPoorNetwork(poor);
        assertEquals(id, poor.get().success.data.getUserId());
    }

    @Test
    public void autoLoginWithoutAStoredUserFails() {
        // Nothing was logged in before this, so there is no stored user and the answer is
        // NO_ACCOUNT.
        Answer<TTUserInfoResult> auto = new Answer<>();
        account.autoLoginWithoutUI(auto);
        assertEquals(AccountLoginHelper.NO_ACCOUNT, auto.get().failed.gsdkError.getCode());
    }

    @Test
    public void loginWithTokenLogsInByTokenAndMapsAServerErrorAndAnHttpFailure() {
        // newUser(21) creates a type-21 user on the test server and returns its token without
        // logging it in.
        String token = server.newUser(21).token;
        Answer<TTUserInfoResult> ok = new Answer<>();
        account.loginWithToken(game, 21, token, ok);
        assertEquals(token, ok.get().success.data.getToken());
        assertEquals(token, account.getUserInfo().getToken());

        Answer<TTUserInfoResult> bad = new Answer<>();
        account.loginWithToken(game, 21, "no-such-token", bad);
        // An unknown token fails with -105999 and extra code 1001.
        assertEquals(-105999, bad.get().failed.gsdkError.getCode());
        assertEquals(1001, bad.failed.gsdkError.getExtraErrorCode());

        // An HTTP failure maps as every account call maps it.
        server.status = 503;
        // A 503 gives the same code -105999 but extra code -1, so only the extra code tells a
        // server error from an HTTP failure.
        Answer<TTUserInfoResult> down = new Answer<>();
        account.loginWithToken(game, 21, token, down);
        assertEquals(-105999, down.get().failed.gsdkError.getCode());
        assertEquals(-1, down.failed.gsdkError.getExtraErrorCode());
    }

    @Test
    public void historyListsBothUsersAfterASwitchAndDeleteRemovesOne() throws Exception {
        TTUserInfoResult guest = loginGuest();
        // Two logins, a guest then a type-21 user; history lists the later one at index 0 and the
        // guest at index 1.
        TTUserInfoResult other = loginWithoutUI(21);

        Answer<List<UserInfoData>> history = new Answer<>();
        account.getHistoryAccounts(history);
        List<UserInfoData> users = history.get().success;
        assertEquals(2, users.size());
        assertEquals(other.data.getUserId(), users.get(0).userId);

        Answer<TTUserInfoResult> switched = new Answer<>();
        // Switching to the guest's history row makes the guest current again.
        account.switchAccountWithoutUI(users.get(1), switched);
        assertEquals(guest.data.getUserId(), switched.get().success.data.getUserId());
        assertEquals(guest.data.getUserId(), account.getUserInfo().getUserId());

        Answer<Boolean> deleted = new Answer<>();
        // Deletes the type-21 row, which leaves one row in the dao.
        account.deleteHistoryAccount(users.get(0), deleted);
        assertTrue(deleted.get().success);
        assertEquals(1, AccountLoginHelper.dao().getHistoryAccountByThread().size());
    }

    @Test
    public void clearLocalAccountLogsOutAndDeletesTheRow() throws Exception {
        loginGuest();
        AccountDbHelper.updateAccountState(true);
        account.clearLocalAccount();
        assertFalse(account.isLogin());
        assertFalse(account.isAutoLogin());
        // The row and the preference are awaited, not asserted at once, so the test allows
        // clearLocalAccount to finish them after it returns.
        await(() -> AccountLoginHelper.dao().getHistoryAccountByThread().isEmpty());
        // getBoolean defaults to true, so the wait ends only once is_login has been written as
        // false, not when the key is merely missing.
        await(() -> !RuntimeEnvironment.getApplication().getSharedPreferences("passport_account", 0).getBoolean("is_login", true));
    }

    @Test
    public void releaseGuestOnAVisitorClearsTheLocalAccount() throws Exception {
        loginGuest();
        Answer<ReleaseGuestResult> answer = new Answer<>();
        // releaseGuest on the logged-in guest answers is_visitor true and leaves no current user,
        // no history row and no visitor on the server.
        account.releaseGuest(answer);
        assertTrue(answer.get().success.data.is_visitor);
        assertNull(account.getUserInfo());
        assertTrue(AccountLoginHelper.dao().getHistoryAccountByThread().isEmpty());
        assertTrue(server.visitors.isEmpty());
    }

    @Test
    public void queryVisitorStatusAnswersFromTheServerAndFailsWhenItIsDown() throws Exception {
        long id = loginGuest().data.getUserId();
        Answer<VisitorStatusResult> status = new Answer<>();
        // While the server runs, the status names the logged-in guest as a visitor with its user
        // id.
        account.queryVisitorStatus(status);
        assertTrue(status.get().success.data.is_visitor);
        assertEquals(id, status.success.data.user_id);

        server.stop();
        Answer<VisitorStatusResult> down = new Answer<>();
        // With the server stopped, the query fails with -103000, the same code the strict auto
        // login gives.
        account.queryVisitorStatus(down);
        assertEquals(-103000, down.get().failed.gsdkError.getCode());
    }

    @Test
    public void event80CleansTheUserAndIsFirstLoginIsTrueOnce() throws Exception {
        loginGuest();
        // Event code 80 on the default EventBus logs the user out and deletes the history; both
        // are awaited because the handling may finish after post returns.
        EventBus.getDefault().post(new LoginStatusEvent(80, null));
        await(() -> !account.isLogin() && AccountLoginHelper.dao().getHistoryAccountByThread().isEmpty());

        // isFirstLogin is true once and false on the next call, so these two asserts must stay in
        // this order.
        assertTrue(account.isFirstLogin());
        assertFalse(account.isFirstLogin());
    }
}
