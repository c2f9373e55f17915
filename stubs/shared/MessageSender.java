// Stands in for the media library's RTSP request sender (kind 1: next CSeq, last request, owning client) and response (kind 0: code, headers, body).
package shared;

import android.net.Uri;

import app.media.CallbackDispatcher;
import collect.ArrayFrozenMap;
import collect.FrozenList;
import collect.FrozenListBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import rtsp.Headers;
import rtsp.MessageUtil;
import rtsp.Request;
import rtsp.StreamClient;

public final class MessageSender {
    public final int kind;
    public int number;
    public Object first;
    public Object second;

    public MessageSender(int kind, int number) {
        this.kind = kind;
        this.number = number;
    }

    /** A request with the next CSeq, the client's user agent, the session and, once challenged, authorization. */
    public Request buildRequest(int method, String sessionId, ArrayFrozenMap extraHeaders, Uri uri) {
        StreamClient client = (StreamClient) second;
        CallbackDispatcher builder = new CallbackDispatcher(number++, client.userAgent, sessionId);
        if (client.credentials != null && client.authInfo != null) {
            builder.addHeader("Authorization", client.authInfo.header(client.credentials, uri, method));
        }
        for (Object name : extraHeaders.keySet()) {
            builder.addHeader((String) name, (String) extraHeaders.get(name));
        }
        return new Request(uri, method, new Headers(builder), "");
    }

    /** Writes the request and keeps it until its response comes. */
    public void send(Request request) {
        StreamClient client = (StreamClient) second;
        client.pendingRequests.put(Integer.parseInt(request.headers.get("CSeq")), request);
        first = request;
        FrozenListBuilder lines = new FrozenListBuilder(4);
        lines.add(MessageUtil.methodName(request.method) + " " + request.uri + " RTSP/1.0");
        Iterator names = request.headers.values.map.keySet().iterate();
        while (names.hasNext()) {
            Object name = names.next();
            for (Object value : request.headers.values.get(name)) {
                lines.add(name + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        client.channel.send(lines.build());
    }

    /** Sends the last request again, with a new CSeq and the current authorization. */
    public void retry() {
        Request last = (Request) first;
        ArrayList keysAndValues = new ArrayList();
        for (Object name : last.headers.values.map.keySet()) {
            if (!Arrays.asList("CSeq", "User-Agent", "Session", "Authorization").contains(name)) {
                FrozenList values = last.headers.values.get(name);
                keysAndValues.add(name);
                keysAndValues.add(values.get(values.size() - 1));
            }
        }
        StreamClient client = (StreamClient) second;
        send(buildRequest(last.method, client.sessionId, ArrayFrozenMap.create(keysAndValues.size() / 2, keysAndValues.toArray(), null), last.uri));
    }
}
