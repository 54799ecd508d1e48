/*
 * Value object for network reachability: an OpenRTB connection type code, a detailed type string
 * and two optional integer connection types. equals and hashCode both cover all four fields.
 * toString prints the code as a connection name.
 */
package ads.bridge;

import enums.AdTypeMapping;
import hashing.HashHelper;
import java.util.Objects;

public final class ReachabilityBody {
  public final Integer cellularConnectionType;

  public final Integer connectionTypeFromActiveNetwork;

  public final String detailedConnectionType;

  /**
   * Codes 1 to 8 have names in toString; any other value prints as null.
   */
  public final int openRTBConnectionType;

  /**
   * equals and hashCode call methods on detailedConnectionType, so they expect it to be non-null;
   * either Integer connection type may be null.
   */
  public ReachabilityBody(
      int openRTBConnectionType,
      String detailedConnectionType,
      Integer cellularConnectionType,
      Integer connectionTypeFromActiveNetwork) {
    com.mbridge.msdk.click.p_2.q(openRTBConnectionType, "openRTBConnectionType");
    this.cellularConnectionType = cellularConnectionType;
    this.connectionTypeFromActiveNetwork = connectionTypeFromActiveNetwork;
    this.detailedConnectionType = detailedConnectionType;
    this.openRTBConnectionType = openRTBConnectionType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ReachabilityBody)) return false;
    ReachabilityBody reachabilityBodyFields = (ReachabilityBody) obj;
    // Objects.equals is used so that two null Integers count as equal.
    if (!Objects.equals(this.cellularConnectionType, reachabilityBodyFields.cellularConnectionType))
      return false;
    if (!Objects.equals(this.connectionTypeFromActiveNetwork,
        reachabilityBodyFields.connectionTypeFromActiveNetwork)) return false;
    if (!this.detailedConnectionType.equals(reachabilityBodyFields.detailedConnectionType))
      return false;
    return (this.openRTBConnectionType == reachabilityBodyFields.openRTBConnectionType);
  }

  @Override
  public final int hashCode() {
    // The hash starts from (hash of active-network type + 31 × hash of cellular type) × 31, where
    // a null counts as 0. For example, active 2 and cellular null give 62. The detailed string is
    // then mixed in through HashHelper.combine, and the ordinal of the OpenRTB code is added.
    return HashHelper.combine(
            (Objects.hashCode(this.connectionTypeFromActiveNetwork) + Objects.hashCode(this.cellularConnectionType) * 31) * 31,
            31,
            this.detailedConnectionType)
        + AdTypeMapping.ordinal(this.openRTBConnectionType);
  }

  @Override
  public final String toString() {
    StringBuilder builder =
        new StringBuilder("ReachabilityBodyFields(cellularConnectionType=")
            .append(this.cellularConnectionType)
            .append(", connectionTypeFromActiveNetwork=")
            .append(this.connectionTypeFromActiveNetwork)
            .append(", detailedConnectionType=")
            .append(this.detailedConnectionType)
            .append(", openRTBConnectionType=");
    String str;
    // For example, code 3 prints as WIFI and code 9 prints as null.
    switch (this.openRTBConnectionType) {
      case 1:
        str = "UNKNOWN";
        break;
      case 2:
        str = "ETHERNET";
        break;
      case 3:
        str = "WIFI";
        break;
      case 4:
        str = "CELLULAR_UNKNOWN";
        break;
      case 5:
        str = "CELLULAR_2G";
        break;
      case 6:
        str = "CELLULAR_3G";
        break;
      case 7:
        str = "CELLULAR_4G";
        break;
      case 8:
        str = "CELLULAR_5G";
        break;
      default:
        str = "null";
        break;
    }
    builder.append(str);
    return builder.append(')').toString();
  }
}
