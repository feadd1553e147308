/*
 * Robolectric tests for the edit-then-share flow. edit() launches EditActivity the way a host app
 * would, checks the editor request, and saves the activity and request in fields. Tests then feed
 * it a result and follow the share intent into ShareActivity, where click() presses buttons and
 * unwraps the chooser. NoAppActivity stands in for a device that lacks the aimed-at apps.
 */
package com.bramerel.afterlight.effect.tool;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

    private final Uri image = Uri.parse("file:///photo.jpg");
    /**
     * Both fields are set only by edit(), so each test must call it before using them.
     */
    private EditActivity editor;
    private Intent request;

    /** Starts the app as its host does; returns the editor's output. */
    private File edit() {
        Intent intent = new Intent(Intent.ACTION_EDIT).setDataAndType(image, "image/jpeg");
        editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        // Runs work posted to the main thread during onCreate, so the editor has been started
        // before the checks below read it.
        shadowOf(getMainLooper()).idle();
        // Robolectric keeps separate queues for activities started plainly and those started for a
        // result, so consuming the request code here still leaves the intent for the next line.
        assertEquals(StartAviary.ACTION_REQUEST_FEATHER, shadowOf(editor).getNextStartedActivityForResult().requestCode);
        request = shadowOf(editor).getNextStartedActivity();
        assertEquals(image, request.getData());
        // The editor's output extra must name a .jpg file that already exists on disk, created
        // before the editor starts.
        File output = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(output.exists() && output.getName().endsWith(".jpg"));
        return output;
    }

    private static Intent click(Activity activity, int button) {
        activity.findViewById(button).performClick();
        // Each share button starts a chooser for a result with request code 0, and the intent to
        // send is wrapped inside it as EXTRA_INTENT.
        assertEquals(0, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void editsTheImageThenSharesIt() throws Exception {
        File output = edit();
        // Returns the output file's Uri as the editor's data, which EditActivity forwards to
        // ShareActivity.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(output)));
        assertTrue(editor.isFinishing());

        Intent share = shadowOf(editor).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        assertEquals("Share", activity.getTitle());
        ImageView view = activity.findViewById(R.id.thumbnailImage);
        // The thumbnail appears only after main-thread work runs, so this polls up to 200 times at
        // 25 ms, about 5 seconds, before the drawable is checked.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(view.getWidth(), view.getDrawable().getIntrinsicWidth());
        int[] buttons = {R.id.fbShare, R.id.instagramShare, R.id.vkShare, R.id.shareView};
        // A null package means the plain share button lets the user pick any app.
        String[] packages = {"com.facebook.katana", "com.instagram.android", "com.vkontakte.android", null};
        for (int i = 0; i < 4; i++) {
            Intent send = click(activity, buttons[i]);
            assertEquals(packages[i], send.getPackage());
            assertEquals("image/*", send.getType());
            // The file Uri is exposed through a FileProvider whose authority is the package name
            // plus ".fileprovider", with the file under the "pictures" path.
            assertEquals("content://com.bramerel.afterlight.effect.tool.fileprovider/pictures/" + output.getName(),
                    send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        }
        activity.findViewById(R.id.buttonSave).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledEditOpensNoShareScreen() {
        // Two edits must give different output files, since each temp file gets a unique name.
        assertNotEquals(edit(), edit());
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(editor.isFinishing());
    }

    public static class NoAppActivity extends ShareActivity {
        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            // Fails like a device without the target app whenever the chooser's inner intent names
            // a package, so ShareActivity's fallback to an unaimed share is exercised.
            if (((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage() != null) {
                throw new ActivityNotFoundException();
            }
            super.startActivityForResult(intent, requestCode);
        }
    }

    @Test
    public void sharesLinksAndContentWithEveryAppWhenTheAimedOneIsMissing() {
        // One web link and one content Uri cover both branches of the fallback.
        for (String uri : new String[]{"https://localhost/a.jpg", "content://media/7"}) {
            Intent intent = new Intent().putExtra("image_uri", uri);
            Intent send = click(Robolectric.buildActivity(NoAppActivity.class, intent).setup().get(), R.id.vkShare);
            boolean link = uri.startsWith("https");
            assertNull(send.getPackage());
            assertEquals(link ? "text/plain" : "image/*", send.getType());
            // Links are sent as text, while content Uris are sent as a stream; concatenating with
            // "" compares the stream's string form.
            assertEquals(uri, link ? send.getStringExtra(Intent.EXTRA_TEXT) : "" + send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals("Photo Effect Tools", send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }
}
