/*
 * Drives video uploads through UploadService, bound in-process, and through UploadManager, the
 * process-wide entry point, with replies from the mock server; it also checks the app's
 * FileProvider. Each upload test logs in first so that requests carry a token. It then registers
 * the service's binder before or after the manager needs it, and waits on the main looper for a
 * server URL or for callback codes. The manager keeps a history of uploaded files, so the same
 * unchanged file is answered without a request, while a changed one is sent again.
 */
package com.brisario.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.brisario.app.AppTestBase;
import com.brisario.app.ICallback;
import com.brisario.app.IUploadService;
import com.brisario.app.media.UploadManager;
import com.brisario.app.model.ProductVideoPicBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/** The bound video compress-and-upload service and the app's file provider. */
public class BackgroundJobsTest extends AppTestBase {

    /** Binding UploadService gives the service's binder, as the system hands it to the caller. */
    private static IBinder serviceBinding() {
        // Robolectric creates the service and onBind is called directly; registering that binder
        // with the shadow application makes a later bindService for this intent connect to this
        // same binder.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, UploadService.class);
        IBinder binder = Robolectric.buildService(UploadService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        return binder;
    }

    /** A file on the device's storage, as the picture selector gives it. */
    private static File file(String name, String content) throws IOException {
        // Written under the DCIM folder of external storage so that the path looks like one the
        // picture selector returns; the parent folders are created first because FileOutputStream
        // does not create them.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * The url holds the local path before upload; picType 2 is what these tests use for videos and
     * 1 for a picture.
     */
    private static ProductVideoPicBean media(File file, String picType) {
        ProductVideoPicBean bean = new ProductVideoPicBean();
        bean.setUrl(file.getPath());
        bean.setPicType(picType);
        return bean;
    }

    @Test
    public void theBoundServiceCompressesAndUploadsAVideoOnceAndKeepsItInTheHistory() throws Exception {
        // User type 5 is stored with the token token-5, which the upload request has to carry in
        // its token header.
        loginAs(5);
        // Every upload to this path gets the same imgUrls back, and the bean takes it as its
        // server URL.
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"/upload/take1.mp4\"}");
        serviceBinding();
        UploadManager manager = UploadManager.getInstance();
        // The main looper is idled after init so that the service connection can be delivered
        // before the first upload.
        manager.init();
        shadowOf(Looper.getMainLooper()).idle();
        File video = file("take1.mp4", "first take");
        ProductVideoPicBean bean = media(video, "2");

        // requestTo polls the server while running the main looper until the multipart request for
        // this path arrives.
        manager.upload(bean);
        RecordedRequest sent = requestTo("producBatch/addImgInfo");
        assertEquals("token-5", sent.getHeader("token"));
        assertTrue(sent.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = sent.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"file\"; filename=\"take1.mp4\"") && body.contains("first take"));
        // The wait needs both the server URL on the bean and checkLocalHistory turning false for a
        // fresh bean of the same file; the repeat upload below relies on that history entry.
        waitUntil(() -> "/upload/take1.mp4".equals(bean.getServerUrl()) && !manager.checkLocalHistory(media(video, "2")));

        // the same file again comes from the history; once changed it is sent again
        ProductVideoPicBean again = media(video, "2");
        manager.upload(again);
        assertEquals("/upload/take1.mp4", again.getServerUrl());
        // The request count is still one: the repeat was answered from the history, and its server
        // URL was already set when upload returned.
        assertEquals(1, server.getRequestCount());
        // Rewriting the same path with new content makes the history miss, so a second multipart
        // request goes out.
        file("take1.mp4", "second take");
        manager.upload(media(video, "2"));
        assertTrue(requestTo("producBatch/addImgInfo").getBody().readUtf8().contains("second take"));

        // a list not yet in the history is sent item by item, and handed back once all have their server URL
        List<ArrayList<ProductVideoPicBean>> results = new CopyOnWriteArrayList<>();
        // A thread-safe list is used because the test thread polls it while the listener adds to
        // it.
        manager.setListener(results::add);
        ArrayList<ProductVideoPicBean> list = new ArrayList<>(List.of(media(file("take3.mp4", "third take"), "2"), media(file("take4.mp4", "fourth take"), "2")));
        manager.upload(list);
        // The two bodies are joined before checking, so either arrival order passes.
        String both = requestTo("producBatch/addImgInfo").getBody().readUtf8() + requestTo("producBatch/addImgInfo").getBody().readUtf8();
        assertTrue(both, both.contains("third take") && both.contains("fourth take"));
        waitUntil(() -> results.size() == 1);
        // The listener is cleared so that the process-wide manager stops calling into this test
        // once it is done.
        manager.setListener(null);
        // The listener receives the very list that was passed in; every item gets the fixed
        // imgUrls reply, so the second item shows the take1 URL as well.
        assertSame(list, results.get(0));
        assertEquals("/upload/take1.mp4", list.get(1).getServerUrl());
    }

    @Test
    public void aVideoGivenBeforeTheServiceIsConnectedIsUploadedOnceItConnects() throws Exception {
        loginAs(5);
        answerData("producBatch/addImgInfo", "{\"imgUrls\":\"/upload/early.mp4\"}");
        UploadManager manager = UploadManager.getInstance();
        // the manager is one for the whole process: drop a connection an earlier test made
        Field connection = UploadManager.class.getDeclaredField("uploadService");
        connection.setAccessible(true);
        connection.set(manager, null);
        // The binder is registered only after the connection is dropped, so the upload has to go
        // out once a connection is made.
        serviceBinding();
        ProductVideoPicBean bean = media(file("early.mp4", "early take"), "2");

        manager.upload(bean);
        String body = requestTo("producBatch/addImgInfo").getBody().readUtf8();
        assertTrue(body, body.contains("filename=\"early.mp4\"") && body.contains("early take"));
        waitUntil(() -> "/upload/early.mp4".equals(bean.getServerUrl()));
    }

    @Test
    public void onlyVideosAreTakenAndAFailedCompressionOrUploadIsReported() throws Exception {
        loginAs(5);
        // Every upload is refused with code 500, so a video that compresses well ends in
        // UPLOAD_FAIL.
        refuse("producBatch/addImgInfo", 500, "上传失败");
        // The service is used through its AIDL interface rather than through UploadManager, so
        // each callback code can be recorded.
        IUploadService service = IUploadService.Stub.asInterface(serviceBinding());
        List<Integer> states = new CopyOnWriteArrayList<>();
        service.registerCallback(new ICallback.Stub() {
            @Override
            public void onProgress(int code, float progress, ProductVideoPicBean bean) {
                states.add(code);
            }
        });

        // The picType 1 file produces no callback at all; the missing mp4 starts compression and
        // fails it, and no request reaches the server.
        service.upload(media(file("cover.jpg", "picture"), "1"));
        service.upload(media(new File(Environment.getExternalStorageDirectory(), "DCIM/gone.mp4"), "2"));
        waitUntil(() -> states.contains(Upload.COMPRESS_FAIL));
        assertEquals(List.of(Upload.COMPRESS_START, Upload.COMPRESS_FAIL), states);
        assertEquals(0, server.getRequestCount());

        states.clear();
        ProductVideoPicBean video = media(file("take2.mp4", "a take"), "2");
        service.upload(video);
        waitUntil(() -> states.contains(Upload.UPLOAD_FAIL));
        // The code just before UPLOAD_START has to be COMPRESS_SUCCESS, which means the upload
        // begins only after compression succeeds.
        assertEquals(Upload.COMPRESS_SUCCESS, (int) states.get(states.indexOf(Upload.UPLOAD_START) - 1));
        assertFalse(states.contains(Upload.UPLOAD_COMPLETED));
        // A failed upload leaves the bean's server URL null.
        assertNull(video.getServerUrl());
    }

    @Test
    public void theUpdateDownloadFolderIsSharedThroughTheAppsProvider() throws Exception {
        // MaMainActivity downloads the new version under BrisaRio/ on the device's storage
        File apk = new File(Environment.getExternalStorageDirectory(), "BrisaRio/app.apk");
        // FileProvider.getUriForFile throws IllegalArgumentException unless the provider's
        // configured paths cover this folder under external storage.
        apk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("apk".getBytes(StandardCharsets.UTF_8));
        }
        Application app = RuntimeEnvironment.getApplication();
        // The authority has to match the provider declared for the app, or no provider answers.
        Uri uri = FileProvider.getUriForFile(app, "com.brisario.app.fileprovider", apk);
        assertEquals("content", uri.getScheme());
        // The FileProvider answers a query with display name and size columns; size 3 is the byte
        // count of the text written above.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("app.apk", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
