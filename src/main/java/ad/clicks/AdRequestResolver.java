/*
 * Builds ad requests and fires tracking pings. fetchAd merges the caller's params with
 * buildRequestParams, deflates and Base64-encodes them into a query, and loads it from each host
 * of the AdRequestContext in turn until one returns VAST/XML or JSON, naming hosts that already
 * failed in an X-Failed-Hosts header. The text is parsed with a parser chosen from the adapter's
 * resolver type, may pass through the adapter's d step, then its e step, and goes to the context's
 * callback. If every host fails, the callback gets an error mapped from the last HTTP status.
 * trackStat and sendStats send tracking URLs.
 */
package ad.clicks;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.webkit.URLUtil;

import builders.StringBuilders;
import diagnostics.ErrorReporter;
import env.EnvironmentInfo;
import helpers.AdLogger;
import load.LoadCompletion;
import logging.SdkLog;
import metrics.RequestMetrics;
import net.HttpResponse;
import parsing.ResponseParser;
import privacy.PrivacyState;
import result.ResultHolder;
import sdk.CustomParams;
import sdk.SdkGlobals;
import sdk.SdkVersion;
import tasks.ResolverTask;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

public class AdRequestResolver {
    /**
     * Shared resolver of type 0, used by sendStats.
     */
    public static final AdRequestResolver INSTANCE = new AdRequestResolver(0);

    /**
     * fetchAd reads this field on the resolver held in the adapter's a field. Type 3 selects
     * SimpleResponseParser and type 5 selects AdResponseParser(1), and both skip the d step. Any
     * other value selects AdResponseParser(0) and runs the d step.
     */
    public final int type;

    public AdRequestResolver(int type) {
        this.type = type;
    }

    /**
     * Decodes the URL first through ClickHandler.decodeUrl when encoded is true. Returns it only
     * if URLUtil accepts it as an http or https URL; otherwise logs it and returns null.
     */
    public static String getValidUrl(String url, boolean encoded) {
        if (encoded) {
            url = ClickHandler.decodeUrl(url);
        }
        if (URLUtil.isNetworkUrl(url)) {
            return url;
        }
        SdkLog.debug(null, "StatResolver: Invalid stat url: " + url);
        return null;
    }

    public static void sendStats(final Context context, final ArrayList<StatEntry> stats) {
        final AdRequestResolver resolver = INSTANCE;
        // An empty list is logged and no task is queued; a null list throws here.
        if (stats.size() == 0) {
            SdkLog.debug(null, "No stats here, nothing to send");
        } else {
            BackgroundExecutor.execute(new ResolverTask(resolver, stats, null, context, 1));
        }
    }

    /**
     * Logs the stat according to its subtype and validates its URL. Any params are appended as an
     * encoded query, and the result is sent through tracker with the application context. A new
     * StatTracker is used when tracker is null. An invalid URL ends the call after the log line.
     */
    public static void trackStat(StatEntry stat, HashMap<String, String> params, StatTracker tracker, Context context) {
        String message;
        if (stat instanceof ProgressStat) {
            message = "StatResolver: Tracking progress stat value - " + ((ProgressStat) stat).value + ", url - " + stat.url;
        } else if (stat instanceof OvvStat) {
            OvvStat st = (OvvStat) stat;
            message = "StatResolver: Tracking ovv stat percent - " + st.percent + ", value - " + st.value + ", ovv - " + st.ovv + ", url - " + stat.url;
        } else if (stat instanceof MrcStat) {
            MrcStat st = (MrcStat) stat;
            message = "StatResolver: Tracking mrc stat percent - , percent - " + st.percent + ", duration - " + st.duration + ", url - " + stat.url;
        } else {
            message = "StatResolver: Tracking stat type - " + stat.type + ", url - " + stat.url;
        }
        SdkLog.debug(null, message);
        String url = getValidUrl(stat.url, stat.urlEncoded);
        if (url == null) {
            return;
        }
        // A Uri.Builder holding only query parameters gives, for example, "a=1&b=2", with keys
        // and values percent-encoded. It is appended after "?", or after "&" when the URL already
        // has a query.
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = new Uri.Builder();
            for (String key : params.keySet()) {
                String value = params.get(key);
                builder.appendQueryParameter(key, value);
            }
            url = StringBuilders.of(url).append(url.contains("?") ? '&' : '?').append(builder.build().getEncodedQuery()).toString();
        }
        Context appContext = context.getApplicationContext();
        if (tracker == null) {
            tracker = new StatTracker();
        }
        tracker.send(appContext, url, null, null);
    }

    /**
     * Returns the global SdkFlags.value and does not read the context. A negative value makes
     * buildRequestParams leave sdk_flags out.
     */
    public int getSdkFlags(Context context) {
        return SdkFlags.value;
    }

    /**
     * Gathers the query params for one request. Later puts replace earlier values under the same
     * key. Custom params can replace the fixed version, formats and bid fields, collected data can
     * replace all of those, and lang and sdk_flags are written last.
     */
    public HashMap<String, String> buildRequestParams(AdSlotConfig request, RequestMetrics timer, Context context) {
        HashMap<String, String> param = new HashMap<>();
        param.put("formats", request.formats);
        param.put("adman_ver", "5.22.1");
        param.put("sdk_ver_int", SdkVersion.versionInt);

        PrivacyState data = new PrivacyState();

        // Only cache policies 0 and 2 add preloadvideo=1.
        if (request.cachePolicy == 0 || request.cachePolicy == 2) {
            param.put("preloadvideo", "1");
        }

        if (request.bidId != null) {
            param.put("bid_id", request.bidId);
        }
        CustomParams requestConfig = request.customParams;
        // When privacy allows, the full custom set is copied while holding the CustomParams lock;
        // otherwise only the limited set is copied, without the lock.
        if (data.isAllowed()) {
            synchronized (requestConfig) {
                param.putAll(requestConfig.fullParams);
            }
        } else {
            param.putAll(requestConfig.limitedParams);
        }
        EnvironmentInfo environment = SdkGlobals.environment;
        // A failure during collection is logged and ignored, so the request goes on without any
        // collected data.
        try {
            param.putAll(DataCollector.shared.collect(environment, data, timer, context));
        } catch (Throwable error) {
            SdkLog.debug(null, "AdServiceBuilder: Error collecting data - " + error);
        }
        String lang = requestConfig.get("lang");
        if (lang != null) {
            param.put("lang", lang);
        }

        int sdkFlags = getSdkFlags(context);
        if (sdkFlags >= 0) {
            param.put("sdk_flags", String.valueOf(sdkFlags));
        }
        environment.getClass();
        // instance_id is present only if custom or collected params supplied it. It is logged so
        // it can be used for test-device setup.
        String instanceId = (String) param.get("instance_id");
        if (instanceId != null) {
            SdkLog.debug(null, "AdServiceBuilder: Device instanceId is " + instanceId + ". Use this value in adInstance.withTestDevices() to enable test mode on this device.");
        }
        return param;
    }

    /**
     * Runs one whole ad load on the calling thread and ends with one callback call, on either the
     * error path or the success path. params is changed in place because the built params are
     * merged into it. The urlPrefix URL is kept in AdRequestData, while each host attempt builds
     * its own https URL.
     */
    public void fetchAd(String urlPrefix, AdSlotConfig adInstance, Map<String, String> params, RequestMetrics timer, Context context, AdRequestContext requestContent) {
        params.putAll(buildRequestParams(adInstance, timer, context));
        String url = urlPrefix + adInstance.slotId + "/";
        String query = "";

        // Each pair is written as key=value, joined by '&'. Values are URL-encoded as UTF-8, keys
        // are written as they are, and pairs with a null value are skipped. The bytes go through
        // the deflater and then through Base64 without line breaks into byteOut. Pair order
        // follows the map's iteration order.
        try (ByteArrayOutputStream byteOut = new ByteArrayOutputStream()) {
            try (DeflaterOutputStream out = new DeflaterOutputStream(new Base64OutputStream(byteOut, Base64.NO_WRAP))) {
                boolean first = true;
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String value = entry.getValue();
                    if (value != null) {
                        String key = entry.getKey();
                        String encodedValue;
                        try {
                            encodedValue = URLEncoder.encode(value, "UTF-8");
                        } catch (Throwable error) {
                            // If encoding fails, the key is still written with an empty value, as
                            // "k=".
                            encodedValue = "";
                            SdkLog.debug(null, "UrlResolver: Unable to encode url - " + error.getMessage());
                        }
                        // The flag puts '&' only between pairs, so two pairs a=1 and b=2 give
                        // "a=1&b=2".
                        if (!first) {
                            out.write('&');
                        } else {
                            first = false;
                        }
                        // getBytes() uses the platform default charset, which is UTF-8 on Android.
                        out.write(key.getBytes());
                        out.write('=');
                        out.write(encodedValue.getBytes());
                    }
                }
            } catch (Throwable writeError) {
                try {
                    byteOut.close();
                } catch (Throwable closeError) {
                    writeError.addSuppressed(closeError);
                }

                throw writeError;
            }

            // By this point the inner try-with-resources has closed the deflater, which finishes
            // the compressed stream and flushes Base64 padding, so byteOut holds the complete
            // text.
            query = byteOut.toString();
        } catch (Throwable encodeError) {
            // On any encoding failure the error is reported and query stays "", so the request is
            // sent with an empty query.
            ErrorReporter.report(encodeError, new StringBuilder("EncryptionUtils: Cannot encode message - "), null);
        }

        AdRequestData data = new AdRequestData(url, query);

        com.unity3d.scar.adapter.common.h_2 adapter = requestContent.adapter;
        adapter.getClass();
        AdRequestLoader networkLoader = new AdRequestLoader();

        RequestMetrics metrics = requestContent.timer;
        // The timer starts before the host loop, and now marks the start of the first recorded
        // duration.
        metrics.start();
        long now = System.currentTimeMillis();

        StringBuilder itemBuilder = new StringBuilder();
        HashMap<String, String> requestHeaders = new HashMap<>();
        HttpResponse res = null;
        String ad = null;
        int index = 0;

        ArrayList<String> hostList = requestContent.hosts;
        // For an empty host list lastPos is -1, so the loop exits at once, res stays null and the
        // callback gets NO_RESPONSE.
        int lastPos = hostList.size() - 1;
        Context context1;

        // Try each host in turn until one returns VAST or JSON data
        while (true) {
            // Set before the exit check so context1 holds the request context after the loop, even
            // when no host was tried.
            context1 = requestContent.context;
            if (index > lastPos) {
                break;
            }
            String host = hostList.get(index);
            String hostUrl = AdLogger.concat("https://", host, "/mobile/");
            requestContent.resolver.getClass();
            hostUrl = hostUrl + ((AdSlotConfig) adapter.b).slotId + "/";

            HttpResponse r = networkLoader.load(context1, hostUrl, data.body, requestHeaders);
            ClickHandler handleResponse;
            // Only a successful load passes its body on; a failed one passes null. res keeps the
            // latest host's response for the error mapping after the loop.
            if (r.success) {
                handleResponse = new ClickHandler(r, false, (String) r.body, 9);
            } else {
                handleResponse = new ClickHandler(r, false, null, 9);
            }

            res = (HttpResponse) handleResponse.payload;
            ad = (String) handleResponse.target;

            // Data is valid when the trimmed text starts with "<VAST" or "<?xml", or starts with
            // '{' and ends with '}'. Null, blank or other text moves on to the next host.
            boolean isDataValid = false;

            if (ad == null) {
                SdkLog.debug(null, "AdResponseParser: Null data");
            } else {
                String adTrim = ad.trim();
                if (adTrim.length() == 0) {
                    SdkLog.debug(null, "AdResponseParser: Empty data");
                } else {
                    String adsResponseTrimmed = adTrim.trim();
                    if (!adsResponseTrimmed.startsWith("<VAST") && !adsResponseTrimmed.startsWith("<?xml")) {
                        if (adTrim.startsWith("{") && adTrim.endsWith("}")) {
                            //noinspection LoggingSimilarMessage
                            SdkLog.debug(null, "AdResponseParser: JSON is received");
                            isDataValid = true;
                        } else {
                            SdkLog.debug(null, "AdResponseParser: Unsupported data is received");
                        }
                    } else {
                        //noinspection LoggingSimilarMessage
                        SdkLog.debug(null, "AdResponseParser: Vast is received");
                        isDataValid = true;
                    }
                }
            }

            if (isDataValid) {
                break;
            } else {
                if (index == lastPos) {
                    // Clearing ad on the last host sends unsupported text to the error branch as
                    // well.
                    ad = null;
                    break;
                }

                // Failed hosts build up comma-separated and are sent with every later attempt.
                // After hosts a and b fail, the third request carries "X-Failed-Hosts: a,b".
                if (itemBuilder.length() != 0) {
                    itemBuilder.append(",");
                }

                itemBuilder.append(host);
                requestHeaders.put("X-Failed-Hosts", itemBuilder.toString());
                index++;
            }
        }

        LoadCompletion callback = requestContent.callback;
        if (ad == null) {
            AdLoadError error;
            // res is null here when the host list was empty.
            if (res == null) {
                error = AdLoadError.NO_RESPONSE;
            } else {
                // Status mapping: 403 gives FORBIDDEN, 404 gives NOT_FOUND, 408 and 504 give
                // TIMEOUT, 500 gives SERVER_ERROR, and 200 with unusable data gives
                // INVALID_RESPONSE. Any other code gives a new error such as "503 – <message>".
                int code = res.code;
                String description = code + " \u2013 " + (String) res.message;
                if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                    error = AdLoadError.FORBIDDEN;
                } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    error = AdLoadError.NOT_FOUND;
                } else if (code == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    error = AdLoadError.TIMEOUT;
                } else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    error = AdLoadError.SERVER_ERROR;
                } else if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    error = AdLoadError.TIMEOUT;
                } else if (code == HttpURLConnection.HTTP_OK) {
                    error = AdLoadError.INVALID_RESPONSE;
                } else {
                    error = new AdLoadError(description);
                }
            }
            callback.complete(null, error);
        } else {
            // Three durations are recorded: key 1 for the host loop from now, key 2 for parsing,
            // and key 3 for the adapter's e step alone.
            long after = System.currentTimeMillis();
            metrics.record(1, after - now);
            ArrayList<String> hosts = new ArrayList<>();
            ResponseParser parser;

            // The parser and the d step depend on the resolver in the adapter's a field, not on
            // this instance's type.
            AdRequestResolver typed = (AdRequestResolver) adapter.a;
            switch (typed.type) {
                case 3:
                    parser = new SimpleResponseParser();
                    break;

                case 5:
                    parser = new AdResponseParser(1);
                    break;

                default:
                    parser = new AdResponseParser(0);
                    break;
            }

            ResultHolder bData = new ResultHolder();
            // hosts and bData are handed to the parser and read afterwards. hosts goes to the
            // reporter comma-joined under "hosts", or as null when the list is empty.
            AdResponse adResponse = parser.parse(ad, data, null, (AdSlotConfig) adapter.b, (AdLoadSettings) adapter.c,
                    metrics, hosts, bData, context1);

            metrics.record(2, System.currentTimeMillis() - after);
            String mergedHosts = hosts.isEmpty() ? null : TextUtils.join(",", hosts);

            SplashLoadAction adDrm = requestContent.reporter;
            adDrm.put("hosts", mergedHosts);

            boolean useDrm;
            int currentType = typed.type;
            switch (currentType) {
                case 3:
                case 5:
                    useDrm = false;
                    break;

                default:
                    useDrm = true;
                    break;
            }

            if (useDrm) {
                adResponse = adapter.d(data.url, adResponse, parser, networkLoader, metrics, bData, context1);
            }
            after = System.currentTimeMillis();

            AdResponse adShow = adapter.e(adResponse, bData, context1);
            metrics.record(3, System.currentTimeMillis() - after);
            // The callback receives e's result together with the error left in bData.
            callback.complete(adShow, (AdLoadError) bData.error);
        }
    }
}
