/*
 * Runs one HTTP request on the connection's own thread, which execute starts in
 * MXNetworkConnection. runTask calls the subclass hooks in a fixed order: createHttpParameters
 * fills the request fields, then createData fills the body, then the reply goes to
 * parseSucceededResult or parseFailedResult. Those hooks share state only through the protected
 * fields and _result, and listeners get whatever _result holds when notifySucceeded or
 * notifyFailed is called. The fields are filled per run and never reset, so one instance suits one
 * request.
 */
package com.peltetia.mexplorer.network.connection;

import android.text.TextUtils;

import com.peltetia.mexplorer.manager.MXConfigs;
import com.peltetia.mexplorer.network.MXNetworkResponse;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A request to the eXplorer server. A subclass names it in createHttpParameters (method, full URL
 * in query, content type, client name, API version), builds the body in createData
 * (_requestEntity), and reads the reply in parseSucceededResult or parseFailedResult, handing its
 * result to setResult. A 2xx reply counts as success. A connection that names no request fails.
 * Every request carries the token of the user logged in, when there is one.
 */
public class MXExplorerConnection extends MXNetworkConnection {

    public enum MXHttpMethod {
        GET, POST, PUT, DELETE
    }

    /**
     * 30000 ms is 30 seconds, applied separately to connecting and to reading.
     */
    static final int TIMEOUT_MS = 30000;

    /**
     * Subclasses build it from the class name and the ids of the request, e.g.
     * "MXGetProjectsConnection" or "MXDeleteScreenConnection_42".
     */
    protected String _identify;
    /**
     * Taken from the session the request belongs to and sent as the Executor-Token header.
     */
    protected String executorToken;
    protected MXHttpMethod httpMethod = MXHttpMethod.GET;
    /**
     * The full URL, host included. A null or empty value stops runTask before any connection is
     * opened.
     */
    protected String query;
    protected String contentType;
    protected String clientName;
    protected String apiVersion;
    /**
     * Keeps the JSON text of the body, so a subclass can extend it. MXUpdateSessionConnection
     * parses it and adds is_planned.
     */
    protected String jsonString;
    /**
     * Null means the request has no body and no output stream is opened.
     */
    protected HttpEntity _requestEntity;

    private Object _result;

    public MXExplorerConnection() {
        super();
    }

    protected void createHttpParameters() {
    }

    protected void createData() {
    }

    /**
     * By default the listener receives the MXNetworkResponse itself. Subclasses replace it with
     * parsed values.
     */
    protected void parseSucceededResult(MXNetworkResponse result) {
        setResult(result);
    }

    protected void parseFailedResult(String errorMessage) {
        setResult(errorMessage);
    }

    /**
     * The last call before the notify wins.
     */
    protected void setResult(Object result) {
        _result = result;
    }

    @Override
    protected void runTask() {
        // This must run before the query check, since subclasses fill query here, often from
        // stored sessions and screens. createData runs only after the check, so no body is built
        // for a request that will not be sent.
        createHttpParameters();
        if (TextUtils.isEmpty(query)) {
            parseFailedResult("No request for " + getClass().getSimpleName());
            notifyFailed(_result);
            return;
        }
        createData();

        HttpURLConnection connection = null;
        try {
            // openConnection does not connect yet. The request goes out at getOutputStream or
            // getResponseCode.
            connection = (HttpURLConnection) new URL(query).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod(httpMethod.name());
            // Empty values are skipped, so for example no Authorization header is sent when no
            // token is stored.
            setHeader(connection, "Content-Type", contentType);
            setHeader(connection, "Client-Name", clientName);
            setHeader(connection, "Api-Version", apiVersion);
            setHeader(connection, "Executor-Token", executorToken);
            setHeader(connection, "Authorization", MXConfigs.sharedInstance().getToken());
            // setDoOutput must come before getOutputStream. Requests without a body never open the
            // output stream.
            if (_requestEntity != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                _requestEntity.writeTo(out);
                out.close();
            }

            // getResponseCode sends the request and waits for the reply, and it returns codes like
            // 404 without throwing.
            _networkStatusCode = connection.getResponseCode();
            // E.g. 200 and 204 count as success; 301, 404 and 500 count as failure.
            boolean succeeded = _networkStatusCode >= 200 && _networkStatusCode < 300;
            // getErrorStream can be null when the reply has no body, and readBody turns null into
            // "".
            String body = readBody(succeeded ? connection.getInputStream() : connection.getErrorStream());
            if (succeeded) {
                parseSucceededResult(new MXNetworkResponse(body));
                notifySucceeded(_result);
            } else {
                // An empty error body falls back to the status line text, e.g. "Not Found" for a
                // 404.
                parseFailedResult(TextUtils.isEmpty(body) ? connection.getResponseMessage() : body);
                notifyFailed(_result);
            }
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null". Exceptions thrown by a
            // subclass's parse hook also end up here, as failures.
            parseFailedResult(String.valueOf(e.getMessage()));
            notifyFailed(_result);
        } finally {
            // The connection is released in every case, including after an exception.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void setHeader(HttpURLConnection connection, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            connection.setRequestProperty(name, value);
        }
    }

    /**
     * Reads in 4096-byte chunks until read returns -1, then decodes all the bytes at once as
     * UTF-8. A multi-byte character split across two chunks therefore still decodes correctly.
     */
    private static String readBody(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
        }
        in.close();
        return body.toString("UTF-8");
    }
}
