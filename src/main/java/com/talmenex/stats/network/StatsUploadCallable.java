package com.talmenex.stats.network;

import com.talmenex.stats.internal.URLHelper;
import com.talmenex.stats.persistence.CoreDatabaseConnection;
import com.talmenex.stats.persistence.SqlRow;
import com.talmenex.stats.persistence.StatsPersistenceException;
import com.talmenex.stats.platform.CoreErrorSink;
import com.talmenex.stats.platform.CorePlatform;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.CookieManager;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * {@link Callable} implementation for synchronising local stats events to the stats server.
 */
public final class StatsUploadCallable implements Callable<Integer> {

    private static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3);
    /**
     * Uploads allow a 10 s read, compared with the download's 5 s.
     */
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);

    private final String uuid;
    private final String apiToken;
    private final URL url;
    private final CookieManager cookieManager;
    private final CoreDatabaseConnection database;
    private final CoreErrorSink errorSink;

    /**
     * Creates a new {@link StatsUploadCallable} instance for the given arguments.
     *
     * @param uuid         the UUID of the user on whose behalf stats should be submitted
     * @param apiToken     the API token to submit alongside the request
     * @param url          the base stats API URI
     * @param cookieManager CookieManager holding the cookies sent with the request
     */
    public StatsUploadCallable(final String uuid, final String apiToken, final URI url, final CookieManager cookieManager) {
        this(uuid, apiToken, url, cookieManager, CorePlatform.getInstance().getDatabaseConnection(), CorePlatform.getInstance().getErrorSink());
    }

    /**
     * Creates a new {@link StatsUploadCallable} instance for the given arguments.
     *
     * @param uuid the UUID of the user on whose behalf stats should be submitted
     * @param apiToken the API token to submit alongside the request
     * @param url the base stats API URI
     * @param cookieManager CookieManager holding the cookies sent with the request
     * @param database the {@link CoreDatabaseConnection} from which stats should be retrieved
     * @param errorSink the {@link CoreErrorSink} on which exceptions should be reported
     */
    public StatsUploadCallable(final String uuid, final String apiToken, final URI url, final CookieManager cookieManager,
                               final CoreDatabaseConnection database, final CoreErrorSink errorSink) {
        this.uuid = uuid;
        this.apiToken = apiToken;
        // Batches are posted to "events", resolved against the base URI.
        this.url = URLHelper.resolve(url, "events");
        this.cookieManager = cookieManager;
        this.database = database;
        this.errorSink = errorSink;
    }

    @Override
    public Integer call() throws StatsNetworkException, StatsPersistenceException {
        // Takes up to 100 of this user's oldest events in ascending id order. The return value is
        // the number uploaded; 0 means nothing was pending.
        final List<SqlRow> rows = database.query("SELECT id, event FROM stats_events_v2 WHERE uuid = ? ORDER BY id ASC LIMIT ?", uuid, 100);
        final int size = rows.size();
        if (size == 0) {
            return 0;
        } else {
            // Rows are in ascending order, so the last row holds the highest id in the batch.
            final long maxId = rows.get(size - 1).getLong("id");
            // The request id is always 0 here.
            uploadBatch(rows, 0);
            // This runs only after uploadBatch returns normally. If the upload throws, the rows
            // stay and are sent again on the next call; if this delete fails after a good upload,
            // they are also sent again.
            database.executeUpdate("DELETE FROM stats_events_v2 WHERE uuid = ? AND id <= ?", uuid, maxId);
            return size;
        }
    }

    void uploadBatch(final List<SqlRow> rows, final int requestId) throws StatsNetworkException {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("X-ApiToken", apiToken);
            connection.setRequestProperty("X-Supports-New-Encoding", "true");
            connection.setRequestProperty("X-Supports-Cookies", "true");
            connection.setDoOutput(true);
            // Cookies must be set here, before getOutputStream connects, because request headers
            // cannot change once connected.
            applyCookies(connection);
            // The writer is closed before the status is read, so the whole body has been sent.
            try (final Writer writer = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8)) {
                writeEvents(rows, writer, requestId);
            }
            final int responseCode = connection.getResponseCode();
            if (responseCode >= 300) {
                throw new StatsHttpStatusException(responseCode);
            } else {
                // Cookies are stored only from successful responses.
                storeCookies(connection);
            }
        } catch (final IOException ex) {
            throw new StatsNetworkException(ex);
        } catch (final StatsHttpStatusException ex) {
            if (ex.getStatusCode() >= 500) {
                errorSink.reportError(ex);
            }
            throw ex;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies only the Cookie and Cookie2 entries from the cookie manager, joining several values
     * with "; " and skipping empty lists. A failure is reported and the request goes on without
     * cookies.
     */
    void applyCookies(final HttpsURLConnection connection) {
        try {
            final URI uri = connection.getURL().toURI();
            final Map<String, List<String>> headers = connection.getRequestProperties();
            final Map<String, List<String>> cookies = cookieManager.get(uri, headers);
            for (Map.Entry<String, List<String>> header : cookies.entrySet()) {
                final String headerName = header.getKey();
                if ("Cookie".equalsIgnoreCase(headerName) || "Cookie2".equalsIgnoreCase(headerName)) {
                    if (!header.getValue().isEmpty()) {
                        connection.setRequestProperty(headerName, String.join("; ", header.getValue()));
                    }
                }
            }
        } catch (final URISyntaxException | IOException ex) {
            errorSink.reportError(ex);
        }
    }

    void storeCookies(final HttpsURLConnection connection) {
        try {
            final URI uri = connection.getURL().toURI();
            // A failure here is only reported; the upload still counts as done.
            cookieManager.put(uri, connection.getHeaderFields());
        } catch (final URISyntaxException | IOException ex) {
            errorSink.reportError(ex);
        }
    }

    /**
     * Each row's event text is written as-is, so it must already be JSON. Two rows give
     * {"clientType":"X","requestId":0,"events":[e1,e2]}.
     */
    void writeEvents(final List<SqlRow> rows, final Writer writer, final int requestId) throws IOException {
        final String clientType = CorePlatform.getInstance().getPlatformType().getClientType().name();
        writer.write("{\"clientType\":\"" + clientType + "\",\"requestId\":" + requestId + "," + "\"events\":[");
        for (int i = 0; i < rows.size(); i++) {
            final SqlRow row = rows.get(i);
            if (i > 0) {
                writer.write(",");
            }
            writer.write(row.getString("event"));
        }
        writer.write("]}");
    }

}
