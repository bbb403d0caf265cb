/*
 * Tests the app-version check that the client main screen makes through orderAppVersion/list. A
 * reply naming versionCode 2 shows an update prompt, while versionCode 1 does not. The prompt's
 * negative button finishes the activity, and its positive button closes the prompt and leaves the
 * activity running.
 */
package com.brisario.app.ui.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateJobsTest extends AccountSupport {

    /**
     * The latest alert dialog, or null when none was shown or it has been dismissed, so callers
     * can poll for it.
     */
    private static AlertDialog updatePrompt() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void decliningTheForcedUpdateExitsTheApp() throws Exception {
        replyList("orderAppVersion/list", 1, "[{\"newversion\":\"1.1\",\"versionCode\":2}]");
        loginAs(1);
        MainActivity main = launch(MainActivity.class);
        requestTo("orderAppVersion/list");
        waitUntil(() -> updatePrompt() != null);
        assertTrue(shadowOf(updatePrompt()).getMessage().toString().contains("版本更新"));

        // Declining the update finishes MainActivity.
        tap(updatePrompt().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    @Test
    public void promptOnlyForANewerVersionAndConfirmingKeepsTheAppOpen() throws Exception {
        replyList("orderAppVersion/list", 1, "[{\"newversion\":\"1.0\",\"versionCode\":1}]");
        loginAs(1);
        ActivityController<MainActivity> controller = screen(MainActivity.class, null).setup();
        requestTo("orderAppVersion/list");
        assertNoRequestTo("orderAppVersion/list");   // lets the reply be handled
        // A reply with versionCode 1 must not raise the prompt.
        assertNull(updatePrompt());

        // Only now does the list report versionCode 2, so the repeated check has to show the
        // prompt.
        replyList("orderAppVersion/list", 1, "[{\"newversion\":\"1.1\",\"versionCode\":2}]");
        controller.pause().resume();   // the check runs again on every resume
        requestTo("orderAppVersion/list");
        waitUntil(() -> updatePrompt() != null);
        // Confirming dismisses the prompt without finishing the activity.
        tap(updatePrompt().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(updatePrompt());
        assertFalse(controller.get().isFinishing());
    }
}
