/*
 * Unpacks an int bit mask into fourteen read-only booleans, one per bit from 0x1 to 0x2000; higher
 * bits are kept only in value. For example 0x41 sets isMedia and OMIsFirstImpression and leaves
 * the rest false.
 */
package ad.clicks;

public final class ViewFlags {

    public final int value;
    
    public final boolean isMedia;
    public final boolean OMForceUpdateCloseButton;
    public final boolean isCloseVisible;
    public final boolean isDismissing;
    public final boolean isDetachable;
    public final boolean OMFireCloseAndDiesNextReset;
    public final boolean OMIsFirstImpression;
    public final boolean adTrackersAttached;
    public final boolean isInterstitialDetachable;
    public final boolean earlyViewTracked;
    public final boolean viewTracked;
    public final boolean OMIsEarlyCreated;
    public final boolean fiCallbackCalled;
    public final boolean firstImpressionCall;
    
    public ViewFlags(int value) {
        this.value = value;

        isMedia = (value & 0x1) == 0x1;
        OMForceUpdateCloseButton = (value & 0x2) == 0x2;
        isCloseVisible = (value & 0x4) == 0x4;
        isDismissing = (value & 0x8) == 0x8;
        isDetachable = (value & 0x10) == 0x10;
        OMFireCloseAndDiesNextReset = (value & 0x20) == 0x20;
        
        OMIsFirstImpression = (value & 0x40) == 0x40;
        adTrackersAttached = (value & 0x80) == 0x80;
        isInterstitialDetachable = (value & 0x100) == 0x100;
        earlyViewTracked = (value & 0x200) == 0x200;
        viewTracked = (value & 0x400) == 0x400;
        OMIsEarlyCreated = (value & 0x800) == 0x800;
        
        fiCallbackCalled = (value & 0x1000) == 0x1000;
        firstImpressionCall = (value & 0x2000) == 0x2000;
    }

    /**
     * Each preset sets one bit: SMALL_FLAGS only OMIsFirstImpression, LARGE_FLAGS only
     * fiCallbackCalled.
     */
    public static final ViewFlags SMALL_FLAGS = new ViewFlags(0x40);
    public static final ViewFlags LARGE_FLAGS = new ViewFlags(0x1000);
}
