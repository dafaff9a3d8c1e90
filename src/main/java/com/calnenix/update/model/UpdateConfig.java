package com.calnenix.update.model;

import java.io.Serializable;

/**
 * The update settings handed to DownloadingService as the UPDATE_CONFIG extra.
 */
public class UpdateConfig implements Serializable {
}
