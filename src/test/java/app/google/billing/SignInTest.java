package app.google.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String LOGIN = "login {\"loginType\":\"google\"}";

    private final HostExample host = new HostExample();

    @After
    public void signOut() {
        host.plugin.logout(new JSONObject());
    }

    private JSONObject event(int index, String name) throws Exception {
        String event = host.events.get(index);
        // The event itself is the failure message, so a wrong name shows what arrived instead.
        assertTrue(event, event.startsWith(name + " "));
        return new JSONObject(event.substring(name.length() + 1));
    }

    @Test
    public void loginReportsTheUserAndAgainAtOnceWhileSignedIn() throws Exception {
        host.addAccount("ann@example.com");
        host.call(LOGIN);
        JSONObject first = event(0, "onGoogleLoginOk");
        assertTrue(first.getString("idToken").length() > 0);

        // substring(6) strips "login ". With no settle, the repeated event must come within the
        // call.
        host.plugin.login(new JSONObject(LOGIN.substring(6)));
        assertEquals(first.toString(), event(1, "onGoogleLoginOk").toString());
    }

    @Test
    public void afterLogoutAnotherAccountSignsInWithAnotherId() throws Exception {
        host.addAccount("ann@example.com");
        host.call(LOGIN);
        host.call("logout {}");
        shadowOf(AccountManager.get(host.activity)).removeAllAccounts();
        host.addAccount("bob@example.com");
        host.call(LOGIN);
        assertNotEquals(event(0, "onGoogleLoginOk").getString("accountId"), event(1, "onGoogleLoginOk").getString("accountId"));
    }

    @Test
    public void loginFailsWithoutAnAccountOrACredentialAndIgnoresOtherTypes() throws Exception {
        host.call("login {}");
        host.call("login {\"loginType\":\"other\"}");
        // Neither a missing nor an unknown loginType produces any event.
        assertTrue(host.events.isEmpty());

        host.call(LOGIN);
        // The call above had no account, so it failed; the next one cancels the sheet.
        host.addAccount("ann@example.com");
        host.sheetResult = Activity.RESULT_CANCELED;
        host.call(LOGIN);
        assertEquals("[onGoogleLoginFail {}, onGoogleLoginFail {}]", host.events.toString());
    }
}
