// Stand-in for the Facebook SDK's OIDC public-key fetcher (auth.PublicKeyFetcher), named only for its log tag, which no registry serves: only the members the app's files call (PreloadTask's library cases); nothing runs.
package auth;

public class PublicKeyFetcher {
}
