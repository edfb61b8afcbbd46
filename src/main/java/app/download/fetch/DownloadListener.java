/*
 * Empty type for a job's listener; DownloadJob casts it to LinkDownloadListener.
 */
package app.download.fetch;

public interface DownloadListener {
}
