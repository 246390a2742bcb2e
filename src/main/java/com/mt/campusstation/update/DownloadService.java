package com.mt.campusstation.update;

import com.mt.campusstation.service.VersionUpdateSerivce;

/**
 * The download service that the Profile tab binds for an update: VersionUpdateSerivce's work.
 */
public class DownloadService extends VersionUpdateSerivce {
}
