package app.download.service;

import androidx.media3.common.util.Util;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.chartboost.sdk.internal.video.repository.exoplayer.VideoRepositoryDownloadService;

/**
 * jobFlags is 0x1f (31) when Util.SDK_INT >= 26, and 0xf (15) otherwise.
 */
public final class DownloadJobScheduler {

  /** Flag mask; bit 16 is included only from API level 26. */
  public static final int jobFlags = (Util.SDK_INT >= 26 ? 16 : 0) | 0xf;

  public final JobScheduler jobScheduler;
  public final ComponentName componentName;
  public final int jobId;

  public DownloadJobScheduler(VideoRepositoryDownloadService service) {
    Context context = service.getApplicationContext();
    // Every instance uses job id 1, so scheduling again replaces a pending job with that id.
    jobId = 1;
    // The job targets DownloadJobService, not the service passed in.
    componentName = new ComponentName(context, DownloadJobService.class);
    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
    // Fails fast when the system service is unavailable.
    jobScheduler.getClass();
    this.jobScheduler = jobScheduler;
  }

}
