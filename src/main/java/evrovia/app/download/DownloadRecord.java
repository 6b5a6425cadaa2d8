/*
 * Plain data holder for a downloaded file's size, location, source URL and checksum.
 */
package evrovia.app.download;

public class DownloadRecord {
    public long size;

    public String filePath;
    public String fileName;
    public String url;
    public String checksum;
}
