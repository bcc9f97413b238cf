/*
 * Exercises the update calls through HostExample, where the system property update.versionCode
 * offers an update and the host accepts its sheet. Each test clears the property afterwards.
 */
package app.google.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update state is shared, so each test offers a version that no other test installs. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final HostExample host = new HostExample();

    @After
    public void offerNone() {
        System.clearProperty("update.versionCode");
    }

    @Test
    public void registerUpdateListenerReportsAnOfferedUpdateOnly() throws Exception {
        // No version is offered yet, so this call must report nothing.
        host.call("registerUpdateListener");
        System.setProperty("update.versionCode", "103");
        host.call("registerUpdateListener");
        assertNotNull("the update's sheet is shown", shadowOf(host.activity).getLastIntentSenderRequest());
        assertEquals("[onGoogleDownloadFinish {}]", host.events.toString());
    }

    @Test
    public void onResumeReportsOnlyAWaitingDownload() throws Exception {
        System.setProperty("update.versionCode", "102");
        // Before registering, onResume reports nothing; after registering, the waiting download is
        // reported once more.
        host.call("onResume");
        host.call("registerUpdateListener");
        host.call("onResume");
        assertEquals("[onGoogleDownloadFinish {}, onGoogleDownloadFinish {}]", host.events.toString());
    }

    @Test
    public void completeUpdateInstallsTheDownload() throws Exception {
        System.setProperty("update.versionCode", "101");
        host.call("registerUpdateListener");
        host.call("completeUpdate");
        host.call("onResume");
        host.call("registerUpdateListener");
        // Only the first registration reports: once the update is installed, neither onResume nor
        // a second registration finds a download.
        assertEquals("[onGoogleDownloadFinish {}]", host.events.toString());
    }
}
