/*
 * Turns a string into a URL and throws MalformedURLException for unparsable text.
 */
package ads.bridge

import java.net.URL

object UrlConstructor : (String) -> URL {
    override fun invoke(str: String): URL = URL(str)
}
