/*
 * Turns an ad server's response into a parse result, along one of two paths chosen by the
 * constructor's variant: single ads, from VAST XML or JSON, or standard HTML banners, from JSON.
 * parseMarkup reads the raw text and fills or creates the result it was handed. It may also queue
 * follow-up requests on the request's additionalRequests list, either from VAST wrappers or from
 * "additionalData" entries, with the redirect depth capped at 5. It stores the response's
 * "mraid.js" script in mraidScript, which parseAd and parseStandardBanner later read, so markup
 * should be parsed before those two are called. Errors go to the ErrorListener, and some also go
 * to an ErrorReport tied to the ad index and source.
 */
package ad.clicks;

import mytarget.BackupAdCache;
import ads.bridge.ErrorReport;
import app.tabs.OmDataParser;
import app.wrapper.TaggedWrapper;
import listeners.ErrorListener;
import additional.AdditionalDataParser;
import banners.BannerDataParser;
import parsers.BaseAdParser;
import markup.MarkupSource;
import formatting.MessageFormatter;
import mediation.MediationResult;
import admanager.AdManager;
import tracking.EventTracker;
import logging.Logger;
import errorlog.ErrorLog;
import images.ImageResource;

import android.content.Context;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class AdResponseParser extends BaseAdParser implements AdParser {

    /**
     * Only the value 0 selects the single-ad paths. Every other value, not just 1, takes the
     * banner paths, because both parse methods test only for 0.
     */
    public final int variant;
    /**
     * Written by parseMarkup each time a JSON response is read, and replaced on each later one.
     * Read by parseAd (variant 0) and parseStandardBanner. Until JSON markup has been parsed it is
     * null, so banners built before then are never wrapped with MRAID.
     */
    public String mraidScript;

    // variant 0: single ad (VAST XML or JSON source)
    // variant 1: standard banner (JSON source)
    public AdResponseParser(int variant) {
        this.variant = variant;
    }

    /**
     * Builds a result from an already-decoded JSON ad object and returns null whenever no ad item
     * can be made, after reporting NO_BANNER.
     */
    @Override
    public ParseResult parseAd(JSONObject response, AdRequest request, AdConfig config,
                                ErrorListener listener, Context context) {
        if (variant == 0) {
            // The single ad is built by RewardLoadCallback from the JSON and the stored MRAID
            // script, so the script must already be set by an earlier parseMarkup call if it is
            // wanted.
            RewardLoadCallback rewardParser = new RewardLoadCallback(request, config, context, 1);
            AdItem item = rewardParser.load(response, mraidScript, listener);
            if (item == null) {
                listener.reportError(ParseError.NO_BANNER);
                return null;
            }
            SingleAdResult result = new SingleAdResult();
            result.item = item;
            return result;
        }

        // variant == 1
        try {
            JSONArray banners = new JSONArray();
            banners.put(response);
            JSONObject placementObject = new JSONObject();
            placementObject.put("banners", banners);
            JSONObject responseObject = new JSONObject();
            responseObject.put(config.placement, placementObject);
        } catch (Throwable t) {
            listener.reportError(ParseError.INVALID_JSON);
            return null;
        }

        // A fresh banner result starts with hasAdditionalAds set to true. Only a "settings" object
        // read in parseMarkup can change this.
        BannerResult bannerResult = new BannerResult();
        bannerResult.hasAdditionalAds = true;
        // The whole response object is treated as one banner description. parseStandardBanner
        // returns null for a non-html type or a missing source, and in that case the result is
        // dropped.
        OptionItem item = parseStandardBanner(response, request, config, listener, context);
        if (item != null) {
            bannerResult.banner = item;
        } else {
            listener.reportError(ParseError.NO_BANNER);
            bannerResult = null;
        }
        return bannerResult;
    }

    /**
     * Parses raw response text into the result passed in as previous, creating the result if
     * previous is null. On the single-ad path previous must be a SingleAdResult; on the banner
     * path it must be a BannerResult. The single-ad path returns previous unchanged, possibly
     * null, when nothing is found. The banner path returns null on every failure.
     */
    @Override
    public ParseResult parseMarkup(String data, AdRequest request, ParseResult previous,
                                    AdConfig config, MarkupContext context, MarkupSource source,
                                    ArrayList contexts, ErrorListener listener,
                                    Context androidContext) {
        if (variant == 0) {
            SingleAdResult result = (SingleAdResult) previous;
            // Detection is based only on the first characters after trimming. For example, "
            // <?xml ...>" or "<VAST version=...>" is treated as VAST, and anything else is parsed
            // as JSON. The data must be non-null.
            String trimmed = data.trim();
            boolean isVast = false;
            if (trimmed.startsWith("<VAST")) isVast = true;
            else if (trimmed.startsWith("<?xml")) isVast = true;

            if (isVast) {
                // VastParser collects ads, creatives, extensions, trackers and pending tracking
                // entries while the XML is walked. Only its ads list is read once the walk ends.
                VastParser vastParser = new VastParser(config, request);
                ArrayList<VastAd> vastAds = vastParser.ads;
                XmlPullParser xpp = Xml.newPullParser();
                // The labelled block lets a failure to set up the pull parser skip the whole walk
                // and go straight to building the banner from whatever ads have been collected.
                vast:
                {
                    try {
                        // Namespace processing is turned off, so tag names are compared as plain
                        // strings such as "VAST", "Ad" and "InLine".
                        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        xpp.setInput(new StringReader(data));
                    } catch (Throwable t) {
                        ErrorLog.logError(t, new StringBuilder("VastParser: Unable to parse VAST - "), null);
                        break vast;
                    }
                    AdRequest adRequest = vastParser.request;
                    // Extensions and creatives already carried by the parser's request are added
                    // before parsing. This lets a wrapper chain pass them down to the inline
                    // response that ends it. The extension list is copied first, while the
                    // creatives are appended directly.
                    ArrayList adRequestExtensions = adRequest.extensions;
                    ArrayList extensions = adRequestExtensions != null
                            ? new ArrayList(adRequestExtensions) : null;
                    ArrayList destExtensions = vastParser.extensions;
                    if (extensions != null) destExtensions.addAll(extensions);
                    ArrayList<Creative> adRequestCreatives = adRequest.creatives;
                    ArrayList<Creative> destCreatives = vastParser.creatives;
                    if (adRequestCreatives != null) destCreatives.addAll(adRequestCreatives);

                    int event = VastParser.nextEvent(xpp);
                    // The walk stops at the end of the document or when the helper returns
                    // Integer.MIN_VALUE. Each pass moves the parser forward with advance at the
                    // bottom of the loop.
                    while (event != XmlPullParser.END_DOCUMENT && event != Integer.MIN_VALUE) {
                        if (event == XmlPullParser.START_TAG) {
                            // Only the VAST > Ad > Wrapper/InLine nesting is acted on. Child
                            // elements are reached through nextChild, which keeps the loop inside
                            // the current element while START_TAGs follow.
                            if ("VAST".equalsIgnoreCase(xpp.getName())) {
                                while (VastParser.nextChild(xpp) == XmlPullParser.START_TAG) {
                                    int e2 = VastParser.nextEvent(xpp);
                                    if (e2 == XmlPullParser.START_TAG && "Ad".equals(xpp.getName())) {
                                        while (VastParser.nextChild(xpp) == XmlPullParser.START_TAG) {
                                            int e3 = VastParser.nextEvent(xpp);
                                            if (e3 != XmlPullParser.START_TAG) {
                                                // do nothing
                                            } else {
                                                String tagName = xpp.getName();
                                                // A Wrapper does not hold the media itself. It
                                                // points to another VAST document through
                                                // VASTAdTagURI, so the data read here is handed on
                                                // to a new child request.
                                                if ("Wrapper".equals(tagName)) {
                                                    vastParser.isWrapper = true;
                                                    Logger.log(null, "VastParser: VAST file contains wrapped ad information");
                                                    int redirectCnt = adRequest.redirectDepth;
                                                    // The depth limit allows at most five hops. A
                                                    // request at depth 4 makes a child at depth 5, and a
                                                    // wrapper found inside that child is skipped because
                                                    // 5 < 5 fails.
                                                    if (redirectCnt < 5) {
                                                        String vastAdTagUri = null;
                                                        while (VastParser.nextChild(xpp) == XmlPullParser.START_TAG) {
                                                            int e4 = VastParser.nextEvent(xpp);
                                                            if (e4 == XmlPullParser.START_TAG) {
                                                                String tn = xpp.getName();
                                                                if ("Impression".equals(tn)) {
                                                                    vastParser.parseImpression(xpp);
                                                                } else if ("Creatives".equals(tn)) {
                                                                    vastParser.parseCreatives(xpp);
                                                                } else if ("Extensions".equals(tn)) {
                                                                    vastParser.parseExtensions(xpp);
                                                                } else if ("VASTAdTagURI".equals(tn)) {
                                                                    // When there are several VASTAdTagURI elements, each
                                                                    // one overwrites the last, so the final one wins.
                                                                    vastAdTagUri = VastParser.readText(xpp);
                                                                } else if ("AdVerifications".equals(tn)) {
                                                                    vastParser.parseVerifications(xpp);
                                                                } else {
                                                                    VastParser.skipElement(xpp);
                                                                }
                                                            }
                                                        }
                                                        // The child request is built only when a URI was
                                                        // found. Without one, the impressions, creatives and
                                                        // extensions parsed above stay in the parser and are
                                                        // not forwarded.
                                                        if (vastAdTagUri != null) {
                                                            String sourceTag = adRequest.adTagId;
                                                            AdRequest wrapperRequest = new AdRequest(vastAdTagUri, null);
                                                            vastParser.wrapperRequest = wrapperRequest;
                                                            wrapperRequest.redirectDepth = redirectCnt + 1;
                                                            // The child receives the parser's own extension and
                                                            // creative lists as references, not copies. Anything
                                                            // added to them later through the child is therefore
                                                            // shared.
                                                            wrapperRequest.extensions = destExtensions;
                                                            wrapperRequest.omWrapper = vastParser.wrapper;
                                                            // An empty or null adTagId on the parent falls back
                                                            // to the parser's defaultSource.
                                                            wrapperRequest.adTagId = android.text.TextUtils.isEmpty(sourceTag)
                                                                    ? vastParser.defaultSource : sourceTag;
                                                            AdRequest wr = vastParser.wrapperRequest;
                                                            wr.creatives = destCreatives;
                                                            // Every player-behaviour override (close, pause,
                                                            // seek, skip, track change, links, close delay,
                                                            // replay, ad choices, label) is copied from the
                                                            // parent as it is, so a value left unset stays unset
                                                            // down the chain.
                                                            wr.allowClose = adRequest.allowClose;
                                                            wr.hasPause = adRequest.hasPause;
                                                            wr.allowSeek = adRequest.allowSeek;
                                                            wr.allowSkip = adRequest.allowSkip;
                                                            wr.allowTrackChange = adRequest.allowTrackChange;
                                                            wr.directLink = adRequest.directLink;
                                                            wr.openInBrowser = adRequest.openInBrowser;
                                                            wr.allowCloseDelay = adRequest.allowCloseDelay;
                                                            wr.allowReplay = adRequest.allowReplay;
                                                            wr.adChoices = adRequest.adChoices;
                                                            wr.sourceLabel = adRequest.sourceLabel;
                                                            EventTracker wrTracker = wr.tracker;
                                                            // The child's tracker combines the trackers parsed
                                                            // from this wrapper, the pending entries, and the
                                                            // parent request's tracker, which is merged in last.
                                                            wrTracker.add(vastParser.trackers);
                                                            ((HashSet) wrTracker.items).addAll(vastParser.pending);
                                                            wrTracker.merge(adRequest.tracker, -1.0f);
                                                            // additionalRequests
                                                            AdRequest child = vastParser.wrapperRequest;
                                                            ArrayList<AdRequest> additional = adRequest.additionalRequests;
                                                            // The child request is queued on the parent's
                                                            // additionalRequests so it can be loaded later. This
                                                            // method does not load it.
                                                            additional.add(child);
                                                        } else {
                                                            Logger.log(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                                        }
                                                    } else {
                                                        Logger.log(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                                        // Without this skip, the Wrapper's children would be
                                                        // read as if they sat directly under Ad.
                                                        VastParser.skipElement(xpp);
                                                    }
                                                } else if ("InLine".equals(tagName)) {
                                                    // An InLine element holds the ad content itself, so
                                                    // no child request is made.
                                                    vastParser.isWrapper = false;
                                                    Logger.log(null, "VastParser: VAST file contains inline ad information.");
                                                    while (VastParser.nextChild(xpp) == XmlPullParser.START_TAG) {
                                                        int e4 = VastParser.nextEvent(xpp);
                                                        if (e4 != XmlPullParser.START_TAG) continue;
                                                        String tn = xpp.getName();
                                                        if ("Impression".equals(tn)) {
                                                            vastParser.parseImpression(xpp);
                                                        } else if ("Creatives".equals(tn)) {
                                                            vastParser.parseCreatives(xpp);
                                                        } else if ("Extensions".equals(tn)) {
                                                            vastParser.parseExtensions(xpp);
                                                        } else if ("AdVerifications".equals(tn)) {
                                                            vastParser.parseVerifications(xpp);
                                                        } else {
                                                            VastParser.skipElement(xpp);
                                                        }
                                                    }
                                                    // distribute trackers/creatives to all vast ads
                                                    for (int k = 0; k < vastAds.size(); k++) {
                                                        VastAd vastAd = vastAds.get(k);
                                                        EventTracker vTracker = vastAd.tracker;
                                                        // The request's tracker is merged at each ad's own
                                                        // offset, so the same request-level tracking lines
                                                        // up with each ad's timing.
                                                        vTracker.merge(adRequest.tracker, vastAd.offset);
                                                        String sourceTag = adRequest.adTagId;
                                                        if (android.text.TextUtils.isEmpty(sourceTag)) {
                                                            sourceTag = vastParser.defaultSource;
                                                        }
                                                        vastAd.source = sourceTag;
                                                        // Pending entries are added with addTracking against
                                                        // this particular ad, so each ad gets its own set of
                                                        // them.
                                                        for (TrackingEntry pe : (ArrayList<TrackingEntry>) vastParser.pending) {
                                                            vastParser.addTracking(pe.event, pe.url, vastAd);
                                                        }
                                                        vTracker.add(vastParser.trackers);
                                                        for (Creative creative : (ArrayList<Creative>) vastParser.creatives) {
                                                            vastAd.creatives.add(creative);
                                                        }
                                                        // Extensions go only to the first ad, the one later
                                                        // used to build the banner, so they are not repeated
                                                        // on the others.
                                                        if (k == 0) {
                                                            vTracker.add(vastParser.extensions);
                                                        }
                                                        vastAd.wrapper = vastParser.wrapper;
                                                    }
                                                } else {
                                                    // Tags other than Wrapper and InLine inside an Ad
                                                    // are skipped whole.
                                                    VastParser.skipElement(xpp);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        event = VastParser.advance(xpp);
                    }
                }

                // Only the first collected ad is turned into a banner. Any further ads are ignored
                // here.
                if (!vastAds.isEmpty()) {
                    if (result == null) result = new SingleAdResult();
                    VastAd vastAd = vastAds.get(0);
                    AdBannerSettings banner = new AdBannerSettings();
                    banner.url = vastAd.getUrl();
                    banner.style = vastAd;
                    // The banner index is fixed at 1 for this single-ad result.
                    banner.index = 1;
                    banner.skipOffset = vastAd.skipOffset;
                    banner.duration = vastAd.duration;
                    // The ad-choices wrapper and the overrides below come from the method's
                    // request argument, not from the VAST parser's request.
                    banner.tagged = request.adChoices;
                    Boolean reqClose = request.allowClose;
                    // A null Boolean on the request means no override, so the value parsed from
                    // VAST is kept.
                    if (reqClose != null) vastAd.allowClose = reqClose;
                    Boolean reqPause = request.hasPause;
                    if (reqPause != null) vastAd.hasPause = reqPause;
                    Boolean reqReplay = request.allowReplay;
                    if (reqReplay != null) vastAd.allowReplay = reqReplay;
                    Boolean reqDirect = request.directLink;
                    if (reqDirect != null) banner.directLink = reqDirect;
                    Boolean reqBrowser = request.openInBrowser;
                    if (reqBrowser != null) banner.openInBrowser = reqBrowser;
                    float reqDelay = request.allowCloseDelay;
                    // A negative delay means no override. For example, -1 keeps the VAST close
                    // delay, while 0.0 or 3.0 replaces it, because the test is >= 0.
                    if (reqDelay >= 0.0f) vastAd.closeDelay = reqDelay;
                    EventTracker vastTracker = vastAd.tracker;
                    // Only "click" and "ctaClick" tracking is copied onto the banner. All other
                    // events stay on the VAST ad, which is kept as the banner's style.
                    ArrayList clicks = vastTracker.get("click");
                    banner.tracker.add(clicks);
                    clicks = vastTracker.get("ctaClick");
                    banner.tracker.add(clicks);
                    result.item = banner;
                    // A wrapper already set on the banner is kept; only a missing one is filled in
                    // from the ad.
                    if (banner.wrapper == null) banner.wrapper = vastAd.wrapper;
                    // Creatives are scanned over a copy of the list, and the first usable one
                    // becomes the banner's companion content.
                    ArrayList<Creative> creatives = new ArrayList(vastAd.creatives);
                    Iterator<Creative> iter = creatives.iterator();
                    AdItem content = null;
                    while (iter.hasNext()) {
                        Creative creative = iter.next();
                        String innerHtml = creative.label;
                        EventTracker creativeTracker = creative.tracker;
                        // For each creative, an HTML label takes precedence over an image URL, so
                        // a creative that has both becomes a VideoProgressState, not an ImageAd.
                        if (innerHtml != null) {
                            VideoProgressState ad = new VideoProgressState();
                            ad.delivery = creative.delivery;
                            ad.label = creative.label;
                            ad.tracker.merge(creativeTracker, 0.0f);
                            ad.priority = creative.priority;
                            content = ad;
                        } else if (creative.url != null) {
                            // An image creative becomes an ImageAd holding exactly one image, at
                            // the creative's width and height.
                            ImageAd ad2 = new ImageAd();
                            ad2.delivery = creative.delivery;
                            String url = creative.url;
                            if (url != null) {
                                int w = creative.width;
                                int h = creative.height;
                                ImageResource img = new ImageResource(url);
                                img.width = w;
                                img.height = h;
                                ad2.images.add(img);
                                ad2.tracker.merge(creativeTracker, 0.0f);
                                ad2.priority = creative.priority;
                            }
                            content = ad2;
                        } else {
                            // Creatives that have neither a label nor a URL are passed over and
                            // the scan goes on to the next one.
                            continue;
                        }
                        if (content != null) {
                            banner.content = content;
                            break;
                        }
                    }
                } else {
                    // NO_VAST is also reported when the XML could not be read at all, since no ads
                    // were collected in that case.
                    listener.reportError(ParseError.NO_VAST);
                }
            } else {
                // extractJson may use the markup context, source and contexts list to get JSON out
                // of the text. A null return means there was nothing usable.
                JSONObject json = BaseAdParser.extractJson(data, context, source, contexts, listener);
                if (json == null) {
                    listener.reportError(ParseError.NO_RESPONSE);
                } else {
                    if (result == null) result = new SingleAdResult();
                    // The script is stored on the instance, so it also affects later parseAd and
                    // parseStandardBanner calls.
                    mraidScript = json.optString("mraid.js");
                    String placement = config.placement;
                    JSONObject placeObj;
                    // The two fullscreen-style placements share a lookup order. For example, a
                    // "rewarded" placement whose JSON has only a "fullscreen" object still uses
                    // that object. Any other placement uses the key equal to its own name.
                    if ("fullscreen".equals(placement) || "rewarded".equals(placement)) {
                        placeObj = json.optJSONObject("fullscreen");
                        if (placeObj == null) {
                            placeObj = json.optJSONObject("rewarded");
                        }
                    } else {
                        placeObj = json.optJSONObject(placement);
                    }

                    if (placeObj == null) {
                        // When the placement has no object, a "mediation" object is tried, but
                        // only if mediation is enabled in the config.
                        if (config.mediationEnabled) {
                            JSONObject mediationObj = json.optJSONObject("mediation");
                            if (mediationObj != null) {
                                BackupAdCache cacheParser = new BackupAdCache(this, request, config, androidContext);
                                MediationResult result2 = cacheParser.parse(mediationObj, listener);
                                if (result2 != null) result.mediation = result2;
                            }
                        }
                        // The result is returned after the report, and it carries the mediation
                        // data when some was parsed.
                        listener.reportError(ParseError.NO_MEDIATION);
                        return result;
                    }

                    JSONArray banners = placeObj.optJSONArray("banners");
                    if (banners != null && banners.length() > 0) {
                        // Only the first banner entry is read. If that entry is not a JSON object,
                        // the result comes back without an item.
                        JSONObject val = banners.optJSONObject(0);
                        if (val == null) return result;
                        String oppType = val.optString("type", "");
                        // An "additionalData" entry does not hold an ad. It describes another
                        // request to make, and the result is returned without an item.
                        if ("additionalData".equals(oppType)) {
                            AdditionalDataParser dataParser = new AdditionalDataParser(request, config, androidContext);
                            int redirectCnt = request.redirectDepth;
                            AdRequest child = null;
                            // This uses the same depth cap as VAST wrappers: a request at depth 4
                            // can still make a child at depth 5, but a request at depth 5 cannot.
                            if (redirectCnt < 5) {
                                // The entry's "id" defaults to the request's additionalId when it
                                // is absent.
                                int adId = val.optInt("id", request.additionalId);
                                String url = val.optString("url");
                                if (!android.text.TextUtils.isEmpty(url)) {
                                    AdRequest newReq = new AdRequest(url, null);
                                    child = newReq;
                                    newReq.redirectDepth = redirectCnt + 1;
                                    newReq.additionalId = adId;
                                    // These three flags fall back to the defaults already set on
                                    // the new request when the JSON key is absent.
                                    newReq.doAfter = val.optBoolean("doAfter", newReq.doAfter);
                                    newReq.emptyResponseId = val.optInt("doOnEmptyResponseFromId", newReq.emptyResponseId);
                                    newReq.isMidrollPoint = val.optBoolean("isMidrollPoint", newReq.isMidrollPoint);

                                    // Apply request-level overrides when present, otherwise from JSON
                                    float allowCloseDelay = request.allowCloseDelay;
                                    if (allowCloseDelay < 0.0f) allowCloseDelay = (float) val.optDouble("allowCloseDelay", newReq.allowCloseDelay);
                                    newReq.allowCloseDelay = allowCloseDelay;

                                    Boolean allowClose = request.allowClose;
                                    // The has() check keeps an absent key as null. Without it,
                                    // optBoolean would turn the absence into false. For example, a
                                    // null request value with "allowClose": false in the JSON
                                    // gives false, while a request value of true gives true
                                    // whatever the JSON says.
                                    if (allowClose == null && val.has("allowClose")) allowClose = val.optBoolean("allowClose");
                                    newReq.allowClose = allowClose;

                                    Boolean hasPause = request.hasPause;
                                    if (hasPause == null && val.has("hasPause")) hasPause = val.optBoolean("hasPause");
                                    newReq.hasPause = hasPause;

                                    Boolean allowSeek = request.allowSeek;
                                    if (allowSeek == null && val.has("allowSeek")) allowSeek = val.optBoolean("allowSeek");
                                    newReq.allowSeek = allowSeek;

                                    Boolean allowSkip = request.allowSkip;
                                    if (allowSkip == null && val.has("allowSkip")) allowSkip = val.optBoolean("allowSkip");
                                    newReq.allowSkip = allowSkip;

                                    Boolean allowTrackChange = request.allowTrackChange;
                                    if (allowTrackChange == null && val.has("allowTrackChange")) allowTrackChange = val.optBoolean("allowTrackChange");
                                    newReq.allowTrackChange = allowTrackChange;

                                    Boolean openInBrowser = request.openInBrowser;
                                    if (openInBrowser == null && val.has("openInBrowser")) openInBrowser = val.optBoolean("openInBrowser");
                                    newReq.openInBrowser = openInBrowser;

                                    Boolean directLink = request.directLink;
                                    if (directLink == null && val.has("directLink")) directLink = val.optBoolean("directLink");
                                    newReq.directLink = directLink;

                                    Boolean allowReplay = request.allowReplay;
                                    if (allowReplay == null && val.has("allowReplay")) allowReplay = val.optBoolean("allowReplay");
                                    newReq.allowReplay = allowReplay;

                                    Boolean allowBackButton = request.allowBackButton;
                                    if (allowBackButton == null && val.has("allowBackButton")) allowBackButton = val.optBoolean("allowBackButton");
                                    newReq.allowBackButton = allowBackButton;

                                    Boolean automute = request.automute;
                                    if (automute == null && val.has("automute")) automute = val.optBoolean("automute");
                                    newReq.automute = automute;

                                    Boolean autoplay = request.autoplay;
                                    if (autoplay == null && val.has("autoplay")) autoplay = val.optBoolean("autoplay");
                                    newReq.autoplay = autoplay;

                                    int style = request.style;
                                    // style and clickArea use a negative value as unset. A request
                                    // value of 2 is kept, while -1 is replaced by the JSON value
                                    // or by the new request's default.
                                    if (style < 0) style = val.optInt("style", newReq.style);
                                    newReq.style = style;

                                    int clickArea = request.clickArea;
                                    if (clickArea < 0) clickArea = val.optInt("clickArea", newReq.clickArea);
                                    newReq.clickArea = clickArea;

                                    Boolean logErrors = request.logErrors;
                                    if (logErrors == null && val.has("logErrors")) logErrors = val.optBoolean("logErrors");
                                    newReq.logErrors = logErrors;

                                    float point = request.point;
                                    // A negative point taken from JSON is reported with its value
                                    // and stored as -1.0.
                                    if (point < 0.0f && val.has("point")) {
                                        // For example, "point": -3 produces the message "Wrong
                                        // value -3.0 for point in additionalData object". When the
                                        // request's point is negative and the JSON has no "point"
                                        // key, the request's own value is kept without being
                                        // reset.
                                        point = (float) val.optDouble("point");
                                        if (point < 0.0f) {
                                            String serviceSource = request.sourceName;
                                            ErrorReport report = new ErrorReport("Bad value");
                                            report.message = "Wrong value " + point + " for point in additionalData object";
                                            report.index = config.adIndex;
                                            report.source = serviceSource != null ? serviceSource : request.sourceUrl;
                                            report.report(androidContext);
                                            point = -1.0f;
                                        }
                                    }
                                    newReq.point = point;

                                    float pointP = request.pointP;
                                    if (pointP < 0.0f && val.has("pointP")) {
                                        pointP = (float) val.optDouble("pointP");
                                        // pointP must lie between 0 and 100 inclusive. For
                                        // example, 150 or -5 is reported and stored as -1.0, while
                                        // 100 is accepted.
                                        if (pointP < 0.0f || pointP > 100.0f) {
                                            String msg = "Wrong value " + pointP + " for pointP in additionalData object";
                                            String serviceSource = request.sourceName;
                                            ErrorReport report = new ErrorReport("Bad value");
                                            report.message = msg;
                                            report.index = config.adIndex;
                                            report.source = serviceSource != null ? serviceSource : request.sourceUrl;
                                            report.report(androidContext);
                                            pointP = -1.0f;
                                        }
                                    }
                                    newReq.pointP = pointP;

                                    ArrayList extensions = request.extensions;
                                    // The request's extensions are copied before being added, so
                                    // later changes to the new request's list do not reach the
                                    // parent's list.
                                    ArrayList extCopy = extensions != null ? new ArrayList<>(extensions) : null;
                                    ArrayList newExt = newReq.extensions;
                                    if (newExt == null) newReq.extensions = extCopy;
                                    else if (extCopy != null) newExt.addAll(extCopy);

                                    TaggedWrapper omWrapper = request.omWrapper;
                                    JSONObject omData = val.optJSONObject("omdata");
                                    // An "omdata" object is merged onto the parent's wrapper by
                                    // OmDataParser. When there is none, the parent's wrapper is
                                    // passed on unchanged.
                                    if (omData != null) {
                                        omWrapper = new OmDataParser(config, request.sourceUrl, true, androidContext)
                                                .merge(omWrapper, omData);
                                    }
                                    newReq.omWrapper = omWrapper;

                                    JSONArray stats = val.optJSONArray("serviceStatistics");
                                    if (stats != null) {
                                        for (int i = 0; i < stats.length(); i++) {
                                            JSONObject sj = stats.optJSONObject(i);
                                            // Entries in "serviceStatistics" that are not objects,
                                            // or that do not parse, are skipped without a report.
                                            if (sj == null) continue;
                                            ServiceStatistic stat = dataParser.parseStatistic(sj, -1.0f);
                                            if (stat != null) newReq.serviceStatistics.add(stat);
                                        }
                                    }

                                    String newId = String.valueOf(newReq.additionalId);
                                    // The tracking read from the entry is filed under the new
                                    // request's additionalId, given as a string.
                                    dataParser.parseTracking(newReq.tracker, val, newId, -1.0f);

                                    TaggedWrapper adChoices = request.adChoices;
                                    // Ad choices from the JSON are built only when the parent
                                    // request has none.
                                    if (adChoices == null) {
                                        JSONObject choicesObj = val.optJSONObject("adChoices");
                                        if (choicesObj != null) {
                                            int index = config.adIndex;
                                            // Errors are logged unless logErrors was explicitly
                                            // set to false, either on the request or in the JSON.
                                            boolean shouldLog = (logErrors != null) ? logErrors : true;
                                            adChoices = AdManager.createAdChoices(choicesObj, null, newReq.sourceName, index, shouldLog, androidContext);
                                        }
                                    }
                                    newReq.adChoices = adChoices;

                                    String label = request.sourceLabel;
                                    // The JSON key for the label is "advertisingLabel", and it is
                                    // read only when the request carries no label.
                                    if (label == null && val.has("advertisingLabel")) label = val.optString("advertisingLabel");
                                    newReq.sourceLabel = label;
                                } else {
                                    // A missing or empty url means no child request is made. The
                                    // problem is sent both to the listener and as a "Required
                                    // field" report naming the id.
                                    listener.reportError(ParseError.NO_URL);
                                    String msg = "No url in additionalData Id = " + adId;
                                    String serviceSource = request.sourceName;
                                    ErrorReport report = new ErrorReport("Required field");
                                    report.message = msg;
                                    report.index = config.adIndex;
                                    report.source = serviceSource != null ? serviceSource : request.sourceUrl;
                                    report.report(androidContext);
                                }
                            } else {
                                // No ErrorReport is sent here, only the listener error and a log
                                // line.
                                listener.reportError(ParseError.TOO_MANY_REDIRECTS);
                                Logger.log(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                            }
                            // The child is queued only when it was fully built, which needs both
                            // the depth check and a url to pass.
                            if (child != null) {
                                request.additionalRequests.add(child);
                            }
                            return result;
                        }

                        // Fall through to normal ad parser
                        RewardLoadCallback rewardParser = new RewardLoadCallback(request, config, androidContext, 1);
                        // Any other first banner is built as a single ad, using the script stored
                        // just above. A null item leaves the result without one, and no error is
                        // reported here.
                        AdItem item = rewardParser.load(val, mraidScript, listener);
                        if (item != null) {
                            result.item = item;
                        }
                        return result;
                    }
                    // This error is reached when the placement object has no "banners" array or
                    // the array is empty.
                    listener.reportError(ParseError.NO_BANNER);
                }
            }
            return result;
        }

        // variant == 1
        BannerResult result = (BannerResult) previous;
        // Unlike the single-ad path, every failure on this banner path returns null rather than
        // the result passed in.
        JSONObject json = BaseAdParser.extractJson(data, context, source, contexts, listener);
        if (json == null) {
            listener.reportError(ParseError.NO_RESPONSE);
            return null;
        }
        // A new banner result starts with hasAdditionalAds set to true, to match parseAd.
        if (result == null) {
            result = new BannerResult();
            result.hasAdditionalAds = true;
        }
        // The script has to be stored before parseStandardBanner is called below, because that
        // method reads it from the field.
        mraidScript = json.optString("mraid.js");
        String placement = config.placement;
        JSONObject background;
        // Banner sizes fall back to the generic "standard" object first. For example,
        // "standard_320x50" tries "standard" and then "standard_320x50". The plain "standard"
        // placement tries both sizes after itself, 320x50 first. The placement must be non-null
        // for the switch.
        switch (placement) {
            case "standard_728x90":
                background = json.optJSONObject("standard");
                if (background == null) background = json.optJSONObject("standard_728x90");
                break;
            case "standard_320x50":
                background = json.optJSONObject("standard");
                if (background == null) background = json.optJSONObject("standard_320x50");
                break;
            case "standard":
                background = json.optJSONObject("standard");
                if (background == null) background = json.optJSONObject("standard_320x50");
                if (background == null) background = json.optJSONObject("standard_728x90");
                break;
            default:
                background = json.optJSONObject(placement);
                break;
        }
        if (background == null) {
            // Mediation is used only when it is enabled and its object parses. Only then is a
            // result returned without a banner.
            if (config.mediationEnabled) {
                JSONObject mediationObj = json.optJSONObject("mediation");
                if (mediationObj != null) {
                    BackupAdCache parser = new BackupAdCache(this, request, config, androidContext);
                    MediationResult mediation = parser.parse(mediationObj, listener);
                    if (mediation != null) {
                        result.mediation = mediation;
                        return result;
                    }
                }
            }
            listener.reportError(ParseError.NO_MEDIATION);
            return null;
        }

        JSONArray banners = background.optJSONArray("banners");
        if (banners == null || banners.length() <= 0) {
            listener.reportError(ParseError.NO_BANNER);
            return null;
        }
        // The optional "settings" object can override hasAdditionalAds, and the value already on
        // the result is kept as the default when the key is absent.
        JSONObject settings = background.optJSONObject("settings");
        if (settings != null) {
            result.hasAdditionalAds = settings.optBoolean("hasAdditionalAds", result.hasAdditionalAds);
        }
        if (banners.length() <= 0) {
            listener.reportError(ParseError.NO_BANNER);
            return null;
        }
        // Only the first banner entry is used, and it must be a JSON object.
        JSONObject val = banners.optJSONObject(0);
        if (val == null) {
            listener.reportError(ParseError.NO_BANNER);
            return null;
        }
        // When the banner cannot be built, the result is discarded, including any flags set on it
        // above.
        OptionItem item = parseStandardBanner(val, request, config, listener, androidContext);
        if (item != null) {
            result.banner = item;
        } else {
            listener.reportError(ParseError.NO_BANNER);
            result = null;
        }
        return result;
    }

    // Parses a standard HTML banner; returns null when the type is unsupported or no source is present
    public OptionItem parseStandardBanner(JSONObject json, AdRequest request, AdConfig config,
                                          ErrorListener listener, Context context) {
        // BannerDataParser fills the shared fields through parseCommon. Only html banners are
        // accepted, and the item is returned with its label set to the final markup.
        BannerDataParser dataParser = new BannerDataParser(request, config, context, 3);
        OptionItem opt = new OptionItem();
        // 60 is used unless a valid "timeout" of at least 5 is given.
        opt.count = 60; // default timeout
        // The script is read once into a local at the start, so the value used is the one stored
        // by the latest parseMarkup.
        String mraid = mraidScript;
        dataParser.parseCommon(json, opt);
        // required decides whether problems below are also sent as ErrorReports; the listener and
        // log are used either way.
        boolean required = opt.required;
        // A type other than "html", including null, is logged and the banner is rejected.
        if (!"html".equals(opt.type)) {
            Logger.log(null, "StandardAdBannerParser: Standard banner with unsupported type " + opt.type);
            opt = null;
        } else {
            if (json.has("timeout")) {
                int timeout = json.optInt("timeout");
                // For example, "timeout": 10 gives 10, while "timeout": 3 keeps 60 and formats an
                // error that is reported only for required banners.
                if (timeout >= 5) {
                    opt.count = timeout;
                } else {
                    String errorMsg = MessageFormatter.format(timeout, "Wrong banner timeout: ");
                    String field = opt.sourceField;
                    if (required) {
                        String serviceSource = request.sourceName;
                        ErrorReport report = new ErrorReport("Required field");
                        report.message = errorMsg;
                        report.index = config.adIndex;
                        report.sourceField = field;
                        report.source = serviceSource != null ? serviceSource : request.sourceUrl;
                        report.report(context);
                    }
                }
            }
            // A missing or empty source rejects the banner.
            String src = BannerDataParser.extractSource(json, listener);
            if (!android.text.TextUtils.isEmpty(src)) {
                // When a script is present, it is kept in description and the source is wrapped
                // with it. If wrapping returns null, the raw source is used and the type stays
                // "html".
                if (!android.text.TextUtils.isEmpty(mraid)) {
                    opt.description = mraid;
                    String wrapped = BannerDataParser.wrapMraid(mraid, src);
                    if (wrapped != null) {
                        opt.label = wrapped;
                        opt.type = "mraid";
                        src = wrapped;
                    }
                }
                // The label set during MRAID wrapping is overwritten here either way. It ends up
                // as the chosen source, passed through wrapHtml when an MRAID config is present.
                opt.label = (opt.mraidConfig != null) ? MraidHelper.wrapHtml(src) : src;
            } else {
                // A missing source is always reported to the listener, and sent as an ErrorReport
                // only for required banners.
                listener.reportError(ParseError.NO_SOURCE);
                String field = opt.sourceField;
                if (required) {
                    String serviceSource = request.sourceName;
                    ErrorReport report = new ErrorReport("Required field");
                    report.message = "Banner has no source field";
                    report.index = config.adIndex;
                    report.sourceField = field;
                    report.source = serviceSource != null ? serviceSource : request.sourceUrl;
                    report.report(context);
                }
                opt = null;
            }
        }
        return opt;
    }
}
