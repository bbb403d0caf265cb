package com.brisario.app.ui.manager.activity.leader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The director's screens send several requests at once, in no fixed order; this answers each by
 * its path (the part after /app/) and finds a sent request by path.
 */
class LeaderSupport extends Dispatcher {
    /** The reply to any path not set: success with no data. */
    static final String EMPTY = "{\"code\":0,\"msg\":\"ok\",\"total\":0}";

    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> seen = new ArrayList<>();
    private final MockWebServer server;

    LeaderSupport(MockWebServer server) {
        this.server = server;
        server.setDispatcher(this);
        // the manager shell asks for the unread message count on every resume
        replies.put("pushMessage/queryMessageTotal", "{\"code\":0,\"msg\":\"ok\",\"data\":0}");
    }

    /** Answers every later request to this path with code 0 and the given data. */
    LeaderSupport data(String path, String dataJson) {
        replies.put(path, "{\"code\":0,\"msg\":\"ok\",\"data\":" + dataJson + "}");
        return this;
    }

    /** Answers every later request to this path with a list page. */
    LeaderSupport list(String path, int total, String arrayJson) {
        replies.put(path, "{\"code\":0,\"msg\":\"ok\",\"total\":" + total + ",\"data\":" + arrayJson + "}");
        return this;
    }

    LeaderSupport body(String path, String body) {
        replies.put(path, body);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String body = replies.get(path(request));
        return new MockResponse().setBody(body != null ? body : EMPTY);
    }

    static String path(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0)
            path = path.substring(0, query);
        return path.substring(path.indexOf("/app/") + 5);
    }

    /** The first request sent to this path not taken before, waiting for it while the main looper runs. */
    RecordedRequest sent(String path) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            for (RecordedRequest request : seen) {
                if (path(request).equals(path)) {
                    seen.remove(request);
                    return request;
                }
            }
            RecordedRequest request = server.takeRequest(10, TimeUnit.MILLISECONDS);
            if (request != null)
                seen.add(request);
            else
                shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no request to " + path);
    }

    /** Whether a request to this path arrived (not taken before), after letting the app run a while. */
    boolean wasSent(String path) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest request;
            while ((request = server.takeRequest(5, TimeUnit.MILLISECONDS)) != null)
                seen.add(request);
        }
        for (RecordedRequest request : seen)
            if (path(request).equals(path))
                return true;
        return false;
    }

    /** Forgets the requests sent so far. */
    void drain() throws InterruptedException {
        wasSent("");
        seen.clear();
    }
}
