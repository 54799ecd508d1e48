/*
 * Click outcomes, each exposing its reported string through getValue; for example, FAILURE gives
 * click_failure.
 */
package ads.bridge;

public enum ClickResult implements ClickOutcome {
    SUCCESS("click_success"),
    FAILURE("click_failure"),
    INVALID_URL_ERROR( "click_invalid_url_error");

    public final String value;
    ClickResult(String value) {
        this.value = value;
    }
    @Override
    public final String getValue() {
        return value;
    }
}
