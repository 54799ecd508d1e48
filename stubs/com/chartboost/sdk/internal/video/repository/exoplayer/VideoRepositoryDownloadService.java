// Stand-in for Chartboost's video download service, which no registry serves: only the members the app's files call.
package com.chartboost.sdk.internal.video.repository.exoplayer;

import android.app.Service;

public abstract class VideoRepositoryDownloadService extends Service {
}
