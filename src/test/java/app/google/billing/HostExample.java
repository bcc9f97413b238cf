/*
 * The start: a short host that does the plug-in framework's part under Robolectric. It builds the
 * activity, creates GoogleSdkPlugin, hands it the activity and a receiver that prints each event as
 * "event <name> <json>", and calls onCreate. Then it reads lines from standard input, each
 * "<method>" or "<method> <json>", calls that public method of the plug-in and runs what the main
 * looper holds. A sign-in or update sheet that the plug-in starts is answered as the user who
 * accepts it. The system property google.account names the device's Google account; without it the
 * device has none. The README gives the command; the tests host the plug-in through it too.
 */
package app.google.billing;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HostExample {
    final ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    final GoogleSdkPlugin plugin = new GoogleSdkPlugin();
    final List<String> events = new ArrayList<>();
    /** How the user leaves a sheet: RESULT_OK taps the account or accepts, anything else closes it. */
    int sheetResult = Activity.RESULT_OK;
    private ShadowActivity.IntentSenderRequest answeredSheet;

    public HostExample() {
        String account = System.getProperty("google.account");
        if (account != null) {
            addAccount(account);
        }
        System.out.println(plugin.getName());
        plugin.attach(activity, (name, data) -> {
            events.add(name + " " + data);
            System.out.println("event " + name + " " + data);
        });
        plugin.onCreate();
    }

    void addAccount(String name) {
        shadowOf(AccountManager.get(activity)).addAccount(new Account(name, "com.google"));
    }

    /** Calls the plug-in's public method that the line names, then settles. */
    void call(String line) throws Exception {
        String[] parts = line.trim().split("\\s+", 2);
        if (parts.length == 1) {
            plugin.getClass().getMethod(parts[0]).invoke(plugin);
        } else {
            plugin.getClass().getMethod(parts[0], JSONObject.class).invoke(plugin, new JSONObject(parts[1]));
        }
        settle();
    }

    /** Runs what the main looper holds, answering a new sheet on the way. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentSenderRequest sheet = shadowOf(activity).getLastIntentSenderRequest();
        if (sheet != null && sheet != answeredSheet) {
            answeredSheet = sheet;
            Intent data = shadowOf(((RoboIntentSender) sheet.intentSender).getPendingIntent()).getSavedIntent();
            shadowOf(activity).callOnActivityResult(sheet.requestCode, sheetResult, sheetResult == Activity.RESULT_OK ? data : null);
            settle();
        }
    }

    @Test
    public void run() throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) {
                continue;
            }
            try {
                call(line);
            } catch (InvocationTargetException e) {
                System.out.println("error " + line + ": " + e.getCause());
            } catch (Exception e) {
                System.out.println("error " + line + ": " + e);
            }
        }
    }
}
