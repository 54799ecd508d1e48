/*
 * Immutable pair of an integer advertising-id state and a nullable id string; equals compares both
 * fields, hashCode combines them the same way, and toString shows the state through StateLabels
 * instead of its number.
 */
package ads.bridge

import com.mbridge.msdk.click.p_2
import common.StateCodes
import labels.StateLabels

class AdvertisingIdHolder(
    val advertisingIdState: Int,
    val advertisingId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdvertisingIdHolder) {
            return false
        }
        if (advertisingIdState != other.advertisingIdState) {
            return false
        }
        if (advertisingId != other.advertisingId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Equal holders share state and id, so they hash alike; the state hash times 31 plus the
        // id hash, with a null id adding 0.
        val result = StateCodes.hashOf(advertisingIdState) * 31
        return result + (advertisingId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return p_2.k(
            StringBuilder("AdvertisingIDHolder(advertisingIDState=")
                .append(StateLabels.nameOf(advertisingIdState)).append(", advertisingID="),
            advertisingId, ')'
        )
    }
}
