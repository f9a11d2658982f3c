/*
 * Fetches one user's stats summary from the stats server over HTTPS and turns the JSON reply into
 * a CoreUserStatsData. call() first runs executeRequest(), which opens the connection with fixed
 * timeouts, sends the token header and returns the response body as a string, or throws for any
 * status of 300 or more. call() then copies three arrays from the "stats" object into the data
 * object. JSON failures are reported to the error sink and rethrown as StatsJsonException, while
 * HTTP failures are reported only for statuses of 500 or more.
 */
package com.talmenex.stats.network;

import com.talmenex.stats.CoreUserStatsData;
import com.talmenex.stats.StatsJsonException;
import com.talmenex.stats.internal.IOHelper;
import com.talmenex.stats.internal.JSONArrayIterable;
import com.talmenex.stats.internal.URLHelper;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.model.Lessons;
import com.talmenex.stats.model.Slides;
import com.talmenex.stats.platform.CoreErrorSink;
import com.talmenex.stats.platform.CorePlatform;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link Callable} implementation for downloading stats from the stats server.
 */
public final class StatsDownloadCallable implements Callable<CoreUserStatsData> {

    /**
     * Timeouts are in milliseconds (3 s to connect, 5 s to read) and cast to int because the
     * connection setters take int.
     */
    private static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(5);

    private final String uuid;
    private final String apiToken;
    private final URL url;
    private final CoreErrorSink errorSink;

    public StatsDownloadCallable(final String uuid, final String apiToken, final URI baseUri) {
        this(uuid, apiToken, baseUri, CorePlatform.getInstance().getErrorSink());
    }

    public StatsDownloadCallable(final String uuid, final String apiToken, final URI baseUri, final CoreErrorSink errorSink) {
        this.uuid = uuid;
        this.apiToken = apiToken;
        // The uuid is encoded as a query parameter on the summary path, and the full URL is
        // resolved once at construction.
        this.url = URLHelper.resolve(baseUri, "reporting/summary_by_uuid?" + URLHelper.toQueryParam("uuid", uuid));
        this.errorSink = errorSink;
    }

    @Override
    public CoreUserStatsData call() throws StatsJsonException, StatsNetworkException {
        try {
            // A missing key or wrong type anywhere in this object or its entries raises
            // JSONException, so the caller gets no data rather than a partly filled object.
            final JSONObject object = new JSONObject(executeRequest()).getJSONObject("stats");
            final CoreUserStatsData data = new CoreUserStatsData();
            for (final JSONObject obj : JSONArrayIterable.of(object.getJSONArray("lessonsComplete"))) {
                data.addCompletedLesson(Lessons.fromJson(obj));
            }
            for (final JSONObject obj : JSONArrayIterable.of(object.getJSONArray("currPositions"))) {
                final CoreStatsSlideRef slide = Slides.fromJson(obj);
                // Each position is stored together with its server timestamp as a time hint.
                final long timeHint = obj.getLong("timestamp");
                data.setPosition(slide, timeHint);
            }
            for (final JSONObject obj : JSONArrayIterable.of(object.getJSONArray("studyTimes"))) {
                String courseId = obj.getString("course");
                long time = obj.getLong("studyTime");
                data.setStudyTime(courseId, time);
            }
            return data;
        } catch (final JSONException ex) {
            errorSink.reportError(ex);
            throw new StatsJsonException(ex);
        }
    }

    String executeRequest() throws StatsNetworkException {
        HttpsURLConnection connection = null;
        try {
            connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("X-ApiToken", apiToken);
            final int responseCode = connection.getResponseCode();
            // Redirects count as failures too: for example, 404 is thrown without being reported,
            // while 503 is both reported and thrown.
            if (responseCode >= 300) {
                throw new StatsHttpStatusException(responseCode);
            } else {
                return IOHelper.readString(connection.getInputStream());
            }
        } catch (final IOException ex) {
            throw new StatsNetworkException(ex);
        } catch (final StatsHttpStatusException ex) {
            if (ex.getStatusCode() >= 500) {
                errorSink.reportError(ex);
            }
            throw ex;
        } finally {
            // The connection stays null if openConnection threw, so disconnect runs only for an
            // opened connection, on success and on every failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public String toString() {
        return "StatsDownloadCallable{"
            + "uuid=" + uuid
            + ", apiToken=" + apiToken
            + ", url=" + url
            + '}';
    }

}
