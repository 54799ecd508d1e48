package ads

/** Home's name for the one ad orchestrator (see ads.fullscreen.BackupAdManager). */
typealias BackupAdManager = ads.fullscreen.BackupAdManager
