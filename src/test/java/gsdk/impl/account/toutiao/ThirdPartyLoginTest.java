/*
 * Checks the third-party sign-in paths. The facebook (type 5) and google (type 6) logins start
 * through loginWithoutUI or the login panel, and signIn from the base finishes the launched
 * sign-in as a named player. Seamless login goes through SeamlessLoginManager with the account set
 * on the seamless service. Results come back in Answer or AccountAnswer and are compared with the
 * account the test server stored and the account's current user. Other tests cover the services'
 * not-supported answers, a cancelled activity result, and a config whose platform ids are empty.
 */
package gsdk.impl.account.toutiao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.ttgame.base.GSDKError;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessLoginResult;
import com.bytedance.ttgame.rocketapi.seamless.pojo.SeamlessUnlinkInfo;
import com.bytedance.ttgame.sdk.module.account.api.TTUserInfoResult;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService;
import com.bytedance.ttgame.sdk.module.account.platform.api.IThirdSeamlessService;
import com.bytedance.ttgame.sdk.module.account.platform.seamless.SeamlessService;

import org.junit.Test;

import java.util.HashMap;

public class ThirdPartyLoginTest extends AccountTestBase {

    /**
     * Looks up the authorize service registered under the variant name; these tests use "facebook"
     * and "google".
     */
    private static IThirdAuthorizeService authorize(String variant) {
        return ModuleManager.INSTANCE.getService(IThirdAuthorizeService.class, variant);
    }

    /** loginWithoutUI of type; returns LoginActivity, which has started the sign-in screen. */
    private Activity startThirdLogin(int type, Answer<TTUserInfoResult> answer) throws Exception {
        account.loginWithoutUI(game, type, answer);
        return launchStarted(game);
    }

    @Test
    public void initSetsUpBothAndFacebookLoginWithoutUiLogsInTheSignedInAccountThroughTheServer() throws Exception {
        // Both services report their params configured by the base's setup, before any login.
        assertTrue(authorize("facebook").isParamsConfigured());
        assertTrue(authorize("google").isParamsConfigured());

        Answer<TTUserInfoResult> answer = new Answer<>();
        Activity login = startThirdLogin(5, answer);
        // Signs in as alice; the server stores the account under the key type:platform:scope:name,
        // here 5:facebook:public_profile:alice, and the answered user id must match it.
        signIn(login, "alice");
        TTUserInfoResult result = answer.get().success;
        assertEquals(5, result.data.getUserType());
        assertEquals(result.data.getUserId(), server.accounts.get("5:facebook:public_profile:alice").userId);
        assertTrue(account.isLogin());
        assertTrue(login.isFinishing());

        // Another player signs in as another account.
        Answer<TTUserInfoResult> other = new Answer<>();
        // A second sign-in as bob must give a different user id, so accounts are told apart by
        // player.
        signIn(startThirdLogin(5, other), "bob");
        assertNotEquals(result.data.getUserId(), other.get().success.data.getUserId());
    }

    @Test
    public void visitorThenLoginPanelGoogleSignInAsTheReadmeShows() throws Exception {
        Answer<TTUserInfoResult> visitor = new Answer<>();
        // createVisitor also starts an activity, which launchStarted runs, and answers a type-1
        // user.
        account.createVisitor(game, visitor);
        launchStarted(game);
        assertEquals(1, visitor.get().success.data.getUserType());

        Answer<TTUserInfoResult> answer = new Answer<>();
        account.openLoginPanel(game, answer);
        Activity login = launchStarted(game);
        // The guest button's parent holds three buttons; the one at index 2 starts a sign-in for
        // result whose request carries the configured google web client id.
        ViewGroup panel = (ViewGroup) login.findViewById(R.id.gsdk_login_guest).getParent();
        assertEquals(3, panel.getChildCount());
        panel.getChildAt(2).performClick();
        assertTrue(shadowOf(login).peekNextStartedActivityForResult().intent.getStringExtra("request")
                .contains("replace-with-the-google-web-client-id"));
        // signIn finishes the sign-in started from the panel, and the panel answers a type-6 user.
        signIn(login, "dave");
        assertEquals(6, answer.get().success.data.getUserType());
    }

    @Test
    public void googleLoginLogsInTheSignedInAccount() throws Exception {
        Answer<TTUserInfoResult> answer = new Answer<>();
        // A google login as carol answers type 6 and makes that user current.
        signIn(startThirdLogin(6, answer), "carol");
        assertEquals(6, answer.get().success.data.getUserType());
        assertEquals(answer.success.data.getUserId(), account.getUserInfo().getUserId());
    }

    @Test
    public void friendsAndSendCodeAnswerNotSupported() {
        Answer<GSDKError> friends = new Answer<>();
        // Both calls answer failed with -105999, whichever service they are made on.
        authorize("facebook").getLoggedInUserFriends(true, friends);
        assertEquals(-105999, friends.get().failed.getCode());
        Answer<GSDKError> code = new Answer<>();
        authorize("google").sendCode("code", code);
        assertEquals(-105999, code.get().failed.getCode());
    }

    @Test
    public void onActivityResultReachesThePendingAuthorization() throws Exception {
        Answer<TTUserInfoResult> answer = new Answer<>();
        startThirdLogin(6, answer);
        // A RESULT_CANCELED with that REQUEST_CODE reaches the pending login through
        // account.onActivityResult; it answers AUTH_CANCELLED and logs no one in.
        account.onActivityResult(com.bytedance.sdk.account.platform.google.d.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals(ThirdAuthorizeManager.AUTH_CANCELLED, answer.get().failed.gsdkError.getCode());
        assertFalse(account.isLogin());
    }

    @Test
    public void withoutPlatformIdSendAuthReturnsNullAndTheLoginFails() throws Exception {
        // start is given a config whose two platform ids are empty; sendAuth then returns null,
        // and a type-5 login answers AUTH_NOT_STARTED.
        start("{\"facebookPlatFormId\":\"\",\"googlePlatFormId\":\"\"}");
        assertNull(authorize("facebook").sendAuth(game, new HashMap<>(), null));
        Answer<TTUserInfoResult> answer = new Answer<>();
        account.loginWithoutUI(game, 5, answer);
        launchStarted(game);
        assertEquals(ThirdAuthorizeManager.AUTH_NOT_STARTED, answer.get().failed.gsdkError.getCode());
    }

    private SeamlessService seamless() {
        // Cast to SeamlessService to reach setAccount, which chooses the account the seamless
        // service is signed in as.
        return (SeamlessService) ModuleManager.INSTANCE.getService(IThirdSeamlessService.class);
    }

    /**
     * The caller says which side it expects through ok; this returns that side, success or failed.
     */
    private SeamlessLoginResult loginSeamless(boolean ok) {
        AccountAnswer<SeamlessLoginResult> answer = new AccountAnswer<>();
        SeamlessLoginManager.INSTANCE.loginSeamless(game, answer);
        answer.get();
        return ok ? answer.success : answer.failed;
    }

    @Test
    public void loginSeamlessLogsTheLinkedUserInOnceAuthenticated() {
        // Before setAccount, nothing is authenticated, so loginSeamless fails with
        // NOT_AUTHENTICATED.
        assertEquals(AuthenticatedCallback.NOT_AUTHENTICATED, loginSeamless(false).gsdkError.getCode());

        seamless().setAccount("player-1");
        SeamlessLoginResult result = loginSeamless(true);
        AccountAnswer<TTUserInfoResult> login = new AccountAnswer<>();
        // loginWithInfo logs in the user linked to loginInfo; a later loginSeamless gives the same
        // userId, so the link persists.
        SeamlessLoginManager.INSTANCE.loginWithInfo(result.loginInfo, login);
        assertEquals(result.loginInfo.userId, login.get().success.data.getUserId());
        assertEquals(result.loginInfo.userId, account.getUserInfo().getUserId());
        assertEquals(result.loginInfo.userId, loginSeamless(true).loginInfo.userId);

        AccountAnswer<GSDKError> query = new AccountAnswer<>();
        // Once a user is linked and logged in, queryAuthentication answers code 0.
        SeamlessLoginManager.INSTANCE.queryAuthentication(game, query);
        assertEquals(0, query.get().success.getCode());
    }

    @Test
    public void unlinkSeamlessLinksANewUserNextTime() {
        seamless().setAccount("player-2");
        SeamlessLoginResult first = loginSeamless(true);
        SeamlessUnlinkInfo info = new SeamlessUnlinkInfo();
        info.token = first.loginInfo.token;
        AccountAnswer<GSDKError> unlink = new AccountAnswer<>();
        // Unlinking with the first token succeeds, and the next loginSeamless links a different
        // user id.
        SeamlessLoginManager.INSTANCE.unlinkSeamless(game, info, unlink);
        assertEquals(0, unlink.get().success.getCode());
        assertTrue(loginSeamless(true).loginInfo.userId != first.loginInfo.userId);

        AccountAnswer<GSDKError> again = new AccountAnswer<>();
        // Unlinking the same token a second time fails with extra error code 1102.
        SeamlessLoginManager.INSTANCE.unlinkSeamless(game, info, again);
        assertEquals(1102, again.get().failed.getExtraErrorCode());
    }
}
