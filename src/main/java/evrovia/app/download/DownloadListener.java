package evrovia.app.download;

/**
 * 监听器
 *
 */
public interface DownloadListener {

    /**
     * 当文件下载完成后回调
     *
     * @param item 文件信息
     */
    void onDownloaded(DownloadItem item);

    /**
     * 文件下载进度
     *
     * @param finished 已经下载的文件大小
     * @param total    文件总大小
     */
    void onProgress(long finished, long total);

}
