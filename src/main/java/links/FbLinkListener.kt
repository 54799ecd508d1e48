package links

/**
 * The marker object that MainApplication puts in com.facebook.applinks.b_2.b at start. The ad
 * loaders assert that it is set (b_2.b!!) before they build an ad; it carries no state.
 */
class FbLinkListener
