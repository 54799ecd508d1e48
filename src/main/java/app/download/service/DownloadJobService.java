/*
 * Abstract JobService with no members; DownloadJobScheduler builds its ComponentName from this
 * class.
 */
package app.download.service;

import android.app.job.JobService;

public abstract class DownloadJobService extends JobService {}
