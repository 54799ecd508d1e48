// Stand-in for Google Mobile Ads' QueryInfo, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads.query;

public class QueryInfo {
}
