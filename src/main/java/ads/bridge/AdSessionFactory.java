/*
 * Builds Open Measurement objects for an ad: a session config from the ad type, verification
 * resources from script entries, an HTML or native session context, and media events. An adType of
 * 2 takes the HTML path in createAdSessionContext and the no-op path in createMediaEvents.
 * Validation errors in the builders are logged and turned into null or an empty list instead of
 * being thrown. createMediaEvents is the exception: it throws on a bad session state and stores
 * what it creates on the session, so it succeeds at most once per session.
 */
package ads.bridge;

import kotlin.collections.CollectionsKt;
import app.dispatch.ScrollChangeListener;
import enums.AdTypeMapping;
import logging.LogHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AdSessionFactory {

  /**
   * The ad type is turned into a slot number through AdTypeMapping.ordinal and CreativeTypeMap.
   * Slots 1 and 5 map to native display, 2 to HTML display, 3 to video and 4 to audio. The owner
   * is NONE only for slot 2 and NATIVE for the other four slots. For example, slot 3 gives
   * ScrollChangeListener(2, VIDEO, NATIVE). An IllegalArgumentException is logged and returns
   * null.
   */
  public static ScrollChangeListener buildVideoConfig(int adType) {
    try {
      int[] mapping = CreativeTypeMap.values;
      CreativeType creativeType;
      switch (mapping[AdTypeMapping.ordinal(adType)]) {
        case 1:
        case 5:
          creativeType = CreativeType.NATIVE_DISPLAY;
          break;
        case 3:
          creativeType = CreativeType.VIDEO;
          break;
        case 4:
          creativeType = CreativeType.AUDIO;
          break;
        case 2:
          creativeType = CreativeType.HTML_DISPLAY;
          break;
        default:
          // Any slot outside 1 to 5 has no creative type and is rejected here.
          throw new UnknownTypeException(0);
      }
      ImpressionOwner owner;
      switch (mapping[AdTypeMapping.ordinal(adType)]) {
        case 1:
        case 3:
        case 4:
        case 5:
          owner = ImpressionOwner.NATIVE;
          break;
        case 2:
          owner = ImpressionOwner.NONE;
          break;
        default:
          throw new UnknownTypeException(0);
      }

      if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT) {
        throw new IllegalArgumentException(
            "ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
      }
      return new ScrollChangeListener(2, creativeType, owner);
    } catch (IllegalArgumentException e) {
      Validator.logError(OmSdkLog.tag, "buildAdSessionVideoConfig error: " + e);
      return null;
    }
  }

  /**
   * The result holds the resources built from omSdkUrls first, and only when omEnabled is true,
   * followed by every entry of verificationMap unchanged. If any script fails, the whole built
   * batch is replaced by an empty list, but verificationMap is still appended. For example, with
   * three scripts where the second has an empty vendorKey, none of the three is kept.
   */
  public static ArrayList buildVerificationResources(
      List verificationMap, List omSdkUrls, boolean omEnabled) {
    ArrayList result = new ArrayList();
    if (omEnabled) {
        Collection resources;
        try {
            // Kotlin's collectionSizeOrDefault presizes the list from the input's size, or uses 10
            // when the input is not a Collection.
            ArrayList resourceList = new ArrayList(CollectionsKt.collectionSizeOrDefault(omSdkUrls, 10));
            resources = resourceList;

            for (VerificationScript js : (List<VerificationScript>) omSdkUrls) {
                String urlString = js.url;
                URL resourceUrl;

                try {
                    // A malformed URL is logged and left null, and the null check below then
                    // rejects that entry.
                    resourceUrl = new URL(urlString);
                } catch (Exception urlError) {
                    Validator.logError(OmSdkLog.tag, "buildVerificationResources invalid url: " + urlError);
                    resourceUrl = null;
                }
                String vendorKey = js.vendorKey;
                String parameters = js.verificationParameters;
                Validator.requireNonEmpty(vendorKey, "VendorKey is null or empty");
                Validator.requireNonNull(resourceUrl, "ResourceURL is null");
                Validator.requireNonEmpty(parameters, "VerificationParameters is null or empty");
                resourceList.add(new VerificationResource(vendorKey, resourceUrl, parameters));
            }
        } catch (Exception buildError) {
            LogHelper.log("buildVerificationResources error: ", OmSdkLog.tag, buildError);
            resources = CollectionsKt.emptyList();
        }
        result.addAll(resources);
    }

      result.addAll(verificationMap);
    return result;
  }

  /**
   * An adType of 2 builds an HTML context from partner and contentUrl alone and ignores the script
   * and resource arguments. Any other type builds a native context from the partner, the script
   * and the merged verification resources. The method returns null when an
   * IllegalArgumentException is raised.
   */
  public static AdSessionContext createAdSessionContext(
      WebViewBridge partner,
      String omSdkScript,
      List resources,
      boolean omEnabled,
      List omSdkUrls,
      int adType,
      HtmlAdContent contentUrl) {
    AdSessionContext context = null;
    if (adType == 2) {
      try {
        Validator.requireNonNull(partner, "Partner is null");
        context = new AdSessionContext(partner, contentUrl, null, null, ContextType.HTML);
      } catch (IllegalArgumentException e) {
        Validator.logError(OmSdkLog.tag, "buildHtmlContext error: " + e);
      }
    } else {
      try {
        // The resources are built before partner and script are checked, so any failure in
        // building them is already logged by then.
        List list = buildVerificationResources(resources, omSdkUrls, omEnabled);
        Validator.requireNonNull(partner, "Partner is null");
        Validator.requireNonNull(omSdkScript, "OM SDK JS script content is null");
        context = new AdSessionContext(partner, null, omSdkScript, list, ContextType.NATIVE);
      } catch (IllegalArgumentException e) {
        Validator.logError(OmSdkLog.tag, "buildNativeContext error: " + e);
      }
    }
    return context;
  }

  /**
   * An adType of 2 returns null and leaves the session untouched. Otherwise the checks run in
   * order: the impression owner must be NATIVE, the session must not be started, it must pass
   * validateSession, and it must have no MediaEvents yet.
   */
  public static MediaEvents createMediaEvents(int adType, AdSessionImpl session) {
    MediaEvents remoteMediaEvent = null;
    if (adType != 2) {
      ImpressionOwner ao = (ImpressionOwner) session.config.impressionOwner;
      if (ImpressionOwner.NATIVE != ao) {
        throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
      }
      if (session.started) {
        throw new IllegalStateException("AdSession is started");
      }
      Validator.validateSession(session);
      SessionInternal internal = session.sessionInternal;
      if ((internal.mediaEvents != null)) {
        throw new IllegalStateException("MediaEvents already exists for AdSession");
      }
      remoteMediaEvent = new MediaEvents(session);
      // Recording the new instance here makes any later call for this session fail the "already
      // exists" check.
      internal.mediaEvents = remoteMediaEvent;
    }
    return remoteMediaEvent;
  }
}
