/*
 * Exercises the account jobs of ITTAccountService against the AccountServer that AccountTestBase
 * starts before each test. Each test logs a user in, as a guest through loginGuest or as a phone
 * user through an SMS code read from server.sentCodes, then calls a job with an Answer or
 * AccountAnswer and waits in get() until the main looper has delivered a result. Failures are
 * checked as the general code -105999 plus the server's extra code, such as 1601, 1603, 1606, 1612
 * or 1001. Screens such as the bind panel and sign-in are driven by building the started activity
 * with launchStarted and signIn.
 */
package gsdk.impl.account.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.channelapi.pojo.SwitchInfo;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.api.ReleaseGuestResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTAccountCodeResult;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeInfo;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTSuccessionCodeResult;
import com.bytedance.ttgame.rocketapi.account.AccountInfo;
import com.bytedance.ttgame.rocketapi.account.LatestUserInfoForCloudGame;
import com.bytedance.ttgame.rocketapi.account.RegisterInfo;
import com.bytedance.ttgame.rocketapi.account.internal.BindInfo;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;

import org.junit.Test;

/** The account code, phone, email, bind, release, succession code, cloud game and user-centre jobs. */
public class AccountJobsTest extends AccountTestBase {

    /**
     * Requests an SMS code of type 1 and returns the code the server kept under "sms:" plus the
     * number, e.g. "sms:+15550100".
     */
    private String smsCode(String mobile) {
        Answer<GSDKError> sent = new Answer<>();
        account.getSMSCode(game, mobile, 1, sent);
        assertEquals(0, sent.get().success.getCode());
        return server.sentCodes.get("sms:" + mobile);
    }

    private AccountAnswer<TTUserInfoResult> phoneLogin(String mobile, String code) {
        AccountAnswer<TTUserInfoResult> login = new AccountAnswer<>();
        account.phoneLogin(game, mobile, code, login);
        // get() returns the Answer itself, which here is an AccountAnswer, so the cast holds.
        return (AccountAnswer<TTUserInfoResult>) login.get();
    }

    private AccountAnswer<TTUserInfoResult> accountCodeLogin(String code, String password) {
        AccountAnswer<TTUserInfoResult> login = new AccountAnswer<>();
        account.accountCodeLogin(game, code, password, login);
        return (AccountAnswer<TTUserInfoResult>) login.get();
    }

    @Test
    public void accountCodeLogsInAgainWithItsPasswordAndAWrongOneFailsWithTheServerCode() throws Exception {
        long id = loginGuest().data.getUserId();
        Answer<TTAccountCodeResult> created = new Answer<>();
        account.createAccountCode("hero", "pw1", created);
        assertEquals("hero", created.get().success.accountCode);
        // Clearing the local account logs out, so the logins below start from no user.
        account.clearLocalAccount();

        // A wrong password comes back as -105999 with extra code 1603 and leaves no user logged
        // in.
        GSDKError wrong = accountCodeLogin("hero", "bad").failed.gsdkError;
        assertEquals(-105999, wrong.getCode());
        assertEquals(1603, wrong.getExtraErrorCode());
        assertFalse(account.isLogin());
        // The right password logs in the same user that created the code, the former guest.
        assertEquals(id, accountCodeLogin("hero", "pw1").success.data.getUserId());
        assertEquals(id, account.getUserInfo().getUserId());
    }

    @Test
    public void modifiedAccountCodeAndPasswordReplaceTheOldOnes() throws Exception {
        loginGuest();
        Answer<TTAccountCodeResult> created = new Answer<>();
        account.createAccountCode("hero", "pw1", created);
        created.get();
        AccountAnswer<GSDKError> empty = new AccountAnswer<>();
        // An empty new code is rejected with extra code 1601 and leaves "hero" in place for the
        // rename below.
        account.modifyAccountCode("hero", "", empty);
        assertEquals(1601, empty.get().failed.getExtraErrorCode());
        AccountAnswer<GSDKError> renamed = new AccountAnswer<>();
        account.modifyAccountCode("hero", "hero2", renamed);
        assertEquals(0, renamed.get().success.getCode());
        Answer<TTAccountCodeResult> repassed = new Answer<>();
        account.modifyAccountPassword(game, "pw1", "pw2", repassed);
        // The password change answers with the current code, which shows the rename to hero2 took
        // effect.
        assertEquals("hero2", repassed.get().success.accountCode);
        Answer<AccountInfo> info = new Answer<>();
        account.getAccountInfo(info);
        assertEquals("hero2", info.get().success.accountCode);

        // After the rename the old code fails with 1603, as a wrong password does, and only the
        // new code and password log in.
        assertEquals(1603, accountCodeLogin("hero", "pw1").failed.gsdkError.getExtraErrorCode());
        assertEquals(0, accountCodeLogin("hero2", "pw2").success.gsdkError.getCode());
    }

    @Test
    public void smsCodeLogsAPhoneUserInAndAWrongCodeFails() {
        String code = smsCode("+15550100");
        assertEquals(1606, phoneLogin("+15550100", "000000").failed.gsdkError.getExtraErrorCode());
        assertFalse(account.isLogin());

        TTUserInfoResult phone = phoneLogin("+15550100", code).success;
        // A phone login yields user type 2, and the same user becomes the current account.
        assertEquals(2, phone.data.getUserType());
        assertEquals(phone.data.getUserId(), account.getUserInfo().getUserId());
        Answer<RegisterInfo> registered = new Answer<>();
        account.isAccountRegistered(2, "+15550100", registered);
        assertTrue(registered.get().success.isRegistered);
    }

    @Test
    public void emailCodeRegistersType17WhosePasswordChangesAndType2FailsAsWritten() {
        Answer<GSDKError> sent = new Answer<>();
        account.getEmailCode(game, "a@b.example", 1, sent);
        assertEquals(0, sent.get().success.getCode());
        Answer<GSDKError> registered = new Answer<>();
        // The email code is read from the key "email:" plus the address and registers the address
        // as user type 17.
        account.registerAccountWithUserType(game, 17, "a@b.example", "pw", server.sentCodes.get("email:a@b.example"), registered);
        assertEquals(0, registered.get().success.getCode());

        Answer<GSDKError> other = new Answer<>();
        account.registerAccountWithUserType(game, 2, "a@b.example", "pw", "1", other);
        // other.failed is read without get(), so this rejection must be delivered before
        // registerAccountWithUserType returns.
        assertEquals(-105999, other.failed.getCode());
        assertEquals(game.getString(R.string.gsdk_incorrect_parameter), other.failed.getMessage());

        Answer<TTUserInfoResult> login = new Answer<>();
        account.accountLoginWithUserType(game, 17, "a@b.example", "pw", login);
        assertEquals(17, login.get().success.data.getUserType());
        Answer<GSDKError> changed = new Answer<>();
        // The old password, then the new one twice.
        account.modifyPasswordWithUserType(17, "pw", "new", "new", changed);
        assertEquals(0, changed.get().success.getCode());
    }

    @Test
    public void bindPanelBindsTheGuestToFacebookWhoseLoginThenLogsTheGuestInAndUnbindRemovesIt() throws Exception {
        long id = loginGuest().data.getUserId();
        Answer<TTUserInfoResult> bound = new Answer<>();
        account.openVisitorBindPanel(game, bound);
        // The bind panel opened by openVisitorBindPanel is built here so its buttons can be
        // clicked.
        Activity panel = launchStarted(game);
        panel.findViewById(R.id.gsdk_bind_facebook).performClick();
        // signIn completes the sign-in screen the panel started and hands its result back; the
        // bound user then shows one connection of type 5, and the panel finishes.
        signIn(panel, "alice");
        assertEquals(5, bound.get().success.data.connect_infos.get(0).user_type);
        assertTrue(panel.isFinishing());

        Answer<TTUserInfoResult> login = new Answer<>();
        // A type 5 login as the same name, alice, returns the guest's id because that way is now
        // bound to the guest.
        account.loginWithoutUI(game, 5, login);
        signIn(launchStarted(game), "alice");
        assertEquals(id, login.get().success.data.getUserId());

        Answer<TTUserInfoResult> unbound = new Answer<>();
        // Unbinding type 5 empties the connections in both the answer and the cached user info.
        account.unBindWithoutUI(game, 5, unbound);
        assertTrue(unbound.get().success.data.connect_infos.isEmpty());
        assertTrue(account.getUserInfo().connect_infos.isEmpty());
    }

    @Test
    public void unBindPhoneWithoutUiNeedsTheSmsCode() throws Exception {
        loginGuest();
        Answer<TTUserInfoResult> bound = new Answer<>();
        account.authBindWithoutUI(game, 2, "+15550104", bound);
        bound.get();
        String code = smsCode("+15550104");
        Answer<TTUserInfoResult> noCode = new Answer<>();
        // Unbinding the phone with a null code fails with 1606, and the correct code from the
        // server succeeds.
        account.unBindPhoneWithoutUI(game, "+15550104", null, noCode);
        assertEquals(1606, noCode.get().failed.gsdkError.getExtraErrorCode());
        Answer<TTUserInfoResult> unbound = new Answer<>();
        account.unBindPhoneWithoutUI(game, "+15550104", code, unbound);
        assertTrue(unbound.get().success.data.connect_infos.isEmpty());
    }

    @Test
    public void unbindEmailNeedsTheEmailCode() throws Exception {
        loginGuest();
        Answer<TTUserInfoResult> bound = new Answer<>();
        account.authBindWithoutUI(game, 17, "c@d.example", bound);
        bound.get();
        Answer<GSDKError> sent = new Answer<>();
        account.getEmailCode(game, "c@d.example", 1, sent);
        sent.get();
        Answer<TTUserInfoResult> noCode = new Answer<>();
        account.unbindEmail(game, "c@d.example", null, noCode);
        assertEquals(1606, noCode.get().failed.gsdkError.getExtraErrorCode());
        Answer<TTUserInfoResult> unbound = new Answer<>();
        account.unbindEmail(game, "c@d.example", server.sentCodes.get("email:c@d.example"), unbound);
        assertTrue(unbound.get().success.data.connect_infos.isEmpty());
    }

    @Test
    public void releaseGuestOfAVisitorBoundToFacebookPutsTheReleasedUserFirstForTheNextAutoLogin() throws Exception {
        Answer<TTUserInfoResult> other = new Answer<>();
        // A type 21 login first puts a second account in the history, so the order of the history
        // is tested.
        account.loginWithoutUI(game, 21, other);
        other.get();
        long id = loginGuest().data.getUserId();
        Answer<TTUserInfoResult> bound = new Answer<>();
        account.authBindWithoutUI(game, 5, "fb-1", bound);
        bound.get();

        Answer<ReleaseGuestResult> released = new Answer<>();
        account.releaseGuest(released);
        assertFalse(released.get().success.data.is_visitor);
        // The history is written in the background; once the guest is released its first entry
        // becomes the type 5 account, and the auto login after this wait returns the guest's id.
        await(() -> AccountLoginHelper.dao().getHistoryAccountByThread().get(0).userType == 5);
        Answer<TTUserInfoResult> auto = new Answer<>();
        account.autoLoginWithoutUI(auto);
        assertEquals(id, auto.get().success.data.getUserId());
    }

    @Test
    public void authBindWithoutUiBindsAndForceRebindMovesTheWayToAnotherUser() throws Exception {
        loginGuest();
        Answer<TTUserInfoResult> bound = new Answer<>();
        account.authBindWithoutUI(game, 6, "google-1", bound);
        assertEquals(6, bound.get().success.data.connect_infos.get(0).user_type);
        long phoneUser = phoneLogin("+15550101", smsCode("+15550101")).success.data.getUserId();

        Answer<TTUserInfoResult> rebound = new Answer<>();
        // The phone user is now logged in, and force rebinding type 6 with "google-1" moves that
        // way from the guest to the phone user.
        account.forceRebindWithoutUI(game, new BindInfo(6, "google-1"), rebound);
        assertEquals(phoneUser, rebound.get().success.data.getUserId());
        assertEquals(6, rebound.success.data.connect_infos.get(0).user_type);
    }

    @Test
    public void successionCodeIsCreatedQueriedChangedAndLogsInOnACleanState() throws Exception {
        long id = loginGuest().data.getUserId();
        Answer<TTSuccessionCodeResult> created = new Answer<>();
        account.createSuccessionCode("81", created);
        String first = created.get().success.successionCode;
        Answer<TTSuccessionCodeResult> queried = new Answer<>();
        account.querySuccessionCode(queried);
        assertEquals(first, queried.get().success.successionCode);
        Answer<TTSuccessionCodeResult> changed = new Answer<>();
        // Changing the code returns a new one that differs from the first.
        account.changeSuccessionCode(game, first, changed);
        String second = changed.get().success.successionCode;
        assertNotEquals(first, second);
        account.clearLocalAccount();

        Answer<TTUserInfoResult> old = new Answer<>();
        account.loginNoUIWithSuccessionCode(game, new TTSuccessionCodeInfo(first), old);
        // After the change the first code is refused with 1612, while the second logs in the
        // original guest from a cleared state.
        assertEquals(1612, old.get().failed.gsdkError.getExtraErrorCode());
        Answer<TTUserInfoResult> login = new Answer<>();
        account.loginNoUIWithSuccessionCode(game, new TTSuccessionCodeInfo(second), login);
        assertEquals(id, login.get().success.data.getUserId());
        assertTrue(account.isLogin());
    }

    @Test
    public void cloudGameUserInfoIsLocalForAGuestAndFromTheServerForAPhoneUser() throws Exception {
        String guestToken = loginGuest().data.getToken();
        Answer<LatestUserInfoForCloudGame> local = new Answer<>();
        account.getLatestUserInfoForCloudGame("g1", local);
        // local is read without get(): for a guest the answer is given before the call returns,
        // with the guest's token and isFromPassport false.
        assertEquals(guestToken, local.success.token);
        assertFalse(local.success.isFromPassport);

        String phoneToken = phoneLogin("+15550102", smsCode("+15550102")).success.data.getToken();
        Answer<LatestUserInfoForCloudGame> remote = new Answer<>();
        account.getLatestUserInfoForCloudGame("g1", remote);
        // For a phone user the answer comes from the server, so get() waits and isFromPassport is
        // true.
        assertEquals(phoneToken, remote.get().success.token);
        assertTrue(remote.success.isFromPassport);
    }

    @Test
    public void switchLoginLogsTheNamedAccountInAndCancelLogoffNeedsALogin() throws Exception {
        TTUserInfoResult guest = loginGuest();
        phoneLogin("+15550103", smsCode("+15550103"));
        Answer<TTUserInfoResult> switched = new Answer<>();
        // Switching with type 1 and the guest's token logs the guest back in over the phone user.
        account.switchLogin(game, new SwitchInfo(1, guest.data.getToken()), switched);
        assertEquals(guest.data.getUserId(), switched.get().success.data.getUserId());
        AccountAnswer<GSDKError> cancelled = new AccountAnswer<>();
        account.passCancelLogoff(cancelled);
        assertEquals(0, cancelled.get().success.getCode());

        account.clearLocalAccount();
        AccountAnswer<GSDKError> loggedOut = new AccountAnswer<>();
        account.passCancelLogoff(loggedOut);
        // With no login, cancelling logoff fails with extra code 1001.
        assertEquals(1001, loggedOut.get().failed.getExtraErrorCode());
    }

    @Test
    public void openUserCenterShowsThePageOrFailsWhenItCannotOpen() throws Exception {
        Answer<TTUserInfoResult> shown = new Answer<>();
        // openUserCenter returns 0 when the page can open; the started page is built, and the
        // answer carries operation type 32.
        assertEquals(0, account.openUserCenter(game, shown));
        launchStarted(game);
        assertEquals(32, shown.get().success.operationType);

        // With the game activity finishing, the page cannot open, and the failure reports -105999
        // with the same operation type 32.
        game.finish();
        Answer<TTUserInfoResult> failed = new Answer<>();
        account.openUserCenter(game, failed);
        assertEquals(-105999, failed.get().failed.gsdkError.getCode());
        assertEquals(32, failed.failed.operationType);
    }
}
